/*
 * Handles the Answer and Decline buttons of the incoming-call notification that
 * AppMessagingService builds. Both actions cancel notification ID 1, broadcast the
 * com.hello.action hangup intent and dismiss the call notification. Answer then opens
 * MyVideoCallActivity for the room, while Decline starts SendUserRejectOrMissService to report
 * that room as rejected.
 */
package com.selsator.caremetelemedicine.services;

import android.content.Context;
import android.content.Intent;

import com.app.main.utils.CallNotificationManager;
import com.app.main.utils.CallStatusReporter;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

public class NotificationBroadcastReceiver extends DaggerBroadcastReceiver {

    @Inject
    public CallStatusReporter notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver's onReceive performs the injection, so it must run before
        // notificationHelper is used.
        super.onReceive(context, intent);
        // A non-null action other than these two does nothing.
        if (intent.getAction().equals("CALL_ACTION_ANSWER")) {
            notificationHelper.cancel(1);
            Intent hangup = new Intent();
            hangup.setAction("com.hello.action");
            context.sendBroadcast(hangup);
            CallNotificationManager.getInstance(context).dismissCallNotification();
            MyVideoCallActivity.start(context, intent.getStringExtra("BROADCCAST_EXTRA_ROOM_NO"));
        } else if (intent.getAction().equals("CALL_ACTION_DECLINE")) {
            notificationHelper.cancel(1);
            Intent hangup = new Intent();
            hangup.setAction("com.hello.action");
            context.sendBroadcast(hangup);
            CallNotificationManager.getInstance(context).dismissCallNotification();
            Intent i = new Intent(context, SendUserRejectOrMissService.class);
            i.putExtra("roomCode", intent.getStringExtra("BROADCCAST_EXTRA_ROOM_NO"));
            i.putExtra("status", "rejected");
            context.startService(i);
        }
    }
}
