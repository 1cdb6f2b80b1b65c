/*
 * Binds DoctorDetailActivity's five view fields to views found by id in a source view, on top of
 * whatever BaseActivity_ViewBinding binds, and clears them on unbind. The constructor must run
 * before the activity reads those fields, and unbind succeeds only once.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

public class DoctorDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DoctorDetailActivity target;

    public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another class; the
        // quoted field name is used in that error message.
        target.ivDoctorImage = Utils.findRequiredViewAsType(source, R.id.iv_doctor_image, "field 'ivDoctorImage'", ImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", MyanBoldTextView.class);
        target.tvDoctorDegree = Utils.findRequiredViewAsType(source, R.id.tv_doctor_degree, "field 'tvDoctorDegree'", MyanTextView.class);
        target.cvChatWithDoctor = Utils.findRequiredViewAsType(source, R.id.cv_chat_with_doctor, "field 'cvChatWithDoctor'", CardView.class);
        target.rcClinic = Utils.findRequiredViewAsType(source, R.id.rc_clinic, "field 'rcClinic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call hit the check above; super.unbind runs last
        // to release the base part.
        this.target = null;
        target.ivDoctorImage = null;
        target.tvDoctorName = null;
        target.tvDoctorDegree = null;
        target.cvChatWithDoctor = null;
        target.rcClinic = null;
        super.unbind();
    }
}
