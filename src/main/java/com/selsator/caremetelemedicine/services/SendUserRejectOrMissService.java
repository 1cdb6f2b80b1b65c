/*
 * Reports a call room's status from an IntentService worker thread by passing the roomCode and
 * status extras to CallApi.reportStatus. NotificationBroadcastReceiver starts it with the status
 * "rejected".
 */
package com.selsator.caremetelemedicine.services;

import android.app.IntentService;
import android.content.Intent;

import com.app.di.AppInjector;
import com.app.main.api.call.CallApi;
import com.app.main.callbacks.RejectCallback;

import javax.inject.Inject;

public class SendUserRejectOrMissService extends IntentService {


    @Inject
    public CallApi callApi;

    public SendUserRejectOrMissService() {
        super("SendUserRejectOrMissService");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs before any intent is handled, so callApi is set when onHandleIntent uses
        // it.
        AppInjector.inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String roomCode = intent.getStringExtra("roomCode");
            final String status = intent.getStringExtra("status");

            // enqueue is asynchronous, so onHandleIntent returns before RejectCallback receives
            // the response.
            callApi.reportStatus(roomCode, status)
                    .enqueue(new RejectCallback(this));


        }

    }
}
