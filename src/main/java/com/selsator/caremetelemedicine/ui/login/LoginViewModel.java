package com.selsator.caremetelemedicine.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.main.MainRepository;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

/**
 * Sign-in's server work: the member of a Facebook or Google account, found or registered.
 */
public class LoginViewModel extends ViewModel {

    public final MainRepository repository;
    public final MediatorLiveData<Resource<MemberModel>> signInResult = new MediatorLiveData<>();

    @Inject
    public LoginViewModel(MainRepository repository) {
        this.repository = repository;
    }

    /** The answer reaches signInResult: loading first, then success or error. */
    public void signIn(MemberModel member) {
        signInResult.setValue(Resource.loading(null));
        // Each call builds a new source from the repository's publisher, so two quick calls run
        // two requests.
        LiveData<Resource<MemberModel>> source = LiveDataReactiveStreams.fromPublisher(repository.signIn(member));
        signInResult.addSource(source, resource -> {
            // The source is dropped on its first value, so each call delivers one answer after
            // loading. Any later values from the same publisher are ignored.
            signInResult.removeSource(source);
            signInResult.setValue(resource);
        });
    }
}
