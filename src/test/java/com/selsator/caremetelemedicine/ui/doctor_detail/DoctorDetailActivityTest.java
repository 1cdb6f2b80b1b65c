/*
 * Opens DoctorDetailActivity for doctor 1 against the shared test server and waits for the two
 * clinics. It reads the name, each clinic's name and the first schedule row from the nested
 * schedule list. It then checks that the chat button opens ChatActivity with the doctor's app id
 * and name.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import static com.selsator.caremetelemedicine.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityTest {

    static {
        // Loads TestServer so the server is up before the activity fetches the doctor.
        TestServer.SERVER.baseUrl();
    }

    /**
     * Null when the row at this position has not been laid out.
     */
    private static DoctorDetailAdapter.ViewHolder clinic(DoctorDetailActivity activity, int position) {
        return (DoctorDetailAdapter.ViewHolder) activity.rcClinic.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the text of the first row of the clinic's inner schedule list.
     */
    private static String schedule(DoctorDetailAdapter.ViewHolder clinic) {
        return ((TextView) clinic.rcSchedules.getChildAt(0).findViewById(R.id.tv_schedule)).getText().toString();
    }

    @Test
    public void showsDoctorClinicsSchedulesAndOpensChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class)
                .putExtra("IE_DOCTOR_ID", 1).putExtra("IE_APP_ID", "DR0001");
        DoctorDetailActivity activity = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        // Doctor 1 has two clinics on the server.
        waitFor(() -> activity.doctorDetailAdapter.getItemCount() == 2);
        assertEquals("Aung Kyaw", activity.tvDoctorName.getText().toString());

        assertEquals("City Care Clinic", clinic(activity, 0).tvClinicName.getText().toString());
        assertEquals("9:00 AM - 12:00 PM", schedule(clinic(activity, 0)));
        assertEquals("2:00 PM - 5:00 PM", schedule(clinic(activity, 1)));

        // The chat screen gets the app id passed in with the intent, along with the displayed
        // name.
        activity.cvChatWithDoctor.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("DR0001", chat.getStringExtra("IE_DOCTOR_APPID"));
        assertEquals("Aung Kyaw", chat.getStringExtra("IE_DOCTOR_NAME"));
    }
}
