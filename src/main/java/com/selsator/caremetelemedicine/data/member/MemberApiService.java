package com.selsator.caremetelemedicine.data.member;

import com.selsator.caremetelemedicine.models.MemberModel;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's member endpoints: one member by id, and the update of a member's profile.
 */
public interface MemberApiService {

    /**
     * The id goes in the path; the answer is the member with that id.
     */
    @GET("api/members/{id}")
    Flowable<MemberModel> getMember(@Path("id") String id);

    /** Saves name, phone, gender, age group and photo of the member with the body's id. */
    @PUT("api/members")
    Flowable<MemberModel> updateMember(@Body MemberModel member);
}
