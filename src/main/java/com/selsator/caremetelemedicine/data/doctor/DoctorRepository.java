/*
 * Each public method passes its arguments unchanged to the matching DoctorApiService call and
 * hands the result to wrap. Wrap maps an answer to a success Resource, turns any failure into an
 * error Resource and subscribes on the io scheduler. errorMessage is public and static, so the
 * member error handler reuses it to pull the server's text out of an HTTP error.
 */
package com.selsator.caremetelemedicine.data.doctor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsator.caremetelemedicine.models.ChatListModel;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.models.ChatPostBody;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.ChatRoomModel;
import com.selsator.caremetelemedicine.models.DoctorDetailModel;
import com.selsator.caremetelemedicine.models.DoctorListModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Reaches the doctor, chat and chatroom endpoints off the main thread; each answer arrives as a
 * success Resource, each failure as an error Resource with the server's message.
 */
public class DoctorRepository {

    public final DoctorApiService apiService;

    @Inject
    public DoctorRepository(DoctorApiService apiService) {
        this.apiService = apiService;
    }

    public Flowable<Resource<DoctorListModel>> searchDoctors(String keyword, int page) {
        return wrap(apiService.searchDoctors(keyword, page));
    }

    public Flowable<Resource<DoctorDetailModel>> getDoctorDetail(int doctorId) {
        return wrap(apiService.getDoctorDetail(doctorId));
    }

    public Flowable<Resource<ChatListModel>> getMessages(String userId, String doctorAppId, String page) {
        return wrap(apiService.getMessages(userId, doctorAppId, page));
    }

    public Flowable<Resource<ChatModel>> sendMessage(String userId, ChatPostBody body) {
        return wrap(apiService.sendMessage(userId, body));
    }

    public Flowable<Resource<List<ChatRoomModel>>> getChatrooms(String userId) {
        return wrap(apiService.getChatrooms(userId));
    }

    public Flowable<Resource<ChatRoomDetailModel>> getChatroomDetail(int appointmentId) {
        return wrap(apiService.getChatroomDetail(appointmentId));
    }

    /**
     * Because onErrorReturn swallows the error, subscribers never get onError; a failure ends the
     * stream after one error Resource with null data.
     */
    private <T> Flowable<Resource<T>> wrap(Flowable<T> answer) {
        return answer.map(Resource::success)
                .onErrorReturn(e -> Resource.<T>error(errorMessage(e), null))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The "message" of an error answer's JSON body, else the body, else the failure's own text: the
     * one reader of the server's error answers.
     */
    public static String errorMessage(Throwable e) {
        // Only an HTTP error that carries a body is read; every other failure, such as a lost
        // connection, falls through to the throwable's own message.
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            String body;
            try {
                // An OkHttp body can be read only once, so its text is kept in body for both the
                // JSON attempt and the fallback.
                body = ((HttpException) e).response().errorBody().string();
            } catch (Exception unreadable) {
                return e.getMessage();
            }
            try {
                // Example: a body of {"message":"Doctor not found"} returns Doctor not found. A
                // body of Unavailable parses as a primitive, so getAsJsonObject throws and the
                // text comes back whole. An empty body parses as JSON null and ends at
                // e.getMessage().
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("message")) {
                    return json.get("message").getAsString();
                }
            } catch (Exception notJson) {
                // the body is plain text
            }
            // A JSON object without a message field is also returned whole.
            return body.isEmpty() ? e.getMessage() : body;
        }
        return e.getMessage();
    }
}
