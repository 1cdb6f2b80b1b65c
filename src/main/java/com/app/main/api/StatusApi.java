package com.app.main.api;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The user's reachability on the server: each update marks the user as online at that moment.
 */
public interface StatusApi {

    /**
     * The user id is in the path and there is no body.
     */
    @POST("api/users/{userId}/status")
    Call<String> updateStatus(@Path("userId") String userId);
}
