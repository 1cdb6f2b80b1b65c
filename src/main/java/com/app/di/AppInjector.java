package com.app.di;

import android.app.Service;

import dagger.android.AndroidInjection;

/**
 * Injects the app's services from the application's component.
 */
public final class AppInjector {

    private AppInjector() {
    }

    public static void inject(Service service) {
        // Call from the service's onCreate before any injected field is used.
        AndroidInjection.inject(service);
    }
}
