package app.client.core.screens.problemphoto;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;

import java.util.List;

/**
 * Shows the photos the server holds in place of those shown before, ahead of the photos added on
 * the screen and not stored yet.
 */
public class PhotoListObserver implements Observer<List<PhotoModel>> {

    public final TakeProblemPhotoActivity activity;

    public PhotoListObserver(TakeProblemPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<PhotoModel> photos) {
        // photoList is static and shared by everything on the screen, not owned by this observer.
        List<PhotoModel> photoList = TakeProblemPhotoActivity.photoList;
        // An id above 0 marks a stored photo; those are replaced, while photos with id 0 that are
        // not stored yet stay.
        photoList.removeIf(photo -> photo.getId() > 0);
        // Stored photos go in front, ahead of the ones not sent yet.
        photoList.addAll(0, photos);
        activity.refreshPhotoList();
    }
}
