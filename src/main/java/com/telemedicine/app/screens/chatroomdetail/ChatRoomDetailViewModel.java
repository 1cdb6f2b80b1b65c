package com.telemedicine.app.screens.chatroomdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import app.helper.common.util.AppUtils;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One booking's chatroom detail, by the appointment id the screen sets.
 */
public class ChatRoomDetailViewModel extends ViewModel {
    public final DoctorRepository repository;
    public int appointmentId;

    private final MutableLiveData<Resource<ChatRoomDetailModel>> detailData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ChatRoomDetailViewModel(DoctorRepository repository) {
        this.repository = repository;
    }

    /** Loading, then the detail (or the failure, which the user is told). */
    public LiveData<Resource<ChatRoomDetailModel>> getDetailData() {
        return detailData;
    }

    public void loadDetail(int appointmentId) {
        detailData.setValue(Resource.loading(detailData.getValue() == null ? null : detailData.getValue().data));
        disposables.add(repository.getChatroomDetail(appointmentId).subscribe(resource -> {
            if (resource.status == Resource.Status.ERROR) {
                AppUtils.showMessage(resource.message);
            }
            detailData.postValue(resource);
        }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
