package app.main.core.ui.call;

import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import io.agora.rtc.video.VideoCanvas;

/**
 * Removes the tile of a remote user who left. When that was the big tile, or the last small one,
 * every tile goes back to the big list.
 */
public class RemoteUserOfflineRunnable implements Runnable {
    public final MyVideoCallActivity activity;
    public final int uid;

    public RemoteUserOfflineRunnable(MyVideoCallActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        if (activity.bigAdapter == null) {
            return;
        }
        // A null view unbinds the user's video in the engine.
        activity.getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The uid may sit in either list, so both are searched.
        activity.bigAdapter.removeUser(uid);
        if (activity.smallAdapter != null) {
            activity.smallAdapter.removeUser(uid);
        }
        // In viewMode 1 the small list is expected to exist. Losing the big tile or the last small
        // one sends every tile back to the big list.
        if (activity.viewMode == 1 && (activity.bigViewUid == uid || activity.smallAdapter.getItemCount() == 0)) {
            activity.layoutBigVideos();
        }
    }
}
