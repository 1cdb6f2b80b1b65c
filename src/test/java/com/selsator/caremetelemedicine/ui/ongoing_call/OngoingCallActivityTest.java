/*
 * Tests the incoming-call screen. Before each test it signs in as user 3 and opens the screen with
 * a booking number, patient, caller, call type and voucher code. Answering must open the video
 * call with that voucher code and start a service that sets the user online. Hanging up must start
 * a service that reports the call rejected, and a broadcast of the hang-up action must close the
 * screen.
 */
package com.selsator.caremetelemedicine.ui.ongoing_call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.selsator.caremetelemedicine.*;
import com.selsator.caremetelemedicine.services.*;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OngoingCallActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    OngoingCallActivity screen;

    @Before
    public void ring() {
        TestServer.SERVER.baseUrl();
        AppPreferences.getInstance().setUserId("3");
        screen = Robolectric.buildActivity(OngoingCallActivity.class, OngoingCallActivity.createIntent(app,
                "B-9", "Hla Hla", "Dr Aung", "Video", null, "VC-1003")).setup().get();
    }

    @Test
    public void showsTheCallAndAnswerOpensTheVideoCall() {
        assertEquals("Dr Aung", screen.tvCallerName.getText().toString());
        assertEquals("Hla Hla", screen.tvPatientName.getText().toString());
        assertEquals("B-9", screen.tvBookingNo.getText().toString());
        assertEquals("Video", screen.tvCallType.getText().toString());

        screen.findViewById(R.id.iv_answer).performClick();
        assertTrue(screen.isFinishing());
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVideoCallActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("VC-1003", video.getStringExtra("IE_VOUCHER_CODE"));
        // Setting user 3 to offline first means the wait below can pass only after the started
        // service has set the status to online.
        AppMessagingServiceTest.status("3", "offline");
        // Robolectric only records started services, so the service is built from the recorded
        // intent and its start command is run by hand.
        Robolectric.buildService(UpdateUserStatusService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestServer.waitFor(() -> "online".equals(AppMessagingServiceTest.status("3", null)));
    }

    @Test
    public void hangUpReportsRejected() {
        JsonArray reports = TestServer.SERVER.array("callreports");
        // The report count is taken before hanging up, so the new report is the one at that index
        // and not an older one.
        int before = reports.size();
        screen.findViewById(R.id.iv_hangup).performClick();
        assertTrue(screen.isFinishing());
        Robolectric.buildService(SendUserRejectOrMissService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestServer.waitFor(() -> reports.size() > before);
        assertEquals("VC-1003", reports.get(before).getAsJsonObject().get("voucherCode").getAsString());
        assertEquals("rejected", reports.get(before).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void hangUpBroadcastClosesIt() {
        app.sendBroadcast(new Intent("com.hello.action"));
        // Idling the main looper delivers the queued broadcast to the screen's receiver before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
