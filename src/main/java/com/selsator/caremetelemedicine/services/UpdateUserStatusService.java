/*
 * Sends the signed-in user's ID to StatusApi.updateStatus each time the service is started, on the
 * IntentService worker thread, and hands the response to UpdateStatusCallback. Injection in
 * onCreate supplies the API and the preferences before any intent is handled.
 */
package com.selsator.caremetelemedicine.services;

import android.app.IntentService;
import android.content.Intent;

import com.app.di.AppInjector;
import com.app.main.api.StatusApi;
import com.app.main.callbacks.UpdateStatusCallback;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import javax.inject.Inject;

import retrofit2.Call;

public class UpdateUserStatusService extends IntentService {

    @Inject
    public StatusApi statusApi;
    @Inject
    public AppPreferences sessionManager;
    public Call<String> statusCall;

    public UpdateUserStatusService() {
        super("UpdateUserStatusService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The intent's contents are not read, so every start sends the same request, and each
        // request replaces statusCall.
        statusCall = statusApi.updateStatus(sessionManager.getUserId());
        statusCall.enqueue(new UpdateStatusCallback(this));
    }
}
