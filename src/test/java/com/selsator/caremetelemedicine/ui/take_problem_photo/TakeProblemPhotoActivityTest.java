/*
 * Tests the problem-photo screen for appointment 2 against the TestServer. The start helper opens
 * the screen, waits for the photos to load and records how many arrived in the static photoList.
 * The stored helper counts the server's photos for the same appointment, so the two can be
 * compared after every change. The holder and cell helpers reach into the outer list and the photo
 * grid nested in its row at position 2, and add drives the add-photo dialog and feeds back a
 * result. The tests cover listing and moving on to the note, picking, uploading and removing a
 * photo, and a camera capture that left an empty file.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.ui.multi_image.MultiImageActivity;
import com.selsator.caremetelemedicine.ui.patient_note.PatientNoteActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TakeProblemPhotoActivityTest {

    private ActivityController<TakeProblemPhotoActivity> controller;
    private TakeProblemPhotoActivity activity;
    /**
     * Photo count right after loading; later counts are checked against this baseline.
     */
    private int loaded;

    private void start() {
        ChatRoomDetailModel detail = new ChatRoomDetailModel();
        detail.setAppointmentid(2);
        detail.setVouchercode("VC-1002");
        TestServer.SERVER.baseUrl();
        Intent intent = new Intent(getApplication(), TakeProblemPhotoActivity.class)
                .putExtra("IE_CHAT_ROOM_DETAIL_MODEL", detail);
        controller = Robolectric.buildActivity(TakeProblemPhotoActivity.class, intent).setup();
        activity = controller.get();
        TestServer.waitFor(() -> !activity.adapter.isLoading());
        // photoList is static, so it is read only once loading has ended.
        loaded = TakeProblemPhotoActivity.photoList.size();
    }

    /** How many photos the server holds for appointment 2. */
    private static int stored() {
        int n = 0;
        for (JsonElement p : TestServer.SERVER.array("photos")) n += p.getAsJsonObject().get("appointmentid").getAsInt() == 2 ? 1 : 0;
        return n;
    }

    /**
     * The recycler is measured and laid out by hand so view holders exist; a position outside the
     * laid-out rows gives null.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder cell(int position) {
        // The grid sits in row 2 of the outer list. Its cell 0 is the add-photo cell, and photo
        // cells follow it.
        RecyclerView grid = ((TakeProblemAdapter.ViewHolder) holder(activity.recyclerPhotos, 2)).recyclerView;
        return (TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder) holder(grid, position);
    }

    /** Taps the add cell, then the dialog's option (0 pick, 1 camera), and answers with the result. */
    private Intent add(int option, Intent result) {
        cell(0).ivAddPhoto.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        // Robolectric records the activity started for a result instead of launching it.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null result delivers nothing, leaving the caller to answer later, as the camera test
        // does.
        if (result != null) shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        return started;
    }

    private static Intent picked() throws Exception {
        File file = new File(getApplication().getCacheDir(), "knee.jpg");
        // 300 bytes give the upload some content, unlike the empty camera file in the last test.
        Files.write(file.toPath(), new byte[300]);
        ArrayList<Uri> images = new ArrayList<>();
        images.add(Uri.fromFile(file));
        return new Intent().putParcelableArrayListExtra("imagelist", images);
    }

    @Test
    public void showsTheAppointmentsPhotosAndGoesOnToTheNote() {
        start();
        assertEquals(stored(), loaded);
        TextView count = ((TakeProblemAdapter.ViewHolderCount) holder(activity.recyclerPhotos, 1)).tvPhotoCount;
        assertEquals(loaded + (loaded == 1 ? " photo" : " photos"), count.getText().toString());

        activity.btnGoNext.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientNoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((ChatRoomDetailModel) next.getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL")).getAppointmentid());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksImagesUploadsThemAndRemovesOne() throws Exception {
        start();
        Intent pick = add(0, picked());
        assertEquals(MultiImageActivity.class.getName(), pick.getComponent().getClassName());
        // Finishing during an upload is refused: the screen stays open and shows the wait toast.
        activity.finish();
        assertFalse(activity.isFinishing());
        assertEquals("Photos are uploading, please wait.", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> !activity.uploading);
        assertEquals(loaded + 1, stored());

        // With the add cell at 0, the new photo is last, at loaded + 1. Removing it brings both
        // the list and the server back to the baseline.
        cell(loaded + 1).ivRemove.performClick();
        TestServer.waitFor(() -> TakeProblemPhotoActivity.photoList.size() == loaded);
        assertEquals(loaded, stored());
    }

    @Test
    public void theServerRefusesAnEmptyCameraPhoto() throws Exception {
        TestServer.clearFileProviderRoots();
        // A fake camera activity is registered for ACTION_IMAGE_CAPTURE and the camera permission
        // is granted, so the screen finds a camera and starts the capture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "camera";
        shadowOf(getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
        Intent capture = add(1, null);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String name = new File(activity.currentPhotoPath).getName();
        // The output uri must come from the app's file provider and end in the name of the file at
        // currentPhotoPath.
        assertEquals("com.selsator.caremetelemedicine.provider", output.getAuthority());
        assertEquals(name, output.getLastPathSegment());
        // the system recreates the screen while the camera is open
        activity = controller.recreate().get();
        TestServer.waitFor(() -> !activity.adapter.isLoading());
        // The result is delivered directly to the recreated instance. For the toast to name the
        // file, that instance must still know the photo path.
        activity.onActivityResult(12, Activity.RESULT_OK, null); // the camera wrote nothing
        TestServer.waitFor(() -> !activity.uploading);
        // No photo is added to the list or the server, and the toast names the empty file.
        assertEquals(loaded, TakeProblemPhotoActivity.photoList.size());
        assertEquals("The photo file " + name + " is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(loaded, stored());
    }
}
