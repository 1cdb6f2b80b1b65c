package app.care.core.data.repository.noti;

import com.selsator.caremetelemedicine.models.base.Resource;

import io.reactivex.functions.Function;

/**
 * Turns a failed unread-count request into an error Resource with the failure's message.
 */
public class NotiCountErrorHandler implements Function<Throwable, Resource<Integer>> {

    /**
     * The repository argument is not kept; the handler needs nothing beyond the throwable.
     */
    public NotiCountErrorHandler(NotificationRepository repository) {
    }

    @Override
    public Resource<Integer> apply(Throwable throwable) {
        // The message may be null, since a Throwable need not carry one.
        return Resource.error(throwable.getMessage(), null);
    }
}
