package app.care.core.data.repository.noti;

import com.selsator.caremetelemedicine.models.NotificationListModel;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The server's notification endpoints for the user whose token is sent: how many unread
 * notifications arrived since a time, and the notifications page by page, newest first.
 */
public interface NotificationApiService {

    /** {@code since} is "yyyy-MM-dd HH:mm:ss"; an empty one counts every unread notification. */
    @GET("api/notifications/count")
    Flowable<Integer> getNotiCount(@Header("Authorization") String token, @Query("since") String since);

    /**
     * Page and page size go out as query parameters exactly as given; no bounds are applied here.
     */
    @GET("api/notifications")
    Flowable<NotificationListModel> getNotifications(@Header("Authorization") String token,
                                                     @Query("page") int page, @Query("pageSize") int pageSize);
}
