package app.client.core.repository.photo;

import com.google.gson.JsonParser;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reaches the problem photos of an appointment on the server.
 */
public class PhotoRepository {

    public final PhotoApi api;

    @Inject
    public PhotoRepository(PhotoApi api) {
        this.api = api;
    }

    /** The server's message for a failed call, else the failure's own. */
    public String errorMessage(Throwable error) {
        if (error instanceof HttpException) {
            return errorMessage(((HttpException) error).response());
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }

    /** The server's message of a refused call, else its status line. */
    public String errorMessage(Response<?> response) {
        try (ResponseBody body = response.errorBody()) {
            return JsonParser.parseString(body.string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception notJson) {
            return "HTTP " + response.code() + " " + response.message();
        }
    }
}
