/*
 * Receives Agora RTC engine callbacks and fans each one out to the registered AGEventHandler
 * listeners. Listeners are stored as keys of a concurrent map, so registration is idempotent, and
 * adding or removing a listener while a callback is dispatching does not throw. In-call events
 * reach only listeners implementing DuringCallEventHandler, and last-mile probe events reach only
 * BeforeCallEventHandler listeners; a listener implementing both gets both kinds. Many engine
 * events are delivered through onExtraCallback as an int event type plus payload, while some local
 * and remote video states are only logged.
 */
package com.selsator.caremetelemedicine.models.video_call;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Forwards engine callbacks to the registered handlers; the first argument of
 * onExtraCallback is the event type.
 */
public class MyEngineEventHandler extends IRtcEngineEventHandler {

    /**
     * Used as a concurrent set: only the keys matter and the value is always 0. Iterating keySet
     * is weakly consistent, so a listener added or removed mid-dispatch may or may not receive the
     * current event, and the order in which listeners are called is not defined.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();

    /**
     * Registering the same handler again just overwrites its entry, so it is still notified once
     * per event; a null handler makes ConcurrentHashMap throw NullPointerException.
     */
    public void addEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.put(handler, 0);
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {

        }

    @Override
    public void onConnectionLost() {
        // Sends event type 13 with a single payload value of 3; the log line is written once per
        // matching listener, so nothing is logged when none is registered.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(13, 3);
                Timber.d("Connection Lost");
            }
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reasonInt) {
        // Sends event type 19 with the new state first and the reason second, so the listener sees
        // data[0] as the state and data[1] as the reason.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(
                        19, state, reasonInt);
                Timber.d("State " + state + " Reason " + reasonInt);
            }
        }
    }

    @Override
    public void onError(int error) {
        // Event type 9 is shared with onWarning and onStreamMessageError; all three send an int
        // code followed by a String, so a listener cannot tell them apart by type alone.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(
                        9, error, RtcEngine.getErrorDescription(error));
                }
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Sends event type 18 with the new routing value as the only payload.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(
                        18, routing);
            }
        }
    }

    @Override
    public void onWarning(int warn)
    {
        // Uses the same type 9 as onError, but with a fixed text in place of the engine's
        // description of the code.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(
                        9,
                        warn, "Check io.agora.rtc.Constants for details");
            }
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Passed straight through with channel, uid and elapsed unchanged.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {

    }


    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakerInfos, int totalVolume) {
        // A null array returns before dispatch, so listeners never receive a null volume payload.
        if (speakerInfos == null) {
            return;
        }

        // AudioVolumeInfo[] is itself an Object[], so without the cast varargs would spread it and
        // each speaker would arrive as a separate argument; with the cast, data[0] is the whole
        // array.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                // the whole array is passed as a single argument
                ((DuringCallEventHandler) handler).onExtraCallback(
                        8,
                        (Object) speakerInfos);
            }
        }
    }


    @Override
    public void onLocalVideoStateChanged(int localVideoState, int err) {
        // The state and the error are handled by two independent switches, so one call can log
        // both. Only state 2 notifies listeners here; other listed states just log, and unlisted
        // values do nothing.
        switch (localVideoState) {
            case 0: {
                Timber.d("LOCAL_VIDEO_STREAM_STATE_STOPPED");
                break;
            }

            case 1:
                Timber.d("LOCAL_VIDEO_STREAM_STATE_CAPTURING");
                break;

            case 2:
                Timber.d("LOCAL_VIDEO_STREAM_STATE_ENCODING");
                // Fires every time the engine reports state 2, so listeners may get
                // onFirstLocalVideoDecoded more than once.
                for (AGEventHandler handler : mEventHandlerList.keySet()) {
                    if (handler instanceof DuringCallEventHandler) {
                        ((DuringCallEventHandler) handler).onFirstLocalVideoDecoded();
                    }
                }
                break;

            case 3:
                Timber.d("LOCAL_VIDEO_STREAM_STATE_FAILED");
                break;
        }
        // Only error 4 reaches listeners, through onLocalVideoStreamFail; every other listed error
        // code is logged only.
        switch (err) {
            case 0: {
                Timber.d("LOCAL_VIDEO_STREAM_ERROR_OK");
                break;
            }
            case 1:
                Timber.d("LOCAL_VIDEO_STREAM_ERROR_FAILURE");
                break;
            case 2:
                Timber.d("LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION");
                break;
            case 3:
                Timber.d("LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY");
                break;
            case 4:
                Timber.d("LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE");
                for (AGEventHandler handler : mEventHandlerList.keySet()) {
                    if(handler instanceof DuringCallEventHandler) {
                        ((DuringCallEventHandler) handler).onLocalVideoStreamFail();
                    }
                }
                break;
            case 5:
                Timber.d(" LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE");
                break;
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        // Event type 7 sends uid and a muted flag: state 0 with reason 5 gives true, and state 2
        // with reason 6 gives false. For example, uid 42, state 0, reason 5 becomes
        // onExtraCallback(7, 42, true). Any other state and reason pair is ignored without
        // logging.
        switch (state) {
            case 0:
                if (reason == 5) {
                    Timber.d("REMOTE_AUDIO_REASON_REMOTE_MUTED");
                    for (AGEventHandler handler : mEventHandlerList.keySet()) {
                        if(handler instanceof DuringCallEventHandler) {
                            ((DuringCallEventHandler) handler).onExtraCallback(7, uid, true);
                        }
                    }
                }
                break;
            case 2:
                if (reason == 6) {
                    Timber.d("REMOTE_AUDIO_REASON_REMOTE_UNMUTED");
                    for (AGEventHandler handler : mEventHandlerList.keySet()) {
                        if(handler instanceof DuringCallEventHandler) {
                            ((DuringCallEventHandler) handler).onExtraCallback(7, uid, false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats rtcStats) {
        // Sends event type 10 with the stats object for every report, with no filtering by uid.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(10, rtcStats);
            }
        }
    }

    @Override
    public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
        // Event type 6 carries a uid and a video-muted flag. The remote-muted and remote-unmuted
        // reasons send the remote uid, while the reasons logged as local mute and unmute send uid
        // 0 instead. Remote reason 7 becomes onUserOffline, and state 1 becomes
        // onFirstRemoteVideoDecoded.
        switch (state) {
            case 0:
                switch (reason) {
                    case 5:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED");
                        for (AGEventHandler handler : mEventHandlerList.keySet()) {
                            if(handler instanceof DuringCallEventHandler) {
                                ((DuringCallEventHandler) handler).onExtraCallback(6, uid, true);
                            }
                        }
                        break;
                    // The same listener method is also reached from onUserOffline below, so one
                    // departure may be reported through both paths; reason 7 is forwarded as the
                    // reason argument.
                    case 7:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE");
                        for (AGEventHandler handler : mEventHandlerList.keySet()) {
                            if(handler instanceof DuringCallEventHandler) {
                                ((DuringCallEventHandler) handler).onUserOffline(uid,reason);
                            }
                        }
                        break;
                    // Sends uid 0 rather than the callback's uid. As the last case of the inner
                    // switch it needs no break, because control falls out to the outer break.
                    case 3:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_LOCAL_MUTED");
                        for (AGEventHandler handler : mEventHandlerList.keySet()) {
                            if(handler instanceof DuringCallEventHandler) {
                                ((DuringCallEventHandler) handler).onExtraCallback(6, 0, true);
                            }
                        }
                }
                break;
            case 2:
                switch (reason) {
                    case 6:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED");
                        for (AGEventHandler handler : mEventHandlerList.keySet()) {
                            if(handler instanceof DuringCallEventHandler) {
                                ((DuringCallEventHandler) handler).onExtraCallback(6, uid, false);
                            }
                        }
                        break;
                    // Reasons 9 and 2 are only logged and send nothing to listeners.
                    case 9:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_AUDIO_FALLBACK_RECOVERY");
                        break;
                    case 4:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_LOCAL_UNMUTED");
                        for (AGEventHandler handler : mEventHandlerList.keySet()) {
                            if(handler instanceof DuringCallEventHandler) {
                                ((DuringCallEventHandler) handler).onExtraCallback(6, 0, false);
                            }
                        }
                        break;
                    case 2:
                        Timber.d("REMOTE_VIDEO_STATE_REASON_NETWORK_RECOVERY");
                }
                break;
            // Runs on each STARTING report and passes the engine's elapsed time through as the
            // second argument.
            case 1:
                    Timber.d(" REMOTE_VIDEO_STATE_STARTING");
                    for (AGEventHandler handler : mEventHandlerList.keySet()) {
                        if(handler instanceof DuringCallEventHandler) {
                            ((DuringCallEventHandler) handler).onFirstRemoteVideoDecoded(uid,elapsed);
                        }
                    }

                break;
            // Failed and frozen remote video are only logged; listeners are not told.
            case 4:
                Timber.d("REMOTE_VIDEO_STATE_FAILED");
                break;
            case 3:
                Timber.d("REMOTE_VIDEO_STATE_FROZEN");
                break;
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data) {
        // Sends event type 3 with data[0] as the boxed uid and data[1] as the raw byte array. The
        // byte array is not an Object[], so varargs keeps it as one argument.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(
                        3,
                        uid, data);
            }
        }
    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        // Shares type 9 with onError. Masking with 0xFFFFFFFFL widens the uid to a long read as
        // unsigned, so uid -1 is written into the message as 4294967295.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onExtraCallback(9, error, "on stream msg error " + (uid & 0xFFFFFFFFL) + " " + missed + " " + cached);
            }
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Only the uid is forwarded; the elapsed time is dropped.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onUserJoined(uid);
            }
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Forwards the engine's uid and reason unchanged.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onUserOffline(uid,reason);
            }
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        // Probe results go only to listeners that implement BeforeCallEventHandler; in-call
        // listeners never see them.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof BeforeCallEventHandler) {
                ((BeforeCallEventHandler) handler).onLastmileProbeResult(result);
            }
        }
    }

    @Override
    public void onLastmileQuality(final int quality) {
        // Filtered like onLastmileProbeResult: only BeforeCallEventHandler listeners receive the
        // quality value.
        for (AGEventHandler handler : mEventHandlerList.keySet()) {
            if(handler instanceof BeforeCallEventHandler) {
                ((BeforeCallEventHandler) handler).onLastmileQuality(quality);
            }
        }
    }


    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {


    }


    /**
     * Removing a handler that was never added has no effect; a null handler makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }
}
