package app.client.core.screens.problemphoto;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.selsator.caremetelemedicine.ui.patient_note.PatientNoteActivity;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;

/**
 * Go next on the problem photo screen: opens the patient note of the same chat room and closes the
 * photos. A click within the interval of the last one is ignored.
 */
public class DebouncedClickListener implements View.OnClickListener {

    public final TakeProblemPhotoActivity activity;
    public final long interval;
    /** Time of the last click that was acted on, -1 before the first. */
    public long lastClickTime = -1;

    public DebouncedClickListener(TakeProblemPhotoActivity activity, long interval) {
        this.activity = activity;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime keeps counting even if the wall clock is changed, so moving the date
        // cannot block or unblock clicks.
        long now = SystemClock.elapsedRealtime();
        // Example: with an interval of 1000, a click acted on at 5000 blocks one at 5600, but one
        // at 6000 goes through, since 1000 is not less than 1000.
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            // An ignored click does not move lastClickTime, so repeated taps cannot stretch the
            // wait.
            return;
        }
        lastClickTime = now;
        Intent intent = new Intent(activity, PatientNoteActivity.class);
        intent.putExtra("IE_CHAT_ROOM_DETAIL_MODEL", activity.chatRoomDetail);
        intent.putExtra("photo", true);
        activity.startActivity(intent);
        // The photo screen closes, so Back from the note does not return to it.
        activity.finish();
    }
}
