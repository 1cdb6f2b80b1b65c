package com.app.main.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.core.app.NotificationManagerCompat;

import timber.log.Timber;

/**
 * The ringing of an incoming call: the ringtone plays from the call push until the call is
 * answered, declined or closed, which also removes the call notification (id 1).
 */
public class CallNotificationManager {
    private static CallNotificationManager instance;

    public final Context context;
    public Ringtone ringtone;

    public CallNotificationManager(Context context) {
        this.context = context;
    }

    public static synchronized CallNotificationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt only when a different application context is passed, so the
        // ringtone state is shared.
        if (instance == null || instance.context != app) {
            instance = new CallNotificationManager(app);
        }
        return instance;
    }

    public synchronized void playRingtone() {
        // A second call push while ringing does not start another ringtone.
        if (ringtone != null && ringtone.isPlaying()) {
            return;
        }
        try {
            // Uses the device's default ringtone. getRingtone may give null, in which case nothing
            // plays.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (RuntimeException e) {
            // a device without a playable ringtone still shows the call
            Timber.e(e, "ringtone");
        }
    }

    public synchronized void dismissCallNotification() {
        if (ringtone != null) {
            ringtone.stop();
            // Set to null so the next call push starts a fresh ringtone.
            ringtone = null;
        }
        // Notification 1 is cancelled even when no ringtone was playing.
        NotificationManagerCompat.from(context).cancel(1);
    }
}
