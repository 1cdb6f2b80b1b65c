package app.client.core.ui.main;

/**
 * What the main screen offers the fragments it hosts.
 */
public interface MainView {

    /** Asks for the camera and location permissions; once granted the tabs are shown. */
    void requestCameraAndLocationPermission();
}
