package com.selsator.caremetelemedicine.data.member;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import io.reactivex.functions.Function;

/**
 * Turns a failed member request into an error Resource carrying the server's message (the
 * "message" of its error answer), or the failure's own message when the server gave none.
 */
public class MemberUpdateErrorHandler implements Function<Throwable, Resource<MemberModel>> {

    public final MemberRepository repository;

    public MemberUpdateErrorHandler(MemberRepository repository) {
        this.repository = repository;
    }

    @Override
    public Resource<MemberModel> apply(Throwable error) {
        // Uses the same reader as DoctorRepository, so member and doctor failures show the same
        // text.
        return Resource.error(DoctorRepository.errorMessage(error), null);
    }
}
