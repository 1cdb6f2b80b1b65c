/*
 * Binds the single schedule text view of DoctorDetailSchedulesAdapter.ViewHolder by id and
 * releases it on unbind. The lookup throws if the row has no MyanTextView with that id.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class DoctorDetailSchedulesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DoctorDetailSchedulesAdapter.ViewHolder target;

    public DoctorDetailSchedulesAdapter$ViewHolder_ViewBinding(DoctorDetailSchedulesAdapter.ViewHolder target,
                                                               View source) {
        this.target = target;
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", MyanTextView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailSchedulesAdapter.ViewHolder target = this.target;
        // Second and later unbind calls land here because target is set to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvSchedule = null;
    }
}
