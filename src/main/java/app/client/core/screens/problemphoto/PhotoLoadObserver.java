package app.client.core.screens.problemphoto;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import java.util.List;

/**
 * Passes the photo load's result on to the view model; the source is dropped once it answered and
 * the photos of a successful load are published.
 */
public class PhotoLoadObserver implements Observer<Resource<List<PhotoModel>>> {

    public final TakeProblemViewModel viewModel;
    public final LiveData<Resource<List<PhotoModel>>> source;

    public PhotoLoadObserver(TakeProblemViewModel viewModel, LiveData<Resource<List<PhotoModel>>> source) {
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public void onChanged(Resource<List<PhotoModel>> resource) {
        // Removed before setting, so only the first answer of this load counts.
        viewModel.resourceLiveData.removeSource(source);
        viewModel.resourceLiveData.setValue(resource);
        if (resource.status == Resource.Status.SUCCESS) {
            // A failed load leaves the shown photos as they were.
            viewModel.photosLiveData.setValue(resource.data);
        }
    }
}
