/*
 * Receives push messages and acts on them only for a signed-in user, meaning a USER_ID_KEY entry
 * exists in preferences. The data payload is copied into a NotificationModel and dispatched on its
 * type. A chat message raises a notification and sets an unread flag; when ChatActivity is on
 * screen it is forwarded over EventBus as a ChatEvent instead. A call opens OngoingCallActivity
 * and posts an ongoing notification whose Answer and Decline buttons broadcast to
 * NotificationBroadcastReceiver; all of this is skipped while VideoCallService runs. Call, check
 * and missed-call messages then report the user's status through StatusApi, and other types show a
 * generic list notification.
 */
package com.selsator.caremetelemedicine.services;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.di.AppInjector;
import com.app.main.api.StatusApi;
import com.app.main.api.call.CallApi;
import com.app.main.events.chat.ChatEvent;
import com.app.main.utils.CallNotificationManager;
import com.app.main.utils.CallStatusReporter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.models.NotificationModel;
import com.selsator.caremetelemedicine.models.UserInfoModel;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;
import com.selsator.caremetelemedicine.ui.notification_list.NotificationListActivity;
import com.selsator.caremetelemedicine.ui.ongoing_call.OngoingCallActivity;
import com.selsator.caremetelemedicine.ui.video_call.VideoCallService;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppMessagingService extends FirebaseMessagingService {


    @Inject
    public AppPreferences sessionManager;
    @Inject
    public CallStatusReporter notificationHelper;
    @Inject
    public CallApi callApi;
    @Inject
    public StatusApi statusApi;
    /**
     * Holds the request started by the latest updateUserStatus call; each call replaces it.
     */
    public Call<String> statusCall;

    @Override
    public void onCreate() {
        super.onCreate();
        // The @Inject fields stay null until this runs, and onMessageReceived dereferences
        // sessionManager and notificationHelper directly.
        AppInjector.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e("AppMessagingService", "onMessageReceived: "+ message.getData().toString());
        // Messages that arrive while no user ID is stored are dropped without any notification or
        // status update.
        if (sessionManager.preferences.contains("USER_ID_KEY")) {
            // Each field is looked up by key in the data map, so a key missing from the payload
            // leaves that field null.
            NotificationModel notificationModel = new NotificationModel();
            notificationModel.setTitle(message.getData().get("title"));
            notificationModel.setBody(message.getData().get("body"));
            notificationModel.setType(message.getData().get("type"));
            notificationModel.setCallername(message.getData().get("callername"));
            notificationModel.setCalltype(message.getData().get("calltype"));
            notificationModel.setBookingno(message.getData().get("bookingno"));
            notificationModel.setPatientname(message.getData().get("patientname"));
            notificationModel.setAccesstime(message.getData().get("accesstime"));
            notificationModel.setRoomno(message.getData().get("roomno"));
            notificationModel.setDirectcall(message.getData().get("directcall"));
            // A payload without a type key is ignored entirely, and the switch is case-sensitive,
            // so the types must arrive exactly as "Chat", "call", "check" or "missedcall".
            if (notificationModel.getType() != null) {
                switch (notificationModel.getType()) {
                    case "Chat":
                        // ChatActivity sets isVisible in onResume and clears it in onPause, so an
                        // open chat screen receives the message live instead of as a notification.
                        if (!ChatActivity.isVisible) {
                            // The body is itself ChatModel JSON, and its user info is a second
                            // nested JSON string that holds the sender's name and app ID.
                            ChatModel chatModel = new Gson().fromJson(notificationModel.getBody(), ChatModel.class);
                            UserInfoModel userInfoModel = new Gson().fromJson(chatModel.getUserInfo(), UserInfoModel.class);
                            Intent chatIntent = new Intent(this, ChatActivity.class);
                            // ChatActivity reads these two extras in initView to title its toolbar
                            // and choose the conversation.
                            chatIntent.putExtra("IE_DOCTOR_APPID", userInfoModel.getFrom_appid());
                            chatIntent.putExtra("IE_DOCTOR_NAME", userInfoModel.getFrom());
                            NotificationCompat.Builder chatBuilder;
                            // When notifications are disabled, a null builder is passed on to
                            // showNotification.
                            if (notificationHelper.isNotificationEnabled()) {
                                chatBuilder = new NotificationCompat.Builder(notificationHelper, "_channel2");
                                chatBuilder.setSmallIcon(R.mipmap.ic_launcher);
                                chatBuilder.setContentTitle(userInfoModel.getFrom());
                                chatBuilder.setContentText(chatModel.getMessageBody());
                                chatBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                                chatBuilder.setWhen(System.currentTimeMillis());
                                chatBuilder.setLights(Color.GREEN, 300, 100);
                                chatBuilder.setVibrate(new long[]{1000L, 1000L});
                                chatBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                                chatBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                                chatBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                                // Request code 2 matches the notification ID used below, and
                                // ChatActivity cancels ID 2 when it clears the unread flag.
                                chatBuilder.setContentIntent(notificationHelper.createPendingIntent(2, chatIntent));
                                chatBuilder.setChannelId("_channel2");
                                chatBuilder.setAutoCancel(true);
                                chatBuilder.setOnlyAlertOnce(true);
                            } else {
                                chatBuilder = null;
                            }
                            notificationHelper.showNotification(2, chatBuilder);
                            SharedPreferences.Editor editor = sessionManager.preferences.edit();
                            // This flag makes ChatActivity's onResume clear its list and reload
                            // from the first page, because messages delivered as notifications
                            // were never added to its adapter.
                            editor.putBoolean("HAVE_UNREAD_CHAT", true);
                            editor.apply();
                        } else {
                            // This event reaches ChatActivity.onReceiveChat on the main thread,
                            // which parses the body and puts it at the top of the list.
                            EventBus.getDefault().post(new ChatEvent(notificationModel.getBody()));
                        }
                        break;
                    case "call":
                        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                        // The timed acquire wakes the screen and releases the lock by itself after
                        // 15 * 1000L = 15,000 ms.
                        PowerManager.WakeLock mFullWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.FULL_WAKE_LOCK, "WebRtcApp");
                              mFullWakeLock.acquire(15 * 1000L);
                        Log.d("AppMessagingService", "onMessageReceived: "+isServiceRunning(VideoCallService.class));
                        // A running VideoCallService is read as a call already in progress, so the
                        // call screen and notification are skipped, although the status update
                        // below still runs.
                        if(!isServiceRunning(VideoCallService.class)) {

                            // The call screen is started directly from here and is also attached
                            // to the notification as its content and full-screen intent.
                            Intent i = OngoingCallActivity.createIntent(AppMessagingService.this,
                                    notificationModel.getBookingno(), notificationModel.getPatientname(),
                                    notificationModel.getCallername(), notificationModel.getCalltype(), notificationModel.getDirectcall(), notificationModel.getRoomno());

                            startActivity(i);


                            String title = getString(R.string.incoming_call);
                            String callerName = notificationModel.getCallername();
                            Intent callIntent = OngoingCallActivity.createIntent(AppMessagingService.this,
                                    notificationModel.getBookingno(), notificationModel.getPatientname(),
                                    notificationModel.getCallername(), notificationModel.getCalltype(), notificationModel.getDirectcall(), notificationModel.getRoomno());
                            // These values are stored on the shared CallStatusReporter, and the
                            // Answer and Decline intents below read them back from it.
                            notificationHelper.directCall = notificationModel.getDirectcall();
                            notificationHelper.roomNo = notificationModel.getRoomno();
                            NotificationCompat.Builder callBuilder;
                            if (notificationHelper.isNotificationEnabled()) {
                                // The ringtone plays only when notifications are enabled.
                                CallNotificationManager.getInstance(notificationHelper).playRingtone();
                                callBuilder = new NotificationCompat.Builder(notificationHelper, "_channel1");
                                callBuilder.setSmallIcon(R.drawable.ic_incoming_call);
                                callBuilder.setContentTitle(title);
                                callBuilder.setContentText(callerName + " is calling");
                                callBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                                callBuilder.setWhen(System.currentTimeMillis());
                                Intent answerIntent = new Intent(notificationHelper, NotificationBroadcastReceiver.class);
                                answerIntent.setAction("CALL_ACTION_ANSWER");
                                answerIntent.putExtra("BROADCAST_CONTEXT_EXTRA", notificationHelper.directCall);
                                // NotificationBroadcastReceiver reads the room number under this
                                // exact key spelling, so the two must stay in step.
                                answerIntent.putExtra("BROADCCAST_EXTRA_ROOM_NO", notificationHelper.roomNo);
                                // Request codes 100 and 101 keep the Answer and Decline
                                // PendingIntents distinct, and FLAG_UPDATE_CURRENT overwrites an
                                // earlier call's extras with this call's room number.
                                PendingIntent answerPendingIntent = PendingIntent.getBroadcast(notificationHelper, 100, answerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                callBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_incoming_call, "Answer", answerPendingIntent));
                                Intent declineIntent = new Intent(notificationHelper, NotificationBroadcastReceiver.class);
                                declineIntent.setAction("CALL_ACTION_DECLINE");
                                declineIntent.putExtra("BROADCCAST_EXTRA_ROOM_NO", notificationHelper.roomNo);
                                PendingIntent declinePendingIntent = PendingIntent.getBroadcast(notificationHelper, 101, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                callBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_missed_call, "Decline", declinePendingIntent));
                                callBuilder.setColor(Color.GREEN);
                                callBuilder.setVibrate(new long[]{1000L, 1000L, 1000L});
                                callBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                                callBuilder.setCategory(NotificationCompat.CATEGORY_CALL);
                                callBuilder.setContentIntent(notificationHelper.createPendingIntent(1, callIntent));
                                // The high-priority full-screen intent lets the call screen appear
                                // over the lock screen.
                                callBuilder.setFullScreenIntent(notificationHelper.createPendingIntent(1, callIntent), true);
                                callBuilder.setChannelId("_channel1");
                                // Because it is ongoing and not auto-cancelled, the user cannot
                                // swipe it away; NotificationBroadcastReceiver cancels ID 1 when
                                // Answer or Decline is pressed.
                                callBuilder.setAutoCancel(false);
                                callBuilder.setOngoing(true);
                                callBuilder.setOnlyAlertOnce(true);
                            } else {
                                callBuilder = null;
                            }
                            // ID 1 is the call notification's slot, and the receiver cancels this
                            // same ID.
                            notificationHelper.showNotification(1, callBuilder);

                        }
                        updateUserStatus();
                        break;
                    case "check":
                        // only refreshes the user status
                        updateUserStatus();
                        break;
                    case "missedcall":
                        Intent missedIntent = new Intent(this, NotificationListActivity.class);
                        // Missed-call and other notifications share ID 4, so a newer one replaces
                        // the older one; the list screen receives a count of 1.
                        missedIntent.putExtra("IE_COUNT", 1);
                        notificationHelper.showNotification(4, notificationHelper.buildNotification(CallStatusReporter.Type.MISSED_CALL,
                                R.drawable.ic_missed_call, notificationModel.getTitle(), notificationModel.getBody(), missedIntent));
                        updateUserStatus();
                        break;
                    // Any other non-null type lands here and, unlike missed calls, does not update
                    // the user status.
                    default:
                        Intent otherIntent = new Intent(this, NotificationListActivity.class);
                        otherIntent.putExtra("IE_COUNT", 1);
                        notificationHelper.showNotification(4, notificationHelper.buildNotification(CallStatusReporter.Type.OTHER,
                                R.mipmap.ic_launcher, notificationModel.getTitle(), notificationModel.getBody(), otherIntent));
                        break;
                }
            }
        }
    }

    @Override
    public void onNewToken(String s) {

    }

    /**
     * Walks the running services that ActivityManager reports, with Integer.MAX_VALUE meaning no
     * limit, and matches by fully qualified class name. From Android 8.0 on, this list holds only
     * the caller's own services, which still covers VideoCallService.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the stored user ID to StatusApi asynchronously; both callbacks are empty, so the
     * outcome never reaches this service.
     */
    public final void updateUserStatus() {
        statusCall = statusApi.updateStatus(sessionManager.getUserId());
        statusCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }
}
