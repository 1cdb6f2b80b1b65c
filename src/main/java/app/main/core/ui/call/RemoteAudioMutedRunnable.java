/*
 * Carries a uid and a mute flag into work that updates both tile lists: the big adapter applies it
 * through setUserAudioMuted, while the small list is changed here item by item.
 */
package app.main.core.ui.call;

import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

/**
 * Shows or hides the "microphone off" mark on the tile of a remote user.
 */
public class RemoteAudioMutedRunnable implements Runnable {
    public final MyVideoCallActivity activity;
    public final int uid;
    public final boolean muted;

    public RemoteAudioMutedRunnable(MyVideoCallActivity activity, int uid, boolean muted) {
        this.activity = activity;
        this.uid = uid;
        this.muted = muted;
    }

    @Override
    public void run() {
        // Either adapter may still be null (the big one is created only once the room loads), so
        // each is checked on its own.
        if (activity.bigAdapter != null) {
            activity.bigAdapter.setUserAudioMuted(uid, muted);
        }
        if (activity.smallAdapter != null) {
            for (MyUserVideoModel user : activity.smallAdapter.items) {
                // Every small tile with this uid is changed, not just the first.
                if (user.mUid == uid) {
                    user.setAudioMuted(muted);
                }
            }
            // The whole small list is redrawn, even when no tile matched.
            activity.smallAdapter.notifyDataSetChanged();
        }
    }
}
