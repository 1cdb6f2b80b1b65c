/*
 * Tests the bookings list screen for two users on the shared test server. For user 1 it checks
 * that a refresh during the first load does not duplicate rows, and that a row opens the doctor
 * chat and from there the booking detail. For user 40, who has no bookings, it checks the empty
 * state, its booking button, and that a refresh shows a booking added on the server.
 */
package com.selsator.caremetelemedicine.ui.chatroom;

import static com.selsator.caremetelemedicine.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.booking.BookingActivity;
import com.selsator.caremetelemedicine.ui.chat.DoctorChatActivity;
import com.selsator.caremetelemedicine.ui.chatroom_detail.ChatRoomDetailActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatroomActivityTest {

    static {
        // Loads TestServer so the server is running and the app points at it before any activity
        // is built.
        TestServer.SERVER.baseUrl();
    }

    /**
     * The refresh spinner stopping marks the end of the load, whether it succeeded or failed.
     */
    private ChatroomActivity open(String userId) {
        AppPreferences.getInstance().setUserId(userId);
        ChatroomActivity activity = Robolectric.buildActivity(ChatroomActivity.class).setup().get();
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        return activity;
    }

    @Test
    public void listsBookingsOnceThoughRefreshedDuringTheLoadAndOpensOne() throws InterruptedException {
        AppPreferences.getInstance().setUserId("1");
        ChatroomActivity activity = Robolectric.buildActivity(ChatroomActivity.class).setup().get();
        // A second load starts while the first is still running. The count of 2 below shows that
        // the answers did not stack.
        activity.onRefresh();
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        // The sleep plus idle lets a late second answer arrive before the count is checked.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getItemCount());
        // The first row's booking has appointment id 2, and that id reaches the detail screen
        // through the chat screen.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorChatActivity.class.getName(), next.getComponent().getClassName());

        DoctorChatActivity chat = Robolectric.buildActivity(DoctorChatActivity.class, next).setup().get();
        chat.findViewById(R.id.cv_doctor_chat_open).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatRoomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("IE_APPOINTMENT_ID", -1));
    }

    @Test
    public void emptyStateBooksAndRefreshShowsNewBooking() {
        // User 40 has no bookings on the server, so the empty layout is shown.
        ChatroomActivity activity = open("40");
        assertEquals(View.VISIBLE, activity.llNoBooking.getVisibility());
        activity.cvBookNow.performClick();
        assertEquals(BookingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A deep copy leaves the original first booking untouched while the copy is given to user
        // 40.
        JsonObject booking = TestServer.SERVER.array("bookings").get(0).getAsJsonObject().deepCopy();
        booking.addProperty("userid", "40");
        booking.addProperty("appointmentid", 40);
        TestServer.SERVER.array("bookings").add(booking);
        activity.onRefresh();
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        // Removing the booking again restores the shared array for other tests.
        TestServer.SERVER.array("bookings").remove(booking);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.llNoBooking.getVisibility());
    }
}
