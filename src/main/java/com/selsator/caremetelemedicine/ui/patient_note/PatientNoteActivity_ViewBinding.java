/*
 * Assigns the note editor and the finish button of PatientNoteActivity from the root view and
 * nulls both in unbind, around the base class's own binding and unbinding.
 */
package com.selsator.caremetelemedicine.ui.patient_note;

import android.view.View;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

public class PatientNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PatientNoteActivity target;

    public PatientNoteActivity_ViewBinding(PatientNoteActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.edtKnowProblem = Utils.findRequiredViewAsType(source, R.id.edt_know_problem, "field 'edtKnowProblem'", MyanEditText.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", MyanTextView.class);
    }

    @Override
    public void unbind() {
        PatientNoteActivity target = this.target;
        // Clearing target on the first unbind makes any later call throw here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtKnowProblem = null;
        target.btnFinish = null;

        super.unbind();
    }
}
