package com.selsator.caremetelemedicine.data.doctor;

import com.selsator.caremetelemedicine.models.ChatListModel;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.models.ChatPostBody;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.ChatRoomModel;
import com.selsator.caremetelemedicine.models.DoctorDetailModel;
import com.selsator.caremetelemedicine.models.DoctorListModel;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's doctor, chat and chatroom endpoints.
 */
public interface DoctorApiService {

    /** One page (from 1) of the doctors whose name or specialty holds the keyword (all when empty). */
    @GET("api/doctors")
    Flowable<DoctorListModel> searchDoctors(@Query("keyword") String keyword, @Query("page") int page);

    /** The doctor with the clinics where the doctor works and each clinic's schedules. */
    @GET("api/doctors/{id}")
    Flowable<DoctorDetailModel> getDoctorDetail(@Path("id") int doctorId);

    /**
     * One page of the messages between the user and the doctor, newest first; a null page is the
     * newest page, the answer's page_result the next older page (null when none is left).
     */
    @GET("api/chat/messages")
    Flowable<ChatListModel> getMessages(@Query("userid") String userId, @Query("toappid") String doctorAppId,
                                        @Query("page") String page);

    /** Sends a message from the user to the doctor; answers the stored message. */
    @POST("api/chat/messages")
    Flowable<ChatModel> sendMessage(@Query("userid") String userId, @Body ChatPostBody body);

    /** The user's bookings that have a chatroom. */
    @GET("api/chatrooms")
    Flowable<List<ChatRoomModel>> getChatrooms(@Query("userid") String userId);

    /** One booking's chatroom detail, by its appointment id. */
    @GET("api/chatrooms/{appointmentId}")
    Flowable<ChatRoomDetailModel> getChatroomDetail(@Path("appointmentId") int appointmentId);
}
