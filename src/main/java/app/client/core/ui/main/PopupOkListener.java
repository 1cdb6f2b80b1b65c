package app.client.core.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.selsator.caremetelemedicine.ui.main.MainActivity;

/**
 * The user agreed to allow notifications: the popup is not shown again and the app's notification
 * settings open.
 */
public class PopupOkListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PopupOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is stored before the settings screen opens, so the popup stays hidden whatever
        // happens there.
        activity.preferenceManager.setPopUpStatus(true);
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // Without the package extra, the settings screen would not open on this app's own page.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
