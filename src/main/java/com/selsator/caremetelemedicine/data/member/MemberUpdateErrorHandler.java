package com.selsator.caremetelemedicine.data.member;

import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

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
        String message = error.getMessage();
        if (error instanceof HttpException && ((HttpException) error).response() != null) {
            ResponseBody body = ((HttpException) error).response().errorBody();
            try {
                JsonObject answer = repository.gson.fromJson(body.string(), JsonObject.class);
                if (answer != null && answer.has("message")) {
                    message = answer.get("message").getAsString();
                }
            } catch (Exception ignored) {
                // An error answer that is not the server's JSON keeps the failure's message.
            }
        }
        return Resource.error(message, null);
    }
}
