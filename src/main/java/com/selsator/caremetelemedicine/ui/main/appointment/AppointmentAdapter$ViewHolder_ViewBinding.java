/*
 * Finds each view of an appointment row by id in the given root and stores it in the matching
 * ViewHolder field; unbind sets every field back to null. findRequiredViewAsType throws, naming
 * the field, when an id is missing or the view is of another type. So item_appointment must
 * contain all twelve ids with matching view classes. There is no parent binding here, so
 * construction and unbind cover every field by themselves.
 */
package com.selsator.caremetelemedicine.ui.main.appointment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind; null marks the bindings as cleared.
   */
  public AppointmentAdapter.ViewHolder target;

  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when a lookup fails.
    target.btvBookingTime = Utils.findRequiredViewAsType(source, R.id.btv_booking_time, "field 'btvBookingTime'", MyanBoldTextView.class);
    target.mtvBookingDate = Utils.findRequiredViewAsType(source, R.id.mtv_booking_date, "field 'mtvBookingDate'", MyanTextView.class);
    target.mtvBookingNo = Utils.findRequiredViewAsType(source, R.id.mtv_booking_no, "field 'mtvBookingNo'", MyanBoldTextView.class);
    target.mtvBookingStatus = Utils.findRequiredViewAsType(source, R.id.mtv_booking_status, "field 'mtvBookingStatus'", MyanTextView.class);
    target.mtvDoctorName = Utils.findRequiredViewAsType(source, R.id.mtv_doctor_name, "field 'mtvDoctorName'", MyanBoldTextView.class);
    target.mtvDoctorDegree = Utils.findRequiredViewAsType(source, R.id.mtv_doctor_degree, "field 'mtvDoctorDegree'", MyanTextView.class);
    target.mtvHospitalName = Utils.findRequiredViewAsType(source, R.id.mtv_hospital_name, "field 'mtvHospitalName'", MyanBoldTextView.class);
    target.mtvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.mtv_hospital_address, "field 'mtvHospitalAddress'", MyanTextView.class);
    target.mtvAppointmentType = Utils.findRequiredViewAsType(source, R.id.mtv_appointment_type, "field 'mtvAppointmentType'", MyanTextView.class);
    target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
    target.mtvPatientName = Utils.findRequiredViewAsType(source, R.id.mtv_patient_name, "field 'mtvPatientName'", MyanBoldTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    AppointmentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row views.
    target.btvBookingTime = null;
    target.mtvBookingDate = null;
    target.mtvBookingNo = null;
    target.mtvBookingStatus = null;
    target.mtvDoctorName = null;
    target.mtvDoctorDegree = null;
    target.mtvHospitalName = null;
    target.mtvHospitalAddress = null;
    target.mtvAppointmentType = null;
    target.llPatient = null;
    target.mtvPatientName = null;
    target.tvAge = null;
  }
}
