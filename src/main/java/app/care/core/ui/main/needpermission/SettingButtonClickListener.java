package app.care.core.ui.main.needpermission;

import android.content.Intent;
import android.view.View;

import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;
import com.selsator.caremetelemedicine.ui.setting.SettingActivity;

/**
 * The settings button: opens the app's settings, which also lead to its system permission page.
 */
public class SettingButtonClickListener implements View.OnClickListener {

    public final NeedPermissionFragment fragment;

    public SettingButtonClickListener(NeedPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
    }
}
