package com.health.app.ui.main.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.member.MemberRepository;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

/**
 * The profile tab's data: the signed-in member, fetched from the server.
 */
public class ProfileViewModel extends ViewModel {

    public final MemberRepository repository;

    @Inject
    public ProfileViewModel(MemberRepository repository) {
        this.repository = repository;
    }

    /** A new load of the member for each call; the request starts when the result is observed. */
    public LiveData<Resource<MemberModel>> detail(String userId) {
        // The request starts when the first observer becomes active. Each call returns a new live
        // data and a new request, so keep the returned one.
        return LiveDataReactiveStreams.fromPublisher(repository.getMember(userId));
    }
}
