package com.selsator.caremetelemedicine.feature.editprofile;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.edit_profile.EditProfileActivity;

import app.helper.common.util.AppUtils;

/**
 * Shows the save of the edit profile screen: the spinner while it runs; on success the screen
 * closes with RESULT_OK so that the profile tab reloads; on error the server's message.
 */
public class UpdateProfileObserver implements Observer<Resource<MemberModel>> {

    public final EditProfileActivity activity;

    public UpdateProfileObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<MemberModel> resource) {
        switch (resource.status) {
            case LOADING:
                // The swipe layout's spinner serves as the save indicator.
                activity.swipeRefreshLayout.setRefreshing(true);
                break;
            case SUCCESS:
                activity.swipeRefreshLayout.setRefreshing(false);
                // Keeps the server's saved copy as the screen's member.
                activity.member = resource.data;
                // setResult must come before finish, or the caller does not receive RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case ERROR:
                // The screen stays open, so the user's edits remain for another try.
                activity.swipeRefreshLayout.setRefreshing(false);
                AppUtils.showMessage(resource.message);
                break;
        }
    }
}
