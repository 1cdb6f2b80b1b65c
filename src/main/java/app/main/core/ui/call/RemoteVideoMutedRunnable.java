/*
 * Applies a remote user's video mute flag to each tile list that exists, leaving the per-tile
 * change to each adapter's setUserVideoMuted.
 */
package app.main.core.ui.call;

import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

/**
 * Shows or hides the "video off" state on the tile of a remote user.
 */
public class RemoteVideoMutedRunnable implements Runnable {
    public final MyVideoCallActivity activity;
    public final int uid;
    public final boolean muted;

    public RemoteVideoMutedRunnable(MyVideoCallActivity activity, int uid, boolean muted) {
        this.activity = activity;
        this.uid = uid;
        this.muted = muted;
    }

    @Override
    public void run() {
        // The null checks let this run before the room has loaded or when there is no small list.
        if (activity.bigAdapter != null) {
            activity.bigAdapter.setUserVideoMuted(uid, muted);
        }
        if (activity.smallAdapter != null) {
            activity.smallAdapter.setUserVideoMuted(uid, muted);
        }
    }
}
