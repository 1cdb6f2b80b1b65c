/*
 * A bound service whose onBind returns a LocalBinder; a client in the same process casts it and
 * calls getService to reach this instance directly.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class VideoCallService extends Service {

    public final IBinder binder = new LocalBinder();

    /**
     * The binder hands out the service itself.
     */
    public class LocalBinder extends Binder {
        public VideoCallService getService() {
            return VideoCallService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
