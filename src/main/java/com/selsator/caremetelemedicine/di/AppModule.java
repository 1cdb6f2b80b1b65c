/*
 * Provides what the whole graph shares: the application under two types, and single instances of
 * preferences, Gson, the HTTP client and Retrofit. It also gives a new Glide manager per request
 * and injectors for two screens. Retrofit is built from the shared client and Gson, so every
 * Retrofit request made from it uses the same timeouts and JSON parsing.
 */
package com.selsator.caremetelemedicine.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selsator.caremetelemedicine.CareMeApplication;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.ui.splash.SplashActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.Multibinds;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the whole app shares: the application as Context, the stored preferences, Gson, the
 * Retrofit client of the server, Glide, the ViewModel map, the splash and the web view screens.
 */
@Module
public abstract class AppModule {

    @Provides
    static Application application(CareMeApplication application) {
        return application;
    }

    @Provides
    static Context context(CareMeApplication application) {
        return application;
    }

    @Provides
    @Singleton
    static AppPreferences appPreferences(Context context) {
        // CareMeApplication.onCreate also calls AppPreferences.init; this provider gives the graph
        // what init returns, once per component.
        return AppPreferences.init(context);
    }

    @Provides
    @Singleton
    static Gson gson() {
        // Lenient mode lets Gson accept slightly malformed JSON from the server.
        return new GsonBuilder().setLenient().create();
    }

    @Provides
    @Singleton
    static OkHttpClient okHttpClient() {
        // A connect or read that takes longer than thirty seconds fails the call, which the
        // repositories turn into an error Resource.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /** The server's address is the setting R.string.base_url, or the system property careme.base_url. */
    @Provides
    @Singleton
    static Retrofit retrofit(Context context, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("careme.base_url", context.getString(R.string.base_url)))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    static RequestManager requestManager(Context context) {
        return Glide.with(context);
    }

    /**
     * Declares the map even when no module adds an entry, so injecting it yields an empty map
     * rather than a missing binding.
     */
    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    /**
     * Gives this screen an injector, so the AndroidInjection.inject call in BaseActivity.onCreate
     * can find one.
     */
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract WebViewActivity webViewActivity();
}
