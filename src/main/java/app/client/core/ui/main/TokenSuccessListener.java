/*
 * When the push token arrives, it is sent with the stored user app id through
 * DeviceViewModel.saveFirebaseId, and the answer is observed with the activity as lifecycle owner,
 * so observation ends when the activity is destroyed.
 */
package app.client.core.ui.main;

import com.google.android.gms.tasks.OnSuccessListener;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.main.MainActivity;

import timber.log.Timber;

/**
 * Sends the push token to the server as the signed-in member's FirebaseID, so pushes reach this
 * device.
 */
public class TokenSuccessListener implements OnSuccessListener<String> {

    public final MainActivity activity;

    public TokenSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        // Each token makes a new LiveData and observer; only ERROR is logged, while loading and
        // success pass without effect.
        activity.deviceViewModel.saveFirebaseId(activity.preferenceManager.getUserAppId(), token)
                .observe(activity, resource -> {
                    if (resource.status == Resource.Status.ERROR) {
                        Timber.e("push token not stored: %s", resource.message);
                    }
                });
    }
}
