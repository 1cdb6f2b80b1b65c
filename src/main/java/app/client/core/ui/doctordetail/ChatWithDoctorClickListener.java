/*
 * Opens ChatActivity with the doctor's app id, set on the view model, and the name currently
 * shown.
 */
package app.client.core.ui.doctordetail;

import android.content.Intent;
import android.view.View;

import com.selsator.caremetelemedicine.ui.chat.ChatActivity;
import com.selsator.caremetelemedicine.ui.doctor_detail.DoctorDetailActivity;

/**
 * Opens the chat with the doctor shown: the doctor's app id and the name on screen.
 */
public class ChatWithDoctorClickListener implements View.OnClickListener {
    private final DoctorDetailActivity activity;

    public ChatWithDoctorClickListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("IE_DOCTOR_APPID", activity.viewModel.appId);
        // Reads the name from the view, so it is in the chosen language, or whatever text was
        // there if the detail has not loaded yet.
        intent.putExtra("IE_DOCTOR_NAME", activity.tvDoctorName.getText().toString());
        activity.startActivity(intent);
    }
}
