/*
 * Connects AppointmentFragment's seven view fields to views inside its inflated layout and later
 * clears them. The constructor looks up each id in source and checks it against the field's type.
 * unbind nulls the target reference and then every field, so it may run only once per binding.
 */
package com.selsator.caremetelemedicine.ui.main.appointment;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  public AppointmentFragment target;

  public AppointmentFragment_ViewBinding(AppointmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type, and names the quoted field in the error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.cvPrivateHospitalBookings = Utils.findRequiredViewAsType(source, R.id.cv_booking_for_private_hospital, "field 'cvPrivateHospitalBookings'", CardView.class);
    target.cvPublicHospitalBookings = Utils.findRequiredViewAsType(source, R.id.cv_booking_for_public_hospital, "field 'cvPublicHospitalBookings'", CardView.class);
    target.cvTeleBookings = Utils.findRequiredViewAsType(source, R.id.cv_booking_for_tele, "field 'cvTeleBookings'", CardView.class);
    target.cvCovidVaccineBookings = Utils.findRequiredViewAsType(source, R.id.cv_booking_for_covid_vaccine, "field 'cvCovidVaccineBookings'", CardView.class);
    target.cvLearnHowToUse = Utils.findRequiredViewAsType(source, R.id.cv_learn_how_to_use, "field 'cvLearnHowToUse'", CardView.class);
    target.cvLearnHowToUse2 = Utils.findRequiredViewAsType(source, R.id.cv_learn_how_to_use2, "field 'cvLearnHowToUse2'", CardView.class);
  }

  @Override
  public void unbind() {
    AppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails the null check
    // above instead of running again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.cvPrivateHospitalBookings = null;
    target.cvPublicHospitalBookings = null;
    target.cvTeleBookings = null;
    target.cvCovidVaccineBookings = null;
    target.cvLearnHowToUse = null;
    target.cvLearnHowToUse2 = null;
  }
}
