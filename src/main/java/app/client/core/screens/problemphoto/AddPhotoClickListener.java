/*
 * Handles a click on the add photo cell. It first rejects the click while the activity reports an
 * upload. Otherwise a two-item dialog routes to the image picker or to takePhoto, which checks the
 * camera permission, finds a camera app and points it at a new FileProvider file. Results come
 * back to the activity under request codes 11 and 12.
 */
package app.client.core.screens.problemphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.ui.multi_image.MultiImageActivity;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoGridAdapter;

import java.io.IOException;

import app.helper.common.util.AppUtils;

/**
 * The add photo cell: offers picking images (MultiImageActivity, request 11) or taking a photo
 * (camera into a FileProvider file, request 12); refused while an upload runs.
 */
public class AddPhotoClickListener implements View.OnClickListener {

    /** Most images picked at once. */
    public static final int PICK_LIMIT = 10;

    public final TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder holder;

    public AddPhotoClickListener(TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's context must be a TakeProblemPhotoActivity; any other host fails here with
        // a ClassCastException.
        TakeProblemPhotoActivity activity = (TakeProblemPhotoActivity) holder.context;
        if (activity.uploading) {
            AppUtils.showMessage(activity.getString(R.string.uploading_please_wait));
            return;
        }
        CharSequence[] photoOptions = {"Choose Image", "Take Photo"};
        new AlertDialog.Builder(activity)
                .setItems(photoOptions, (dialog, which) -> {
                    // The dialog's order decides the route: index 0 is Choose Image, and any other
                    // index takes a photo.
                    if (which == 0) {
                        Intent intent = new Intent(activity, MultiImageActivity.class);
                        intent.putExtra("IE_LIMIT", PICK_LIMIT);
                        activity.startActivityForResult(intent, 11);
                    } else {
                        takePhoto(activity);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    public void takePhoto(TakeProblemPhotoActivity activity) {
        // Without the camera permission it is asked for; the user taps the option again once granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 12);
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to capture an image, the tap ends silently, with no message.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        try {
            // createImageFile supplies the target file. The authority, package name plus
            // ".provider", must match a FileProvider declared for the app, or getUriForFile throws
            // IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.createImageFile());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Lets the camera app write the picture into the app's file through the content URI.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(takePictureIntent, 12);
        } catch (IOException e) {
            // Only a failure to create the file lands here; no camera is started.
            AppUtils.showMessage(e.getMessage());
        }
    }
}
