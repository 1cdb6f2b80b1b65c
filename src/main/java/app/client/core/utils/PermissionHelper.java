package app.client.core.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the activity's app holds runtime permissions.
 */
public class PermissionHelper {

    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when every one of the permissions is granted. */
    public boolean checkHasPermission(String[] permissions) {
        // An empty array gives true. The check stops at the first permission not granted.
        for (String permission : permissions) {
            // ContextCompat gives the same answer on every API level the library supports.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
