package com.telemedicine.app.screens.chatroomdetail;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import app.helper.common.util.AppUtils;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One booking's chatroom detail, by the appointment id the screen sets.
 */
public class ChatRoomDetailViewModel extends ViewModel {
    public final DoctorRepository repository;
    public int appointmentId;

    private final MutableLiveData<Resource<ChatRoomDetailModel>> detailData = new MutableLiveData<>();
    /**
     * Answers are handed to the main thread, where LiveData.setValue must be called. Posting
     * through a Handler on the main looper does that.
     */
    private final Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    private final SerialDisposable request = new SerialDisposable();

    @Inject
    public ChatRoomDetailViewModel(DoctorRepository repository) {
        this.repository = repository;
    }

    /** Loading, then the detail (or the failure, which the user is told). */
    public LiveData<Resource<ChatRoomDetailModel>> getDetailData() {
        return detailData;
    }

    /**
     * An answer still on its way (or waiting for the main thread) is dropped, so that one opening
     * tells a failure once.
     */
    public void loadDetail(int appointmentId) {
        // Keeps the data already shown while loading, so a reload does not blank the screen. On
        // the first load there is none, and null is kept.
        detailData.setValue(Resource.loading(detailData.getValue() == null ? null : detailData.getValue().data));
        // Setting a new subscription disposes the previous one. An earlier request's answer then
        // never reaches detailData after a newer load has started.
        request.set(repository.getChatroomDetail(appointmentId).observeOn(main).subscribe(resource -> {
            if (resource.status == Resource.Status.ERROR) {
                AppUtils.showMessage(resource.message);
            }
            detailData.setValue(resource);
        }));
    }

    @Override
    protected void onCleared() {
        // Stops a pending answer from setting the LiveData or showing a message once the screen is
        // gone.
        request.dispose();
    }
}
