package com.app.main.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selsator.caremetelemedicine.services.UpdateUserStatusService;

import javax.inject.Inject;

/**
 * The app's notifications: one channel each for calls (_channel1), chat (_channel2), missed calls
 * (_channel3) and other messages (_channel4), showing and cancelling them by id, and the status
 * report once a call is handled.
 */
public class CallStatusReporter extends ContextWrapper {

    public enum Type {MISSED_CALL, OTHER}

    /** The direct-call value and room of the latest incoming call. */
    public String directCall, roomNo;

    @Inject
    public CallStatusReporter(Context context) {
        // Holds only the application context, so this object keeps no activity alive.
        super(context.getApplicationContext());
        // Channels exist only from Android 8. Creating an existing channel again keeps its
        // importance, so changing an importance here does not reach phones that already have the
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("_channel1", "Calls", NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel("_channel2", "Chat", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("_channel3", "Missed calls", NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("_channel4", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /** Opens the intent's activity in a task of its own; one request code per notification id. */
    public PendingIntent createPendingIntent(int requestCode, Intent intent) {
        // NEW_TASK is needed to start an activity from outside one. CLEAR_TOP brings an open
        // instance to the front and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT replaces the extras of a pending intent with the same request code, so
        // the latest notification's extras win.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** A tap-to-open notification of a missed call or other message, or null when notifications are off. */
    public NotificationCompat.Builder buildNotification(Type type, int icon, String title, String body, Intent intent) {
        // Null when notifications are off; showNotification accepts that.
        if (!isNotificationEnabled()) {
            return null;
        }
        // Every type other than MISSED_CALL uses the messages channel.
        String channel = type == Type.MISSED_CALL ? "_channel3" : "_channel4";
        // Request code 3 for missed calls and 4 for the rest, so all notifications of a type share
        // one pending intent. A tap removes the notification.
        return new NotificationCompat.Builder(this, channel)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(body)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(createPendingIntent(type == Type.MISSED_CALL ? 3 : 4, intent))
                .setAutoCancel(true);
    }

    /** Shows the notification under this id, replacing the one before; a null builder shows nothing. */
    public void showNotification(int id, NotificationCompat.Builder builder) {
        if (builder != null) {
            NotificationManagerCompat.from(this).notify(id, builder.build());
        }
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(this).cancel(id);
    }

    /** The call under this notification id is handled: its notification goes and the user's status is reported. */
    public void updateStatus(int id) {
        // The notification is removed before the status service starts.
        cancel(id);
        startService(new Intent(this, UpdateUserStatusService.class));
    }
}
