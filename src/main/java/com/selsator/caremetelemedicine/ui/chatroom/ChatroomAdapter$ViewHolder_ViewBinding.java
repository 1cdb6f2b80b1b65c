/*
 * Binds the twelve views of a chatroom row to ChatroomAdapter.ViewHolder and releases them again.
 * The constructor looks up each view in the row by id with findRequiredViewAsType, which throws
 * when a view is missing or has another type and names the field in its message. unbind sets the
 * same twelve fields to null, so the holder no longer keeps the row's views.
 */
package com.selsator.caremetelemedicine.ui.chatroom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class ChatroomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  public ChatroomAdapter.ViewHolder target;

  public ChatroomAdapter$ViewHolder_ViewBinding(ChatroomAdapter.ViewHolder target, View source) {
    this.target = target;

    // The class given for each lookup must match the view type in the row layout, bold views for
    // the doctor name, booking number, booking time, patient name and hospital name.
    target.btvDoctorName = Utils.findRequiredViewAsType(source, R.id.btv_doctor_name, "field 'btvDoctorName'", MyanBoldTextView.class);
    target.tvDoctorDegree = Utils.findRequiredViewAsType(source, R.id.tv_doctor_degree, "field 'tvDoctorDegree'", MyanTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MyanTextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", MyanBoldTextView.class);
    target.btvBookingTime = Utils.findRequiredViewAsType(source, R.id.btv_booking_time, "field 'btvBookingTime'", MyanBoldTextView.class);
    target.tvBookingStatus = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'tvBookingStatus'", MyanTextView.class);
    target.btvPatientName = Utils.findRequiredViewAsType(source, R.id.btv_patient_name, "field 'btvPatientName'", MyanBoldTextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", MyanTextView.class);
    target.tvPatientContact = Utils.findRequiredViewAsType(source, R.id.tv_patient_contact, "field 'tvPatientContact'", MyanTextView.class);
    target.btvHospitalName = Utils.findRequiredViewAsType(source, R.id.btv_hospital_name, "field 'btvHospitalName'", MyanBoldTextView.class);
    target.tvHospitalContact = Utils.findRequiredViewAsType(source, R.id.tv_hospital_contact, "field 'tvHospitalContact'", MyanTextView.class);
    // The field name differs from its id, ll_fill_info, and an error message names the field,
    // llFilledInfo.
    target.llFilledInfo = Utils.findRequiredViewAsType(source, R.id.ll_fill_info, "field 'llFilledInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatroomAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btvDoctorName = null;
    target.tvDoctorDegree = null;
    target.tvDate = null;
    target.tvBookingNo = null;
    target.btvBookingTime = null;
    target.tvBookingStatus = null;
    target.btvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientContact = null;
    target.btvHospitalName = null;
    target.tvHospitalContact = null;
    target.llFilledInfo = null;
  }
}
