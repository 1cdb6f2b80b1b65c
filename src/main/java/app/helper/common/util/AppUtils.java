package app.helper.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.selsator.caremetelemedicine.CareMeApplication;

/**
 * Small app-wide helpers: a message for the user and the text of a booking status.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Shows the message as a short Toast (on the main thread); an empty message shows nothing. */
    public static void showMessage(String message) {
        // A Toast needs a context, so nothing shows before the application instance is set.
        if (TextUtils.isEmpty(message) || CareMeApplication.instance == null) {
            return;
        }
        // Toasts are made on the main thread. Other threads repost there, and the repost then
        // takes this branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CareMeApplication.instance, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showMessage(message));
        }
    }

    /** The shown text of a booking status: "CANCEL" reads "CANCELLED", others as they are. */
    public static String getStatusText(String status) {
        if (status == null) {
            return "";
        }
        // A null status gives empty text. The match is case-sensitive, so "cancel" stays as it is.
        return "CANCEL".equals(status) ? "CANCELLED" : status;
    }
}
