/*
 * Switches on the status of each device-registration Resource, such as those
 * DeviceViewModel.saveDevice emits (loading, then success or error), and answers with a log line
 * or a message to the user.
 */
package app.client.core.ui.main;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.SaveDeviceModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.main.MainActivity;

import app.helper.common.util.AppUtils;
import timber.log.Timber;

/**
 * Result of the device registration: logged when stored, shown when it failed.
 */
public class SaveDeviceObserver implements Observer<Resource<SaveDeviceModel>> {

    public final MainActivity activity;

    public SaveDeviceObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<SaveDeviceModel> resource) {
        // LOADING has no case, so the loading value saveDevice sets first does nothing; a null
        // resource would throw here.
        switch (resource.status) {
            case SUCCESS:
                // resource.data is read without a null check, so a SUCCESS must carry data.
                Timber.d("device %d saved for %s", resource.data.getId(), resource.data.getUserAppID());
                break;
            case ERROR:
                // showMessage ignores a null or empty message, so an error without text stays
                // silent.
                AppUtils.showMessage(resource.message);
                break;
        }
    }
}
