package app.client.core.ui.main;

import android.content.DialogInterface;

import com.selsator.caremetelemedicine.ui.main.MainActivity;

/**
 * The user declined the notification popup: it is closed and not shown again.
 */
public class PopupCancelListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PopupCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Declining sets the same stored flag as agreeing, so the popup is not offered again
        // either way.
        activity.preferenceManager.setPopUpStatus(true);
        dialog.dismiss();
    }
}
