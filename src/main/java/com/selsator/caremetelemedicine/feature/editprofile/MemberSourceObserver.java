package com.selsator.caremetelemedicine.feature.editprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

/**
 * Hands the member load's answer to the result it was added to, then detaches the one-shot source.
 */
public class MemberSourceObserver implements Observer<Resource<MemberModel>> {

    /**
     * Captured once at construction, so a later swap of the ViewModel's result does not redirect
     * this observer.
     */
    public final MediatorLiveData<Resource<MemberModel>> result;
    public final LiveData<Resource<MemberModel>> source;

    public MemberSourceObserver(EditProfileViewModel viewModel, LiveData<Resource<MemberModel>> source) {
        // The result is kept, not read again later, since the screen makes a new one per request.
        this.result = viewModel.result;
        this.source = source;
    }

    @Override
    public void onChanged(Resource<MemberModel> resource) {
        // Removing first makes the source answer only once.
        result.removeSource(source);
        // Every status passes through unchanged, including an error with its message.
        result.setValue(resource);
    }
}
