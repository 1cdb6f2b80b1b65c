/*
 * Loads a native library when the class initializes, which backs the native key method, and holds
 * shared video beauty settings.
 */
package com.selsator.caremetelemedicine.util;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;

public class Constant {

    public native String getApiKey();

    static {
        try {
            // Calling a static method forces RtcEngine class initialization first; any failure is
            // swallowed.
            RtcEngine.getSdkVersion();
        } catch (Throwable e) {
            // ignored
        }
        // Runs during class initialization, so it completes before the native getApiKey can be
        // called.
        System.loadLibrary("libnative-lib");
    }

    public static final BeautyOptions beautyOptions = new BeautyOptions(
            1,  // Lightening contrast level
            0.7f,  // Lightening level
            0.5f,    // Smoothness level
            0.1f    // Redness level
    );
}
