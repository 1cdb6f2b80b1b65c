package app.client.core.repository.photo;

import com.selsator.caremetelemedicine.models.PhotoModel;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Problem photos of an appointment on the server: listed, uploaded and removed.
 */
public interface PhotoApi {

    /**
     * The voucher code goes along as the "vouchercode" query for every listing.
     */
    @GET("api/appointments/{appointmentId}/photos")
    Flowable<List<PhotoModel>> getPhotos(@Path("appointmentId") int appointmentId, @Query("vouchercode") String voucherCode);

    /** Answers the photos stored from these parts, in their order. */
    @Multipart
    @POST("api/appointments/{appointmentId}/photos")
    Call<List<PhotoModel>> uploadPhotos(@Path("appointmentId") int appointmentId, @Query("vouchercode") String voucherCode,
                                        @Part List<MultipartBody.Part> files);

    /** Answers the photos the appointment still has. */
    @DELETE("api/photos/{id}")
    Call<List<PhotoModel>> removePhoto(@Path("id") int id);
}
