/*
 * A Retrofit callback for a call reject or miss report that only writes to the log, tagged with
 * the simple class name of the context it was built with. A 2xx answer is logged at debug level,
 * while any other HTTP code and any network failure are logged at error level.
 */
package com.app.main.callbacks;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Logs the server's answer to a call reject/miss report; nothing is retried.
 */
public class RejectCallback implements Callback<String> {
    public final Context context;

    public RejectCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Timber.tag(context.getClass().getSimpleName()).d("call report sent");
        } else {
            // Retrofit counts only 2xx codes as successful, so a 500, for example, is logged as
            // "call report refused: 500".
            Timber.tag(context.getClass().getSimpleName()).e("call report refused: %d", response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Timber.tag(context.getClass().getSimpleName()).e(t, "call report failed");
    }
}
