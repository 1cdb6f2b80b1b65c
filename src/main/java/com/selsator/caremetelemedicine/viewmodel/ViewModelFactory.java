/*
 * Builds each ViewModel that ViewModelProvider asks for by looking up the requested class in the
 * injected map of bindings and calling that class's Provider. Nothing is cached here, so each
 * create call returns whatever the provider hands out.
 */
package com.selsator.caremetelemedicine.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the app's ViewModels from the Dagger map of @ViewModelKey bindings.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // The lookup uses the exact class as the key, so a subclass or an unbound class fails
            // here instead of falling back to another binding.
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
        }
        return (T) creator.get();
    }
}
