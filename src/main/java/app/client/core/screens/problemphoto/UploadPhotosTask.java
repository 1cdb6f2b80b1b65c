package app.client.core.screens.problemphoto;

import android.net.Uri;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import app.client.core.repository.photo.PhotoRepository;
import app.helper.common.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Uploads newly added photos of the screen's appointment, off the main thread. Stored photos take
 * the server's ids; photos the server refused leave the screen with its message. Either way the
 * screen leaves its uploading state.
 */
public class UploadPhotosTask implements Runnable {

    public final TakeProblemPhotoActivity activity;
    public final ArrayList<PhotoModel> photos;

    public UploadPhotosTask(TakeProblemPhotoActivity activity, ArrayList<PhotoModel> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void run() {
        // Runs off the main thread, because execute blocks and every file is read in full.
        PhotoRepository repository = activity.viewModel.photoRepository;
        String error = null;
        try {
            // All parts are built before any call, so a file that cannot be read means nothing is
            // sent.
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (PhotoModel photo : photos) {
                parts.add(part(photo));
            }
            // An empty pick has nothing to send.
            if (!parts.isEmpty()) {
                Response<List<PhotoModel>> response = repository.api
                        .uploadPhotos(activity.viewModel.appointmentId, activity.viewModel.voucherCode, parts).execute();
                if (response.isSuccessful()) {
                    List<PhotoModel> stored = response.body();
                    // Ids are matched by position, as the server answers the stored photos in the
                    // order of the parts. Example: the third part sent gets the id of the third
                    // photo answered.
                    for (int i = 0; i < photos.size(); i++) {
                        photos.get(i).setId(stored.get(i).getId());
                    }
                } else {
                    error = DoctorRepository.errorMessage(new HttpException(response));
                }
            }
        } catch (IOException | RuntimeException e) {
            // A failed read or call ends the upload like a refusal, never with the screen stuck.
            error = DoctorRepository.errorMessage(e);
        }
        // Copied into an effectively final local so the lambda can use it.
        String message = error;
        activity.runOnUiThread(() -> {
            if (message != null) {
                // On failure the whole batch leaves the shared list, not just the photos that
                // failed.
                TakeProblemPhotoActivity.photoList.removeAll(photos);
                activity.refreshPhotoList();
                AppUtils.showMessage(message);
            }
            activity.setUploadingState(true);
        });
    }

    /** The photo's file as a "file" part, read through the content resolver. */
    public MultipartBody.Part part(PhotoModel photo) throws IOException {
        Uri uri = Uri.parse(photo.getPhotoUrl());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            // The whole file is held in memory as one byte array before it is sent.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String name = uri.getLastPathSegment();
        // The content type is guessed from the extension of the last path segment.
        RequestBody body = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(name)), bytes.toByteArray());
        return MultipartBody.Part.createFormData("file", name, body);
    }
}
