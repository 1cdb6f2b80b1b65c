/*
 * Listener contract for in-call events; onExtraCallback carries a numeric event type followed by a
 * type-specific list of payload arguments.
 */
package com.selsator.caremetelemedicine.models.video_call;

public interface DuringCallEventHandler extends AGEventHandler {
    void onUserJoined(int uid);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int elapsed);

    void onFirstLocalVideoDecoded();

    void onExtraCallback(final int type, final Object... data);

    void onUserOffline(int uid, int reason);

    void onLocalVideoStreamFail();
}
