package com.selsator.caremetelemedicine.ui.patient_note;

import android.view.View;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

/**
 * Writes the note editor and the finish button into PatientNoteActivity by id, and clears both on
 * unbind.
 */
public class PatientNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PatientNoteActivity target10;

    public PatientNoteActivity_ViewBinding(PatientNoteActivity target10, View source) {
        super(target10, source);
        this.target10 = target10;

        target10.edtKnowProblem = Utils.findRequiredViewAsType(source, R.id.edt_know_problem, "field 'edtKnowProblem'", MyanEditText.class);
        target10.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", MyanTextView.class);
    }

    @Override
    public void unbind() {
        PatientNoteActivity target10 = this.target10;
        // A null target means bindings were already cleared, so a second call fails here instead
        // of running again.
        if (target10 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target10 = null;

        target10.edtKnowProblem = null;
        target10.btnFinish = null;

        super.unbind();
    }
}
