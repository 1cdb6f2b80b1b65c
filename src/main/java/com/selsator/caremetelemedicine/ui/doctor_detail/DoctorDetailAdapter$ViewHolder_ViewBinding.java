/*
 * Binds the four views of a clinic row to DoctorDetailAdapter.ViewHolder by id, and releases those
 * references on unbind. This includes the nested schedules RecyclerView that the holder configures
 * right after binding.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class DoctorDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DoctorDetailAdapter.ViewHolder target;

    public DoctorDetailAdapter$ViewHolder_ViewBinding(DoctorDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the inflated row has no view with that id or it has another class,
        // so the row layout must contain all four.
        target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", MyanBoldTextView.class);
        target.tvClinicType = Utils.findRequiredViewAsType(source, R.id.tv_clinic_type, "field 'tvClinicType'", MyanTextView.class);
        target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", MyanTextView.class);
        target.rcSchedules = Utils.findRequiredViewAsType(source, R.id.rc_schedules, "field 'rcSchedules'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailAdapter.ViewHolder target = this.target;
        // unbind works once: target is cleared just below, so a second call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvClinicName = null;
        target.tvClinicType = null;
        target.tvClinicAddress = null;
        target.rcSchedules = null;
    }
}
