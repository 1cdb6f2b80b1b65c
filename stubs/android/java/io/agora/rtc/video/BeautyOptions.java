// Stand-in for Agora RTC 3.x's io.agora.rtc.video.BeautyOptions, because the Agora video SDK is not
// served here: the face-beautification levels.
package io.agora.rtc.video;

public class BeautyOptions {

    /**
     * All levels are dropped.
     */
    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
    }
}
