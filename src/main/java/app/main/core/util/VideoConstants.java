package app.main.core.util;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The video sizes and frame rates a call can encode with; the stored
 * DEFAULT_VIDEO_ENC_RESOLUTION_IDX and DEFAULT_VIDEO_ENC_FPS_IDX index these (1 by default). The
 * resolution menu's low, medium and high are indexes 0, 1 and 2, and the entries of
 * R.array.string_array_frame_rate name the frame rates in this order.
 */
public final class VideoConstants {

    /**
     * Indexes 0, 1 and 2 are low, medium and high. The default index 1 is 640x480.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720
    };

    /**
     * The default index 1 is 24 fps. Adding a rate needs a matching entry in
     * R.array.string_array_frame_rate.
     */
    public static final VideoEncoderConfiguration.FRAME_RATE[] VIDEO_FRAME_RATES = {
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
    };

    private VideoConstants() {
    }
}
