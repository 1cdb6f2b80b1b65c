/*
 * Opens ChatActivity as signed-in user 1 talking to one doctor, against the shared test server,
 * and waits for the first page of 10 messages. The tests cover paging older messages, ignoring
 * blank input, sending, messages pushed through EventBus, and reloading after a message arrives
 * while the screen is hidden. Adapter index 0 holds the newest message.
 */
package com.selsator.caremetelemedicine.ui.chat;

import static com.selsator.caremetelemedicine.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.app.main.events.chat.ChatEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private ActivityController<ChatActivity> controller;

    @Before
    public void signInAndOpen() {
        // Touching SERVER loads TestServer, which starts the server and sets the base URL property
        // before the activity makes any call.
        TestServer.SERVER.baseUrl();
        AppPreferences.getInstance().setUserId("1");
        AppPreferences.getInstance().setUserAppId("CM000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IE_DOCTOR_APPID", "DR0001").putExtra("IE_DOCTOR_NAME", "Aung Kyaw");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // A full first page is 10 messages. The second test depends on this count too.
        waitFor(() -> controller.get().chatAdapter.getItemCount() == 10);
    }

    @After
    public void close() {
        // isVisible and the EventBus registration outlive the test otherwise
        controller.pause().stop().destroy();
    }

    /**
     * Index 0 is the newest message.
     */
    private static String newest(ChatActivity activity) {
        return ((ChatModel) activity.chatAdapter.items.get(0)).getMessageBody();
    }

    @Test
    public void pagesSendsAndShowsPushedMessage() throws InterruptedException {
        ChatActivity activity = controller.get();
        // Scrolling far up reaches the top of the list, which asks for the next, older page.
        activity.recyclerView.scrollBy(0, -100000);
        waitFor(() -> activity.chatAdapter.getItemCount() > 10);
        int shown = activity.chatAdapter.getItemCount();
        // past the oldest page nothing more is asked for
        activity.recyclerView.scrollBy(0, -100000);
        // The sleep plus one idle pass gives a stray request time to land, so the equal count
        // shows that no further page was fetched.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(shown, activity.chatAdapter.getItemCount());

        // Whitespace-only text is not sent, and the field keeps it.
        activity.etChat.setText("  ");
        activity.ivSend.performClick();
        assertEquals("  ", activity.etChat.getText().toString());

        activity.etChat.setText("Thank you, doctor");
        activity.ivSend.performClick();
        waitFor(() -> activity.chatAdapter.getItemCount() == shown + 1);
        assertEquals("Thank you, doctor", newest(activity));
        // The room code joins the user id and the doctor's app id with an underscore, here "1" and
        // "DR0001".
        assertEquals("1_DR0001", ((ChatModel) activity.chatAdapter.items.get(0)).getRoomCode());

        // Posting is synchronous on this thread, so the pushed message is at the top without
        // waiting.
        EventBus.getDefault().post(new ChatEvent("{\"FromAppID\":\"DR0001\",\"MessageBody\":\"See you soon\"}"));
        assertEquals("See you soon", newest(activity));

        // a message with no sender, and the rows below it bound again
        EventBus.getDefault().post(new ChatEvent("{\"MessageBody\":\"Who is there?\"}"));
        // Measuring and laying out makes the RecyclerView bind holders for positions 0 and 1, so
        // their text views can be read.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 4000);
        assertEquals("Who is there?", ((ChatAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0)).tvOther.getText().toString());
        assertEquals("See you soon", ((ChatAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).tvOther.getText().toString());
    }

    @Test
    public void messageWhileHiddenIsLoadedOnReturn() {
        ChatActivity activity = controller.get();
        // Pausing and stopping must clear the visibility flag and drop the EventBus registration,
        // otherwise the push below would reach this screen directly.
        controller.pause().stop();
        assertFalse(ChatActivity.isVisible);
        assertFalse(EventBus.getDefault().isRegistered(activity));

        // This message's access time is later than that of every other stored message, so it sorts
        // first when the screen reloads.
        JsonObject message = new Gson().fromJson("{RoomCode:'1_DR0001',FromAppID:'DR0001',"
                + "MessageBody:'Your results are ready',Accesstime:'2999-01-01T00:00:00'}", JsonObject.class);
        TestServer.SERVER.array("chatMessages").add(message);
        // Sets the unread flag the way a chat push does while the screen is hidden.
        AppPreferences.getInstance().preferences.edit().putBoolean("HAVE_UNREAD_CHAT", true).commit();
        controller.restart().resume();
        // The count stays 10 because returning reloads the first page instead of adding to the
        // list.
        waitFor(() -> activity.chatAdapter.getItemCount() == 10 && "Your results are ready".equals(newest(activity)));
        // Removing the message restores the shared server array for other tests.
        TestServer.SERVER.array("chatMessages").remove(message);
        assertFalse(AppPreferences.getInstance().preferences.getBoolean("HAVE_UNREAD_CHAT", true));
    }
}
