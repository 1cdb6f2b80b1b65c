/*
 * Listener contract for pre-call network checks, receiving last-mile quality scores and detailed
 * probe results.
 */
package com.selsator.caremetelemedicine.models.video_call;

import io.agora.rtc.IRtcEngineEventHandler;

public interface BeforeCallEventHandler extends AGEventHandler {
    void onLastmileQuality(final int quality);

    void onLastmileProbeResult(final IRtcEngineEventHandler.LastmileProbeResult result);
}
