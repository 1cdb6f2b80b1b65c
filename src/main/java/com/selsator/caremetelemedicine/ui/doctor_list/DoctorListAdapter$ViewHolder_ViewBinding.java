/*
 * Looks up the five views of one doctor list row by id and assigns them to a
 * DoctorListAdapter.ViewHolder. unbind sets those fields back to null and can run only once per
 * binding.
 */
package com.selsator.caremetelemedicine.ui.doctor_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DoctorListAdapter.ViewHolder target;

  public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name goes into that error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", MyanBoldTextView.class);
    target.tvDoctorDegree = Utils.findRequiredViewAsType(source, R.id.tv_doctor_degree, "field 'tvDoctorDegree'", MyanTextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", MyanBoldTextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDoctorName = null;
    target.tvDoctorDegree = null;
    target.tvClinicName = null;
    target.tvClinicAddress = null;
  }
}
