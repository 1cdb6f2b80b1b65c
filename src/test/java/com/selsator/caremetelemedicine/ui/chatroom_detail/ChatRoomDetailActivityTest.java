/*
 * Tests ChatRoomDetailActivity for one appointment found on the shared test server and one that is
 * missing. Each test waits until the view model's detail data leaves LOADING. A loaded detail
 * fills the booking fields, and its two cards lead to the consent screen and the video call. A
 * failed load shows one toast, and the cards start nothing.
 */
package com.selsator.caremetelemedicine.ui.chatroom_detail;

import static com.selsator.caremetelemedicine.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.consent_requirement.ConsentRequirementActivity;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomDetailActivityTest {

    static {
        // Loads TestServer so the server is up and the base URL is set before the activity loads.
        TestServer.SERVER.baseUrl();
    }

    private ChatRoomDetailActivity open(int appointmentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomDetailActivity.class)
                .putExtra("IE_APPOINTMENT_ID", appointmentId);
        ChatRoomDetailActivity activity = Robolectric.buildActivity(ChatRoomDetailActivity.class, intent).setup().get();
        // getValue is not null here because loadDetail sets a loading value synchronously before
        // any answer arrives.
        waitFor(() -> activity.viewModel.getDetailData().getValue().status != Resource.Status.LOADING);
        return activity;
    }

    @Test
    public void showsBookingAndGoesOn() {
        ChatRoomDetailActivity activity = open(1);
        assertEquals("Dr.Aung Kyaw", activity.tvDoctorName.getText().toString());
        assertEquals("Booking No.101", activity.tvBookingNo.getText().toString());
        // Time and date come from two views, joined here with a space.
        assertEquals("10:30 AM 20 May 2024", activity.tvBookingTime.getText() + " " + activity.tvDate.getText());

        activity.cvPrepareConsultation.performClick();
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsentRequirementActivity.class.getName(), consent.getComponent().getClassName());
        // The consent screen gets the whole detail model as a Serializable extra.
        assertEquals(1, ((ChatRoomDetailModel) consent.getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL")).appointmentid);

        activity.cvEnterChatroom.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVideoCallActivity.class.getName(), call.getComponent().getClassName());
        // Entering the chatroom starts the video call with the booking's voucher code.
        assertEquals("VC-1001", call.getStringExtra("IE_VOUCHER_CODE"));
    }

    @Test
    public void failedLoadIsToldOnceAndCardsWait() throws InterruptedException {
        // No booking has id 999 on the server, so the load ends in an error.
        ChatRoomDetailActivity activity = open(999);
        // The sleep plus idle give a second answer time to show a second toast, so a count of
        // exactly 1 means the failure was told once.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("No booking with appointment id 999", ShadowToast.getTextOfLatestToast());
        // With no detail loaded, the card starts nothing.
        activity.cvPrepareConsultation.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
