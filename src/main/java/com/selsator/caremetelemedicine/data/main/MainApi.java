package com.selsator.caremetelemedicine.data.main;

import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.SaveDeviceModel;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's endpoints for signing in and for the device and push token of a signed-in member.
 */
public interface MainApi {

    /**
     * Finds the member with the body's FacebookID or GoogleID, or registers a new one with it and
     * the body's name; answers with the member, its id, app id and token.
     */
    @POST("api/members/signin")
    Flowable<MemberModel> signIn(@Body MemberModel member);

    /** Registers (or updates) the device of the body's userAppID. */
    @POST("api/devices")
    Flowable<SaveDeviceModel> saveDevice(@Body SaveDeviceModel device);

    /** Stores the body's FirebaseID as the push token of the member with the body's userAppID. */
    @POST("api/members/firebase")
    Flowable<MemberModel> saveFirebaseId(@Body MemberModel member);
}
