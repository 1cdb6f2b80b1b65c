package com.selsator.caremetelemedicine.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored session and settings, kept in the default shared preferences. One instance per
 * application: CareMeApplication calls {@link #init(Context)}, Dagger hands out the same instance and
 * code without injection reads {@link #getInstance()}.
 */
public class AppPreferences {

    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static final String USER_APP_ID_KEY = "USER_APP_ID_KEY";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    public static final String POPUP_STATUS_KEY = "POPUP_STATUS_KEY";
    public static final String VIDEO_RESOLUTION_KEY = "DEFAULT_VIDEO_ENC_RESOLUTION_IDX";
    public static final String VIDEO_FRAME_RATE_KEY = "DEFAULT_VIDEO_ENC_FPS_IDX";

    private static AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The application context is used, so the instance never holds on to an activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Makes the application's instance (again, when the application is a new one). */
    public static synchronized AppPreferences init(Context context) {
        SharedPreferences current = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The instance is compared by identity. A repeated init with the same preferences object
        // keeps the existing instance, and a different object replaces it.
        if (instance == null || instance.preferences != current) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * Throws until init has run at least once.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppPreferences.init was not called");
        }
        return instance;
    }

    public String getUserId() {
        return preferences.getString(USER_ID_KEY, "");
    }

    public void setUserId(String userId) {
        // apply returns at once. Later reads see the new value immediately, but the disk write may
        // happen later.
        preferences.edit().putString(USER_ID_KEY, userId).apply();
    }

    public String getUserAppId() {
        return preferences.getString(USER_APP_ID_KEY, "");
    }

    public void setUserAppId(String userAppId) {
        preferences.edit().putString(USER_APP_ID_KEY, userAppId).apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN_KEY, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(TOKEN_KEY, token).apply();
    }

    /** "en" for English, "mm" for Myanmar; English until the user picks one. */
    public String getLanguage() {
        return preferences.getString(LANGUAGE_KEY, "en");
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE_KEY, language).apply();
    }

    /** True once the notification popup of the main screen was answered. */
    public boolean getPopUpStatus() {
        return preferences.getBoolean(POPUP_STATUS_KEY, false);
    }

    public void setPopUpStatus(boolean status) {
        preferences.edit().putBoolean(POPUP_STATUS_KEY, status).apply();
    }

    public void setVideoResolutionIndex(int index) {
        preferences.edit().putInt(VIDEO_RESOLUTION_KEY, index).apply();
    }

    public void setVideoFrameRateIndex(int index) {
        preferences.edit().putInt(VIDEO_FRAME_RATE_KEY, index).apply();
    }

    /** Logout: forgets everything stored, so the next start shows the login screen. */
    public void clear() {
        // This also clears the language and popup status, so they read as "en" and false
        // afterwards.
        preferences.edit().clear().apply();
    }
}
