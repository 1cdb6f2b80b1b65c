package app.client.core.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.main.MainRepository;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.SaveDeviceModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

/**
 * Main screen's server work: registers the device and sends the push token of the signed-in user.
 */
public class DeviceViewModel extends ViewModel {

    public final MainRepository repository;
    public final MediatorLiveData<Resource<SaveDeviceModel>> saveDeviceResult = new MediatorLiveData<>();

    @Inject
    public DeviceViewModel(MainRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<SaveDeviceModel>> getSaveDeviceResult() {
        return saveDeviceResult;
    }

    /** The answer reaches getSaveDeviceResult(): loading first, then success or error. */
    public void saveDevice(SaveDeviceModel saveDeviceModel) {
        // Loading is set before the request is subscribed, so observers always see loading before
        // the answer.
        saveDeviceResult.setValue(Resource.loading(null));
        LiveData<Resource<SaveDeviceModel>> source = LiveDataReactiveStreams.fromPublisher(repository.saveDevice(saveDeviceModel));
        saveDeviceResult.addSource(source, resource -> {
            // Only the first answer of each request is forwarded. Removing the source also keeps a
            // later saveDevice call from stacking a second source.
            saveDeviceResult.removeSource(source);
            saveDeviceResult.setValue(resource);
        });
    }

    /** The answer, once observed, is the member with the stored push token, or an error. */
    public LiveData<Resource<MemberModel>> saveFirebaseId(String userAppId, String firebaseId) {
        // Each call builds a new LiveData. LiveDataReactiveStreams subscribes only while it is
        // observed, so the request runs once a caller observes it.
        return LiveDataReactiveStreams.fromPublisher(repository.saveFirebaseId(userAppId, firebaseId));
    }
}
