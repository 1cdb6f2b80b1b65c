package app.client.core.utils;

import android.Manifest;

/**
 * Groups of runtime permissions the app asks for together.
 */
public final class AppPermissions {

    /** Video calls need the camera; the main screen asks for location with it. */
    public static final String[] CAMERA_AND_LOCATION = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The class only holds constants and has no instances.
     */
    private AppPermissions() {
    }
}
