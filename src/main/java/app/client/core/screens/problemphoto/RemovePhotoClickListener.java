/*
 * Handles the remove mark on a photo cell, again blocked during an upload. A photo with id 0 has
 * never been stored, so it only leaves the screen's list. Otherwise the server delete runs
 * asynchronously, and the photo leaves the screen only on a successful answer. A refusal or
 * network failure keeps it and shows the message.
 */
package app.client.core.screens.problemphoto;

import android.view.View;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoGridAdapter;

import java.util.List;

import app.client.core.repository.photo.PhotoRepository;
import app.helper.common.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Removes a photo: from the server first when it is stored there, then from the screen; refused
 * while an upload runs.
 */
public class RemovePhotoClickListener implements View.OnClickListener {

    public final TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder holder;
    /** Grid position at bind time: photo n sits at n, after the add photo cell. */
    public final int position;
    public final PhotoModel item;

    public RemovePhotoClickListener(TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder holder, int position, PhotoModel item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TakeProblemPhotoActivity activity = (TakeProblemPhotoActivity) holder.context;
        if (activity.uploading) {
            AppUtils.showMessage(activity.getString(R.string.uploading_please_wait));
            return;
        }
        // Ids come from the server: UploadPhotosTask copies stored ids onto new photos, and
        // PhotoListObserver replaces those with id above 0. So 0 marks a photo added here and not
        // yet stored.
        if (item.getId() == 0) {
            removeFromScreen(activity);
            return;
        }
        PhotoRepository repository = activity.viewModel.photoRepository;
        // The answer's list of remaining photos is not used; only whether the call succeeded
        // matters.
        repository.api.removePhoto(item.getId()).enqueue(new Callback<List<PhotoModel>>() {
            @Override
            public void onResponse(Call<List<PhotoModel>> call, Response<List<PhotoModel>> response) {
                activity.runOnUiThread(() -> {
                    if (response.isSuccessful()) {
                        removeFromScreen(activity);
                    } else {
                        // A non-2xx answer is wrapped in HttpException so errorMessage derives its
                        // text the same way as for other failures.
                        AppUtils.showMessage(DoctorRepository.errorMessage(new HttpException(response)));
                    }
                });
            }

            @Override
            public void onFailure(Call<List<PhotoModel>> call, Throwable t) {
                activity.runOnUiThread(() -> AppUtils.showMessage(DoctorRepository.errorMessage(t)));
            }
        });
    }

    public void removeFromScreen(TakeProblemPhotoActivity activity) {
        // By identity, as the list may have shifted since this cell was bound.
        TakeProblemPhotoActivity.photoList.remove(item);
        activity.refreshPhotoList();
    }
}
