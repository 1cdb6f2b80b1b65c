package app.main.core.ui.call;

import android.view.SurfaceView;

import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Gives a remote user who joined a tile showing their video: in the big list, or in the small list
 * (drawn on top) while one tile is big.
 */
public class RemoteUserJoinedRunnable implements Runnable {
    public final MyVideoCallActivity activity;
    public final int uid;

    public RemoteUserJoinedRunnable(MyVideoCallActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        // Before the room is loaded there is no list to hold the tile, so the join is ignored.
        if (activity.bigAdapter == null) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(activity);
        // The surface is bound to the uid before it joins a list, so the tile shows video once
        // drawn. RENDER_MODE_HIDDEN crops to fill.
        activity.getRtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        MyUserVideoModel user = new MyUserVideoModel(uid, surface, false, false);
        // viewMode 1 is the layout with one big tile, so newcomers go to the small list.
        if (activity.viewMode == 1 && activity.smallAdapter != null) {
            // Both z-order flags put small tiles over the big SurfaceView. Without them the big
            // video covers them.
            surface.setZOrderMediaOverlay(true);
            surface.setZOrderOnTop(true);
            activity.smallAdapter.items.add(user);
            activity.smallAdapter.notifyDataSetChanged();
        } else {
            activity.bigAdapter.items.add(user);
            activity.bigAdapter.notifyDataSetChanged();
        }
    }
}
