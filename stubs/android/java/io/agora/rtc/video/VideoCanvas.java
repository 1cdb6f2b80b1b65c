// Stand-in for Agora RTC 3.x's io.agora.rtc.video.VideoCanvas, because the Agora video SDK is not
// served here: which view shows which user's video.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int uid;

    /**
     * renderMode is dropped.
     */
    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}
