package com.selsator.caremetelemedicine.data.member;

import com.google.gson.Gson;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reaches the server's member endpoints; each answer arrives as a Resource, a failure as an error
 * Resource with the server's message.
 */
public class MemberRepository {

    public final MemberApiService apiService;
    public final Gson gson;

    @Inject
    public MemberRepository(MemberApiService apiService, Gson gson) {
        this.apiService = apiService;
        this.gson = gson;
    }

    public Flowable<Resource<MemberModel>> getMember(String userId) {
        return apiService.getMember(userId)
                .map(new MemberUpdateMapper(this))
                .onErrorReturn(new MemberUpdateErrorHandler(this))
                .subscribeOn(Schedulers.io());
    }
}
