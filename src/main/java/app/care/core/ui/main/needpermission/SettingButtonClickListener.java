package app.care.core.ui.main.needpermission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;

/**
 * The settings button: opens the system's settings page of the app, where its permissions are granted.
 */
public class SettingButtonClickListener implements View.OnClickListener {

    public final NeedPermissionFragment fragment;

    public SettingButtonClickListener(NeedPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
    }
}
