package com.app.main.ui.chat;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.ChatListModel;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.models.ChatPostBody;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The conversation of the user ({@link #userId}) with one doctor ({@link #doctorAppId}): pages of
 * messages, newest page first, and sending. Answers are handled on the main thread.
 */
public class ChatViewModel extends ViewModel {
    public final DoctorRepository repository;
    public final AppPreferences preferences;
    public String userId;
    public String doctorAppId;
    /** Loading, then each page that arrived (or the failure); created by the screen. */
    public MutableLiveData<Resource<ChatListModel>> messagesLiveData;
    /** The message of each failure; created by the screen. */
    public MutableLiveData<String> errorLiveData;
    /** True until the newest page is shown; set again to start over from the newest page. */
    public boolean isFirstLoad = true;
    /** The older page to ask for next; null when the oldest page is shown. */
    public String nextPageKey;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ChatViewModel(DoctorRepository repository, AppPreferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * Asks for the newest page while {@link #isFirstLoad}, else for the next older page; nothing
     * when no older page is left.
     */
    public void loadMessages() {
        // After the first page, a null key means the oldest page is shown. Repeated scroll calls
        // stop here.
        if (!isFirstLoad && nextPageKey == null) {
            return;
        }
        // Must run on the main thread, after the screen has assigned messagesLiveData.
        messagesLiveData.setValue(Resource.loading(null));
        // A null page key asks for the newest page.
        disposables.add(repository.getMessages(userId, doctorAppId, isFirstLoad ? null : nextPageKey)
                .subscribe(resource -> mainHandler.post(() -> onPage(resource))));
    }

    private void onPage(Resource<ChatListModel> resource) {
        if (resource.status == Resource.Status.SUCCESS) {
            // The answer's page_result is the key of the next older page; null ends paging.
            nextPageKey = resource.data.getPage_result();
        } else {
            // A failure goes to both live data: errorLiveData shows the message, and
            // messagesLiveData ends the loading state.
            errorLiveData.setValue(resource.message);
        }
        messagesLiveData.setValue(resource);
    }

    /** Sends the text from the user to the doctor; the result holds the stored message. */
    public LiveData<Resource<ChatModel>> sendMessage(String text) {
        // Each send has its own live data, starting as loading.
        MutableLiveData<Resource<ChatModel>> result = new MutableLiveData<>(Resource.loading(null));
        ChatPostBody body = new ChatPostBody();
        // The sender is the app id from the preferences, not userId.
        body.setFromAppID(preferences.getUserAppId());
        body.setToAppID(doctorAppId);
        body.setMessageBody(text);
        body.setSentUserType("patient");
        disposables.add(repository.sendMessage(userId, body).subscribe(resource -> mainHandler.post(() -> {
            if (resource.status == Resource.Status.ERROR) {
                errorLiveData.setValue(resource.message);
            }
            result.setValue(resource);
        })));
        return result;
    }

    @Override
    protected void onCleared() {
        // Clearing stops the pending requests. Removing the handler's callbacks drops answers
        // already posted but not yet run, so nothing reaches the live data after this.
        disposables.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
