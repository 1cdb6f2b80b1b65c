package app.client.core.ui.doctordetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.DoctorDetailModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One doctor with clinics and schedules, by the id the screen sets; the doctor's app id is the one
 * the chat is opened with.
 */
public class DoctorDetailViewModel extends ViewModel {
    public final DoctorRepository repository;
    /**
     * This must be set before requestDoctorInfo; otherwise the id 0 is requested.
     */
    public int infoDoctorId;
    public String appId;

    private final MutableLiveData<Resource<DoctorDetailModel>> doctorInfoRequestMLD = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public DoctorDetailViewModel(DoctorRepository repository) {
        this.repository = repository;
    }

    public void setInfoDoctorId(int infoDoctorId) {
        this.infoDoctorId = infoDoctorId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** Loading, then the doctor's detail (or the failure). */
    public MutableLiveData<Resource<DoctorDetailModel>> getDoctorInfoRequestMLD() {
        return doctorInfoRequestMLD;
    }

    public void requestDoctorInfo() {
        // setValue is allowed here because this is called on the main thread.
        doctorInfoRequestMLD.setValue(Resource.loading(null));
        // postValue, because the answer may arrive on another thread.
        disposables.add(repository.getDoctorDetail(infoDoctorId).subscribe(doctorInfoRequestMLD::postValue));
    }

    @Override
    protected void onCleared() {
        // Disposing stops answers from arriving after the view model is gone.
        disposables.clear();
    }
}
