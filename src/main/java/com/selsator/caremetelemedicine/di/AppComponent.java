/*
 * Dagger builds the object graph from these modules. The Singleton scope here makes each Singleton
 * provider yield one instance per component.
 */
package com.selsator.caremetelemedicine.di;

import com.selsator.caremetelemedicine.CareMeApplication;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The application's component: the shared module and one module per group of screens.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        MainModule.class,
        ProfileModule.class,
        NotificationModule.class,
        DoctorModule.class,
        ConsultationModule.class,
        CallModule.class
})
public interface AppComponent extends AndroidInjector<CareMeApplication> {

    // CareMeApplication creates the component through this factory, passing itself as the instance
    // AppModule's providers receive.
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<CareMeApplication> {
    }
}
