package com.selsator.caremetelemedicine.feature.editprofile;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.member.MemberRepository;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

/**
 * State of the edit profile screen: the repository it loads and saves through, and the result of
 * the latest load or save, which the screen replaces for each request.
 */
public class EditProfileViewModel extends ViewModel {

    public final MemberRepository repository;
    /**
     * Starts empty. Because the screen swaps in a new one per request, observers must attach to
     * the current instance.
     */
    public MediatorLiveData<Resource<MemberModel>> result = new MediatorLiveData<>();

    /**
     * Built by Dagger through the ViewModel binding.
     */
    @Inject
    public EditProfileViewModel(MemberRepository repository) {
        this.repository = repository;
    }
}
