/*
 * Tests the patient note screen for appointment 3. The start helper replaces any stored note on
 * the TestServer with the given one, opens the screen with a chat room detail and waits for the
 * view model to load the note. The test then checks that the saved text fills the problem field
 * and that finishing writes the edited text back to the server.
 */
package com.selsator.caremetelemedicine.ui.patient_note;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatientNoteActivityTest {

    /** The server's note of appointment 3. */
    private static JsonObject stored() {
        // Scans every stored note; answers null when appointment 3 has none.
        for (JsonElement note : TestServer.SERVER.array("patientNotes")) {
            if (note.getAsJsonObject().get("appointmentid").getAsInt() == 3) return note.getAsJsonObject();
        }
        return null;
    }

    /** Opens the note of appointment 3 with that note saved (null: none) and waits for its load. */
    private static PatientNoteActivity start(String saved) {
        // Removing the current note first keeps at most one note for appointment 3, so stored()
        // later finds the one the screen wrote.
        TestServer.SERVER.array("patientNotes").remove(stored());
        // Gson's parser accepts the unquoted key and the single-quoted value.
        if (saved != null) TestServer.SERVER.array("patientNotes").add(JsonParser.parseString("{appointmentid: 3, note: '" + saved + "'}"));
        ChatRoomDetailModel detail = new ChatRoomDetailModel();
        detail.setAppointmentid(3);
        detail.setVouchercode("VC-1003");
        Intent intent = new Intent(getApplication(), PatientNoteActivity.class)
                .putExtra("IE_CHAT_ROOM_DETAIL_MODEL", detail).putExtra("photo", true);
        PatientNoteActivity activity = Robolectric.buildActivity(PatientNoteActivity.class, intent).setup().get();
        // The note loads asynchronously, so reading the field before the live data holds a value
        // would find it empty.
        TestServer.waitFor(() -> activity.viewModel.patientNoteLiveData.getValue() != null);
        return activity;
    }

    @Test
    public void loadsTheSavedNoteAndSavesTheWrittenOne() {
        PatientNoteActivity activity = start("Fever since Monday.");
        assertEquals("Fever since Monday.", activity.edtKnowProblem.getText().toString());

        activity.edtKnowProblem.setText("Fever and cough since Monday.");
        activity.btnFinish.performClick();
        // The wait lets the screen finish before the server's copy is read.
        TestServer.waitFor(activity::isFinishing);
        assertEquals("Fever and cough since Monday.", stored().get("note").getAsString());
    }
}
