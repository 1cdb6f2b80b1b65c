/*
 * Loads the signed-in user's chatroom bookings from DoctorRepository and publishes progress, then
 * the list or the failure, on chatroomLiveData. The screen must create chatroomLiveData before
 * fetchChatrooms is called. Answers are moved to the main thread so that setValue can be used, and
 * only the latest request is kept alive.
 */
package app.telemed.core.screen.chatroom;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.RecyclerDataViewModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's bookings that have a chatroom.
 */
public class ChatroomViewModel extends ViewModel {
    public final DoctorRepository repository;
    public final AppPreferences preferences;
    /** In progress, then the bookings (or the failure); created by the screen. */
    public MutableLiveData<RecyclerDataViewModel> chatroomLiveData;

    /**
     * This scheduler runs work by posting it to a handler on the main looper, because
     * LiveData.setValue must be called on the main thread.
     */
    private final Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    /**
     * Holds only the current request; setting a new one disposes the one before, so a stale answer
     * cannot overwrite a newer one.
     */
    private final SerialDisposable request = new SerialDisposable();

    @Inject
    public ChatroomViewModel(DoctorRepository repository, AppPreferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    /** An answer still on its way (or waiting for the main thread) is dropped. */
    public void fetchChatrooms() {
        chatroomLiveData.setValue(RecyclerDataViewModel.inProgress());
        request.set(repository.getChatrooms(preferences.getUserId()).observeOn(main).subscribe(resource ->
                chatroomLiveData.setValue(resource.status == Resource.Status.SUCCESS
                        ? RecyclerDataViewModel.success(resource.data)
                        : RecyclerDataViewModel.failed(resource.message))));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops a request that is still running from touching the live data after
        // the ViewModel is gone.
        request.dispose();
    }
}
