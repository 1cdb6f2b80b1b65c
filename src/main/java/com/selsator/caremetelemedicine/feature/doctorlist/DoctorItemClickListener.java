/*
 * Click handler for one doctor row; it starts the doctor detail screen with the doctor's two ids
 * as extras.
 */
package com.selsator.caremetelemedicine.feature.doctorlist;

import android.content.Intent;
import android.view.View;

import com.selsator.caremetelemedicine.models.DoctorModel;
import com.selsator.caremetelemedicine.ui.doctor_detail.DoctorDetailActivity;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListAdapter;

/**
 * Opens the detail screen of the doctor of a list row.
 */
public class DoctorItemClickListener implements View.OnClickListener {
    /**
     * The holder and the doctor are captured when the listener is made, so a recycled holder needs
     * a new listener for its new doctor.
     */
    private final DoctorListAdapter.ViewHolder holder;
    private final DoctorModel doctor;

    public DoctorItemClickListener(DoctorListAdapter.ViewHolder holder, DoctorModel doctor) {
        this.holder = holder;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, DoctorDetailActivity.class);
        // The detail screen must read these extra keys; renaming one here alone loses that id.
        intent.putExtra("IE_DOCTOR_ID", doctor.getID());
        intent.putExtra("IE_APP_ID", doctor.getAppID());
        holder.context.startActivity(intent);
    }
}
