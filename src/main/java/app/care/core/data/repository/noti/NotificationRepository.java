package app.care.core.data.repository.noti;

import com.selsator.caremetelemedicine.models.NotificationListModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reaches the server's notification endpoints; each answer arrives as a Resource, a failure as an
 * error Resource with its message.
 */
public class NotificationRepository {

    /**
     * Public, so callers can reach endpoints that this class does not wrap.
     */
    public final NotificationApiService apiService;

    @Inject
    public NotificationRepository(NotificationApiService apiService) {
        this.apiService = apiService;
    }

    public Flowable<Resource<NotificationListModel>> getNotifications(String token, int page, int pageSize) {
        // A failure becomes an error item and ends the stream normally, so a LiveData built from
        // it never gets an error signal.
        return apiService.getNotifications(token, page, pageSize)
                .map(Resource::success)
                .onErrorReturn(throwable -> Resource.error(throwable.getMessage(), null))
                .subscribeOn(Schedulers.io());
    }
}
