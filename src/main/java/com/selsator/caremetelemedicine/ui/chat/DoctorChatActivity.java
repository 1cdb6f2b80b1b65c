/*
 * Builds one text block from the booking passed in the intent, and lets the card open the chatroom
 * detail for that booking's id. The intent must carry a non-empty list under "information". The
 * chatroom status and appointment status extras only change two lines of the text. Without the
 * chatroom status extra, the line saying the information is missing is shown.
 */
package com.selsator.caremetelemedicine.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.AppConstants;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.string_model;
import com.selsator.caremetelemedicine.ui.chatroom_detail.ChatRoomDetailActivity;

import java.util.ArrayList;

import app.client.core.util.ScheduleTimeFormatter;
import app.helper.common.util.AppUtils;

/**
 * The booking a chatroom row stands for: the row's details ("information", a one-item list), its
 * status and whether the patient information is filled in; the card opens the booking's chatroom
 * detail.
 */
public class DoctorChatActivity extends BaseActivity {
    public string_model booking;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_chat;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        // Only the first element of the list is used. A missing extra throws a
        // NullPointerException and an empty list throws an IndexOutOfBoundsException, so the
        // screen cannot be set up without a booking.
        booking = ((ArrayList<string_model>) getIntent().getSerializableExtra("information")).get(0);
        toolbar_text.setMyanmarText(booking.doctorname);
        // The date and the time on the booking line are both formatted from the same
        // appointmentdate value and joined by a space.
        ScheduleTimeFormatter formatter = new ScheduleTimeFormatter();
        boolean filled = getIntent().getBooleanExtra(AppConstants.CHATROOM_STATUS, false);
        ((MyanTextView) findViewById(R.id.tv_doctor_chat_info)).setMyanmarText(TextUtils.join("\n", new String[]{
                booking.doctorname + " (" + booking.speciality + ")",
                getString(R.string.doctor_chat_booking, booking.bookingNumber,
                        formatter.getNationalityDate(booking.appointmentdate) + " " + formatter.getTimeWithPeriod(booking.appointmentdate)),
                getString(R.string.doctor_chat_patient, booking.patientName, booking.patientContact),
                getString(R.string.doctor_chat_hospital, booking.hospitalName, booking.hospitalContact),
                getString(R.string.doctor_chat_status, AppUtils.getStatusText(getIntent().getStringExtra(AppConstants.APPOINTMENT_STATUS))),
                getString(filled ? R.string.doctor_chat_info_filled : R.string.doctor_chat_info_missing)}));
        // The chatroom detail receives only the booking id, under the key "IE_APPOINTMENT_ID";
        // none of the other booking fields are passed on.
        findViewById(R.id.cv_doctor_chat_open).setOnClickListener(v -> startActivity(
                new Intent(this, ChatRoomDetailActivity.class).putExtra("IE_APPOINTMENT_ID", booking.bookingID)));
    }
}
