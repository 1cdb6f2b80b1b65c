package com.selsator.caremetelemedicine.data.member;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import io.reactivex.functions.Function;

/**
 * Turns the member the server answered with into a successful Resource.
 */
public class MemberUpdateMapper implements Function<MemberModel, Resource<MemberModel>> {

    public MemberUpdateMapper(MemberRepository repository) {
    }

    @Override
    public Resource<MemberModel> apply(MemberModel member) {
        // RxJava 2 never emits null, so the Resource always holds a member.
        return Resource.success(member);
    }
}
