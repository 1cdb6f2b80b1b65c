/*
 * Serves the notification list as LiveData: each getNotifications call builds a new
 * MediatorLiveData that starts at loading and takes exactly one answer from the repository.
 * notiCountResult is only declared here and is filled from outside.
 */
package app.care.core.ui.main.noti;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.models.NotificationListModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import app.care.core.data.repository.noti.NotificationRepository;

import javax.inject.Inject;

/**
 * Notifications of the signed-in user: the unread count (NotificationFragment fills
 * {@link #notiCountResult} itself) and the list page by page.
 */
public class NotificationViewModel extends ViewModel {

    public final NotificationRepository notificationRepository;
    public MediatorLiveData<Resource<Integer>> notiCountResult;

    @Inject
    public NotificationViewModel(NotificationRepository notificationRepository) {
        this.notificationRepository = notificationRepository;
    }

    /** Loading at once, then the page or the error. */
    public LiveData<Resource<NotificationListModel>> getNotifications(String token, int page, int pageSize) {
        MediatorLiveData<Resource<NotificationListModel>> result = new MediatorLiveData<>();
        // Set before any source is added, so an observer sees loading even before the request
        // starts.
        result.setValue(Resource.loading(null));
        LiveData<Resource<NotificationListModel>> source =
                LiveDataReactiveStreams.fromPublisher(notificationRepository.getNotifications(token, page, pageSize));
        // The publisher is subscribed only while result is observed. Dropping the source after its
        // first answer stops it from re-subscribing, and so re-requesting the page, when an
        // observer goes inactive and comes back.
        result.addSource(source, resource -> {
            result.removeSource(source);
            result.setValue(resource);
        });
        return result;
    }
}
