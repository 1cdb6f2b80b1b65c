package app.client.core.screens.problemphoto;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import java.util.List;

import javax.inject.Inject;

import app.client.core.repository.photo.PhotoRepository;

/**
 * State of the problem photo screen: the appointment, the load result and the loaded photos.
 */
public class TakeProblemViewModel extends ViewModel {

    public final PhotoRepository photoRepository;
    /**
     * The screen sets these before loading or uploading; UploadPhotosTask sends both with every
     * upload.
     */
    public int appointmentId;
    public String voucherCode;
    /** Status of the photo load. */
    public MediatorLiveData<Resource<List<PhotoModel>>> resourceLiveData;
    /** The photos the server holds for the appointment, once loaded. */
    public MediatorLiveData<List<PhotoModel>> photosLiveData;

    @Inject
    public TakeProblemViewModel(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }
}
