package app.client.core.ui.main;

import com.google.android.gms.tasks.OnFailureListener;
import com.selsator.caremetelemedicine.ui.main.MainActivity;

import timber.log.Timber;

/**
 * No push token: the main screen works on without pushes, so the failure is only logged.
 */
public class TokenFailureListener implements OnFailureListener {

    public final MainActivity activity;

    public TokenFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The user id is logged so a missing token can be traced to its member. Nothing is
        // retried.
        Timber.e(e, "no push token for %s", activity.preferenceManager.getUserAppId());
    }
}
