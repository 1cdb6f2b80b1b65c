/*
 * Drives AppMessagingService the way a push would, by starting it with an intent whose extras are
 * the push data. The tests then read the result from Robolectric's shadows: started activities and
 * services, posted notifications and EventBus events. They also read the server's userstatus
 * array. Notification id 1 carries calls, 2 carries chat and 4 carries every other type. The
 * stored user id in the AppPreferences singleton decides whether a push is handled at all, so each
 * test that expects output sets one first.
 */
package com.selsator.caremetelemedicine.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.app.main.events.chat.ChatEvent;
import com.google.gson.*;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;
import com.selsator.caremetelemedicine.ui.notification_list.NotificationListActivity;
import com.selsator.caremetelemedicine.ui.ongoing_call.OngoingCallActivity;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    String chatEvent;

    /**
     * Reads the arguments as alternating key and value pairs, so an odd count throws on data[k +
     * 1]. The service is created and gets one start command with flags 0 and start id 1.
     */
    void push(String... data) {
        Intent i = new Intent(app, AppMessagingService.class);
        for (int k = 0; k < data.length; k += 2) i.putExtra(data[k], data[k + 1]);
        Robolectric.buildService(AppMessagingService.class, i).create().startCommand(0, 1);
    }

    /** The member's status on the server, set first unless set is null. */
    public static String status(String userId, String set) {
        // The lock covers the whole scan and edit, because waitFor calls this repeatedly while the
        // app's check report, sent from another thread, may change the same entry on the server.
        synchronized (TestServer.SERVER) {
            for (JsonElement e : TestServer.SERVER.array("userstatus")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("userId").getAsString().equals(userId)) continue;
                if (set != null) o.addProperty("status", set);
                return o.get("status").getAsString();
            }
            // Null when no entry has this userId. An entry that matches but has no status field
            // throws in getAsString instead.
            return null;
        }
    }

    /**
     * Throws a NullPointerException when no notification with this id is posted.
     */
    Intent opens(int id) {
        return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent();
    }

    String started(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * Only receives events while a test has registered this instance on the default EventBus.
     */
    @Subscribe
    public void onChat(ChatEvent event) {
        chatEvent = event.message;
    }

    /**
     * The preferences hold no user id here, so the push must neither start a screen nor post a
     * notification.
     */
    @Test
    public void pushWithNoStoredUserDoesNothing() {
        push("type", "call", "roomno", "VC-1001", "callername", "Dr Aung");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, notifications.size());
    }

    @Test
    public void chatPushNotifiesOrReachesTheOpenChat() {
        AppPreferences.getInstance().setUserId("1");
        // UserInfo is itself a JSON string inside the body, which is why its quotes are escaped
        // twice.
        String body = "{\"MessageBody\":\"Hi\",\"UserInfo\":\"{\\\"from\\\":\\\"Dr Aung\\\",\\\"from_appid\\\":\\\"DR01\\\"}\"}";
        push("type", "Chat", "body", body);
        assertEquals("Dr Aung", notifications.getNotification(2).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("DR01", opens(2).getStringExtra("IE_DOCTOR_APPID"));
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("HAVE_UNREAD_CHAT", false));

        // Clears the first notification so that the assertNull below shows the second push posted
        // none.
        app.getSystemService(NotificationManager.class).cancelAll();
        EventBus.getDefault().register(this);
        ChatActivity.isVisible = true;
        // The finally block resets the static visibility flag and the registration, which would
        // otherwise leak into later tests in the same JVM.
        try {
            push("type", "Chat", "body", body);
        } finally {
            ChatActivity.isVisible = false;
            EventBus.getDefault().unregister(this);
        }
        // With the chat screen visible, the raw body goes out as a ChatEvent instead of a
        // notification.
        assertEquals(body, chatEvent);
        assertNull(notifications.getNotification(2));
    }

    /**
     * Rings a video call in the given room, checks that the ongoing call screen opens and
     * notification 1 shows the caller, and returns that notification's buttons. Index 1 declines
     * the call and index 0 answers it.
     */
    Notification.Action[] ring(String room) {
        push("type", "call", "roomno", room, "callername", "Dr Aung", "patientname", "Mya Mya", "calltype", "Video");
        assertEquals(OngoingCallActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        assertEquals("Dr Aung is calling", notifications.getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        return notifications.getNotification(1).actions;
    }

    @Test
    public void callPushRingsAndItsActionsDeclineOrAnswer() throws Exception {
        AppPreferences.getInstance().setUserId("1");
        // Declining removes the notification and starts a service that reports this room as
        // rejected.
        ring("VC-1002")[1].actionIntent.send();
        TestServer.waitFor(() -> notifications.getNotification(1) == null);
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals("VC-1002", report.getStringExtra("roomCode"));
        assertEquals("rejected", report.getStringExtra("status"));

        // Answering opens the video call screen with the room number as its voucher code.
        ring("VC-1001")[0].actionIntent.send();
        TestServer.waitFor(() -> notifications.getNotification(1) == null);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVideoCallActivity.class.getName(), started(video));
        assertEquals("VC-1001", video.getStringExtra("IE_VOUCHER_CODE"));
    }

    @Test
    public void checkReportsStatusAndOtherTypesOpenTheNotificationList() {
        AppPreferences.getInstance().setUserId("2");
        // Sets the member to offline first, so that reading online afterwards can only come from
        // the check push's report.
        status("2", "offline");
        push("type", "check");
        TestServer.waitFor(() -> "online".equals(status("2", null)));

        // The missed-call push is the first on id 4, so its count extra is 1. The news push then
        // reuses id 4.
        push("type", "missedcall", "title", "Missed call", "body", "Dr Aung");
        assertEquals(NotificationListActivity.class.getName(), started(opens(4)));
        assertEquals(1, opens(4).getIntExtra("IE_COUNT", 0));
        push("type", "news", "title", "News", "body", "Open on Sunday");
        assertEquals(NotificationListActivity.class.getName(), started(opens(4)));
    }
}
