package com.selsator.caremetelemedicine;

import com.selsator.caremetelemedicine.di.DaggerAppComponent;
import com.selsator.caremetelemedicine.models.video_call.MyEngineEventHandler;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import lib.app.core.util.TypefaceUtil;
import timber.log.Timber;

/**
 * The application: builds the Dagger component, opens the stored preferences, sets up logging and
 * fonts, and holds the video engine's event handler that the call screens register with.
 */
public class CareMeApplication extends DaggerApplication {

    /** The running application, for code that has no context at hand (messages). */
    public static CareMeApplication instance;

    public MyEngineEventHandler engineEventHandler;

    @Override
    public void onCreate() {
        // Set before super.onCreate, which injects the application, so code run during injection
        // already finds instance, preferences and fonts.
        instance = this;
        AppPreferences.init(this);
        TypefaceUtil.init(this);
        super.onCreate();
        // Removes any tree already planted so each log line is written once.
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        engineEventHandler = new MyEngineEventHandler();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
