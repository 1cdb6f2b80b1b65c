/*
 * A Retrofit callback for a user status update that only writes to the log, tagged with the simple
 * class name of the context it was built with. A 2xx answer is logged at debug level, while other
 * HTTP codes and network failures are logged at error level.
 */
package com.app.main.callbacks;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Logs the server's answer to a user status update; the next update is the retry.
 */
public class UpdateStatusCallback implements Callback<String> {
    public final Context context;

    public UpdateStatusCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Timber.tag(context.getClass().getSimpleName()).d("status updated");
        } else {
            // Any non-2xx code lands here; a 503, for example, is logged as "status update
            // refused: 503".
            Timber.tag(context.getClass().getSimpleName()).e("status update refused: %d", response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Timber.tag(context.getClass().getSimpleName()).e(t, "status update failed");
    }
}
