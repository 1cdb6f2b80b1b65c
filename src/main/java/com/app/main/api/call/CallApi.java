package com.app.main.api.call;

import com.selsator.caremetelemedicine.models.TbAppointmentModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Video rooms, one per booking, named by the booking's voucher code.
 */
public interface CallApi {

    /** The appointment of the room; 404 for an unknown voucher code. */
    @GET("api/videorooms/{voucherCode}")
    Call<TbAppointmentModel> getRoom(@Path("voucherCode") String voucherCode);

    /** Records how the user ended a call of the room ("rejected" or "missed"). */
    @POST("api/videorooms/{roomCode}/reports")
    Call<String> reportStatus(@Path("roomCode") String roomCode, @Query("status") String status);
}
