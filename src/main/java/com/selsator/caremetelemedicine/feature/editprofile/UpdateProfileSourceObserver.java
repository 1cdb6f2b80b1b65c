package com.selsator.caremetelemedicine.feature.editprofile;

import androidx.lifecycle.LiveData;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

/**
 * Hands the profile update's answer to the save result, then detaches the one-shot source.
 */
public class UpdateProfileSourceObserver extends MemberSourceObserver {

    /**
     * Behaves exactly like its parent; only the name tells the save source from the load source.
     */
    public UpdateProfileSourceObserver(EditProfileViewModel viewModel, LiveData<Resource<MemberModel>> source) {
        super(viewModel, source);
    }
}
