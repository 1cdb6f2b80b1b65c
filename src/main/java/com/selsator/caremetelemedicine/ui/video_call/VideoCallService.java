package com.selsator.caremetelemedicine.ui.video_call;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * A bound service that returns the same binder object to every client.
 */
public class VideoCallService extends Service {

    public final IBinder binder = new LocalBinder();

    /**
     * The binder carries no methods of its own.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
