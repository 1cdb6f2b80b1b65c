/*
 * Assigns the six views of OngoingCallActivity from the given root view and nulls them again in
 * unbind. The base class binds its own views first in the constructor and clears them last in
 * unbind.
 */
package com.selsator.caremetelemedicine.ui.ongoing_call;

import android.view.View;
import android.widget.ImageView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;

import butterknife.internal.Utils;

public class OngoingCallActivity_ViewBinding extends BaseActivity_ViewBinding {
    public OngoingCallActivity activity;

    public OngoingCallActivity_ViewBinding(OngoingCallActivity activity, View view) {
        super(activity, view);

        this.activity = activity;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or has a different
        // type, and the quoted field name goes into that error message.
        activity.ivAnswer = Utils.findRequiredViewAsType(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        activity.ivHangup = Utils.findRequiredViewAsType(view, R.id.iv_hangup, "field 'ivHangup'", ImageView.class);
        activity.tvCallType = Utils.findRequiredViewAsType(view, R.id.tv_call_type, "field 'tvCallType'", MyanBoldTextView.class);
        activity.tvCallerName = Utils.findRequiredViewAsType(view, R.id.tv_caller_name, "field 'tvCallerName'", MyanBoldTextView.class);
        activity.tvBookingNo = Utils.findRequiredViewAsType(view, R.id.tv_booking_no, "field 'tvBookingNo'", MyanBoldTextView.class);
        activity.tvPatientName = Utils.findRequiredViewAsType(view, R.id.tv_patient_name, "field 'tvPatientName'", MyanBoldTextView.class);
    }

    @Override
    public void unbind() {
        OngoingCallActivity activity = this.activity;

        // unbind is allowed only once; a second call finds the activity already cleared and
        // throws.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        activity.ivAnswer = null;
        activity.ivHangup = null;
        activity.tvCallType = null;
        activity.tvCallerName = null;
        activity.tvBookingNo = null;
        activity.tvPatientName = null;

        super.unbind();
    }
}
