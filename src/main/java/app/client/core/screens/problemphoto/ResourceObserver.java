/*
 * Tracks the photo load's status for the screen. LOADING changes nothing, SUCCESS and ERROR both
 * remove the adapter's loading row, and only ERROR also shows its message. The photos themselves
 * reach the screen through photosLiveData.
 */
package app.client.core.screens.problemphoto;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;

import java.util.List;

import app.helper.common.util.AppUtils;

/**
 * Ends the loading row once the photo load answered, and tells a failed load's message.
 */
public class ResourceObserver implements Observer<Resource<List<PhotoModel>>> {

    public final TakeProblemPhotoActivity activity;

    public ResourceObserver(TakeProblemPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<List<PhotoModel>> resource) {
        // Keeps the loading row while the request is still running.
        if (resource.status == Resource.Status.LOADING) {
            return;
        }
        activity.adapter.hideLoading();
        if (resource.status == Resource.Status.ERROR) {
            AppUtils.showMessage(resource.message);
        }
    }
}
