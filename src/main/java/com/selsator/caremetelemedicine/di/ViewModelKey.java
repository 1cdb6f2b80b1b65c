package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Key of a ViewModel binding in the map that ViewModelFactory reads.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {
    /**
     * Must name the bound ViewModel's own class; it is looked up by that class.
     */
    Class<? extends ViewModel> value();
}
