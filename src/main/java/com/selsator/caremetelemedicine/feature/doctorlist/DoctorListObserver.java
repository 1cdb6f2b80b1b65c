package com.selsator.caremetelemedicine.feature.doctorlist;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.DoctorListModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListActivity;

import app.helper.common.util.AppUtils;

/**
 * Puts each page of doctors into the list: page 1 replaces the rows, later pages add to them.
 * The screen's isLoading stays set while a page loads and after the last page, so scrolling asks
 * for no further page.
 */
public class DoctorListObserver implements Observer<Resource<DoctorListModel>> {
    private final DoctorListActivity activity;

    public DoctorListObserver(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<DoctorListModel> resource) {
        // A null value changes nothing.
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
                activity.isLoading = true;
                break;
            case SUCCESS:
                if (activity.viewModel.page == 1) {
                    activity.adapter.clearItems();
                }
                // A page with null results adds no rows, but it still counts toward the last-page
                // check below.
                if (resource.data.getResults() != null) {
                    activity.adapter.addItems(resource.data.getResults());
                }
                // With 3 total pages, after page 2 the check 2 >= 3 is false, so scrolling may
                // load more. After page 3 it stays true. A total of 0 pages also leaves it true.
                activity.isLoading = activity.viewModel.page >= resource.data.getTotalPages();
                break;
            case ERROR:
                // The failed page is asked for again by the next scroll.
                if (activity.viewModel.page > 1) {
                    // Page 3 failing sets page back to 2, so the next scroll asks for 3 again.
                    // Page 1 is never lowered.
                    activity.viewModel.page -= 1;
                }
                // Cleared so that scrolling can retry.
                activity.isLoading = false;
                AppUtils.showMessage(resource.message);
                break;
        }
    }
}
