package app.shared.core.ui.patientnote;

import android.os.SystemClock;
import android.view.View;

import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.patient_note.PatientNoteActivity;

import app.helper.common.util.AppUtils;

/**
 * Finish on the patient note screen: saves the written note for the appointment and closes the
 * screen once saved. A click within the interval of the last one is
 * ignored. (Not the problem photo screen's listener of the same name, which goes on to this screen.)
 */
public class DebouncedClickListener implements View.OnClickListener {

    /**
     * Finishing and saving go through this activity's fields, so the listener must not outlive the
     * screen.
     */
    public final PatientNoteActivity activity;
    public final long interval;
    /** Time of the last click that was acted on, -1 before the first. */
    public long lastClickTime = -1;

    public DebouncedClickListener(PatientNoteActivity activity, long interval) {
        this.activity = activity;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The first click always acts. With interval 1000, clicks at 5000 and 5600 ms keep only
        // the first; a click at 6000 acts again, since 1000 is not below 1000.
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        // Stamped before the save starts, so a second tap while the request runs is dropped too.
        lastClickTime = now;
        String note = activity.edtKnowProblem.getMyanmarText().trim();
        activity.patientNote.setAppointmentid(activity.viewModel.appointmentId);
        activity.patientNote.setVouchercode(activity.chatRoomDetail.getVouchercode());
        activity.patientNote.setNote(note);
        // Stays disabled until the server answers. It is enabled again only on error so the user
        // can retry; on success the screen closes.
        activity.btnFinish.setEnabled(false);
        // Observed with the activity as owner, so the answer is not delivered once the screen is
        // gone. The first value, loading, is ignored.
        activity.viewModel.savePatientNote(activity.patientNote).observe(activity, resource -> {
            if (resource.status == Resource.Status.SUCCESS) {
                activity.finish();
            } else if (resource.status == Resource.Status.ERROR) {
                activity.btnFinish.setEnabled(true);
                AppUtils.showMessage(resource.message);
            }
        });
    }
}
