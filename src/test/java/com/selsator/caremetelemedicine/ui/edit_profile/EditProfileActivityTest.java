/*
 * Drives the profile editor under Robolectric against the shared test server. The setup adds a
 * fresh member to the server's members array, signs in as that member and waits until the form
 * shows the loaded name. Tests edit the form, click save and read back what the server holds
 * through the same JsonObject that was added, so saved() reflects the server's update.
 * pickPhotoAndSave answers either the image chooser or the camera with PNG bytes. For the camera
 * it recreates the activity first, so the result reaches a new instance that gets no data Intent.
 */
package com.selsator.caremetelemedicine.ui.edit_profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * Image bytes written into the picked or captured file; flag 0 is Base64.DEFAULT.
     */
    static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==", 0);
    /**
     * Pre-incremented by each setup, so each member this class adds gets an id no earlier setup
     * from this counter used, starting at 531.
     */
    static int nextId = 530;
    JsonObject member = new JsonObject();
    ActivityController<EditProfileActivity> controller;
    EditProfileActivity activity;

    @Before
    public void openWithLoadedMember() {
        member.addProperty("id", ++nextId);
        member.addProperty("name", "Edit Tester");
        member.addProperty("phone", "09-421000999");
        member.addProperty("gender", "male");
        member.addProperty("ageGroup", "6-18");
        TestServer.SERVER.array("members").add(member);
        // The activity loads the profile for the stored user id, so the id must be set before the
        // activity is built.
        AppPreferences.getInstance().setUserId("" + nextId);
        controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
        activity = controller.get();
        // Loading is asynchronous; until the name field is filled, the phone, gender and age
        // fields are not yet set either.
        TestServer.waitFor(() -> activity.etName.getText().toString().equals("Edit Tester"));
    }

    String saved(String field) {
        return member.get(field).getAsString();
    }

    void saveAndWait() {
        activity.cvAgreeAndSave.performClick();
        // Waiting on isFinishing lets the save request complete before the caller reads the stored
        // fields.
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Picks a photo option, answers the started screen with a PNG, then saves; the camera outlives the screen. */
    IntentForResult pickPhotoAndSave(int option, File png) throws Exception {
        activity.cvUploadPhoto.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // For a picked image the given file is filled; for the camera the PNG goes to
        // activity.photoPath, the output file the activity chose before starting the camera.
        Files.write((png != null ? png : new File(activity.photoPath)).toPath(), PNG);
        if (png == null) {
            // Recreation discards the first instance, so the result that follows, with a null data
            // Intent, must be tied to the written file by the new instance; the request code
            // recorded from the first instance is reused.
            activity = controller.recreate().get();
            TestServer.waitFor(() -> activity.etName.getText().toString().equals("Edit Tester"));
        }
        activity.onActivityResult(started.requestCode, Activity.RESULT_OK, png != null ? new Intent().setData(Uri.fromFile(png)) : null);
        saveAndWait();
        // The stored photo is a JPEG data URL even though PNG bytes were supplied, so the activity
        // re-encodes the image before upload.
        assertTrue(saved("photoUrl").startsWith("data:image/jpeg;base64,"));
        return started;
    }

    @Test
    public void loadsMemberAndSavesEditsWithChosenImage() throws Exception {
        assertEquals("09-421000999", activity.etPhone.getText().toString());
        assertTrue(activity.rbtnMale.isChecked() && activity.rbtnAgeSixToEighteen.isChecked());
        activity.etName.setText("New Name");
        activity.etPhone.setText("09-111222333");
        activity.rbtnFemale.performClick();
        activity.rbtnAgeOverSixtyfive.performClick();
        assertEquals("Over 60 years", activity.rbtnAgeOverSixtyfive.getText().toString());
        assertEquals(Intent.ACTION_CHOOSER, pickPhotoAndSave(0, File.createTempFile("pick", ".png")).intent.getAction());
        // The four saved fields are joined with '|' so that one assertion compares them all,
        // including the stored age group for the radio whose label was checked above.
        assertEquals("New Name|09-111222333|female|over 60", saved("name") + "|" + saved("phone") + "|" + saved("gender") + "|" + saved("ageGroup"));
    }

    @Test
    public void refusedSaveShowsServerMessageAndStays() {
        activity.etPhone.setText("call me");
        activity.cvAgreeAndSave.performClick();
        // The toast carries the server's rejection text verbatim.
        TestServer.waitFor(() -> "phone is not a phone number: call me".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save keeps the screen open with its refresh indicator stopped, and the
        // member's phone on the server is unchanged.
        assertFalse(activity.isFinishing() || activity.swipeRefreshLayout.isRefreshing());
        assertEquals("09-421000999", saved("phone"));
    }

    @Test
    public void takenPhotoIsSaved() throws Exception {
        TestServer.clearFileProviderRoots();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        // Without a resolvable ACTION_IMAGE_CAPTURE handler the package manager reports no camera
        // app; this entry makes one resolvable.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Uri output = pickPhotoAndSave(1, null).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri handed to the camera uses the app's content provider authority rather
        // than a plain file Uri.
        assertEquals("com.selsator.caremetelemedicine.provider", output.getAuthority());
    }
}
