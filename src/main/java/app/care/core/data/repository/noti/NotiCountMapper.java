package app.care.core.data.repository.noti;

import com.selsator.caremetelemedicine.models.base.Resource;

import io.reactivex.functions.Function;

/**
 * Turns the unread count the server answered with into a successful Resource.
 */
public class NotiCountMapper implements Function<Integer, Resource<Integer>> {

    /**
     * The repository argument is not kept; the count is passed through unchanged.
     */
    public NotiCountMapper(NotificationRepository repository) {
    }

    @Override
    public Resource<Integer> apply(Integer count) {
        // A zero count is still a success, not an empty result.
        return Resource.success(count);
    }
}
