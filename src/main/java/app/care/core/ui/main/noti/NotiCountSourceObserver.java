package app.care.core.ui.main.noti;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.base.Resource;

/**
 * Passes the one answer of an unread-count request on to the view model's result and stops
 * listening to the request.
 */
public class NotiCountSourceObserver implements Observer<Resource<Integer>> {

    public final NotificationViewModel viewModel;
    public final LiveData<Resource<Integer>> source;

    public NotiCountSourceObserver(NotificationViewModel viewModel, LiveData<Resource<Integer>> source) {
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public void onChanged(Resource<Integer> resource) {
        // The source is dropped before the value is set, so only the first answer of this request
        // reaches the result.
        viewModel.notiCountResult.removeSource(source);
        viewModel.notiCountResult.setValue(resource);
    }
}
