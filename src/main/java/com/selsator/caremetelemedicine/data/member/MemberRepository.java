package com.selsator.caremetelemedicine.data.member;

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

    @Inject
    public MemberRepository(MemberApiService apiService) {
        this.apiService = apiService;
    }

    public Flowable<Resource<MemberModel>> getMember(String userId) {
        // Failures become one error Resource, so the stream never errors; the request runs on the
        // io scheduler.
        return apiService.getMember(userId)
                .map(new MemberUpdateMapper(this))
                .onErrorReturn(new MemberUpdateErrorHandler(this))
                .subscribeOn(Schedulers.io());
    }
}
