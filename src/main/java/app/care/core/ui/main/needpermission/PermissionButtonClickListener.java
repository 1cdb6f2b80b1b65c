/*
 * Sends the permission button's click to the fragment's mainDelegate, which asks for camera and
 * location permissions together.
 */
package app.care.core.ui.main.needpermission;

import android.view.View;

import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;

/**
 * The permission button: the main screen asks for the missing permissions.
 */
public class PermissionButtonClickListener implements View.OnClickListener {

    public final NeedPermissionFragment fragment;

    public PermissionButtonClickListener(NeedPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The delegate is read at click time, not when the listener is built, so it may be set
        // after construction.
        fragment.mainDelegate.requestCameraAndLocationPermission();
    }
}
