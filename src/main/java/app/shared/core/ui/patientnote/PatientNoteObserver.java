/*
 * Receives the result of loading an appointment's note and passes it to the note screen. A success
 * that carries data replaces the screen's patientNote and fills the text field. An error shows the
 * server's message. A loading value, or a success with no data, changes nothing.
 */
package app.shared.core.ui.patientnote;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.PatientNoteModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.patient_note.PatientNoteActivity;

import app.helper.common.util.AppUtils;

/**
 * Puts the loaded note into the screen's field, or tells why it could not be loaded.
 */
public class PatientNoteObserver implements Observer<Resource<PatientNoteModel>> {

    public final PatientNoteActivity activity;

    public PatientNoteObserver(PatientNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<PatientNoteModel> resource) {
        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
            // Keeping the loaded model means the Finish click, which fills in and saves
            // activity.patientNote, sends this model along with its other fields.
            activity.patientNote = resource.data;
            activity.edtKnowProblem.setMyanmarText(resource.data.getNote());
        } else if (resource.status == Resource.Status.ERROR) {
            AppUtils.showMessage(resource.message);
        }
    }
}
