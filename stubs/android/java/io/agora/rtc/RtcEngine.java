// Stand-in for Agora RTC 3.x's io.agora.rtc.RtcEngine, because the Agora video SDK (a native video
// engine and its cloud service) is not served here. A plain engine with the members the app calls:
// it keeps the settings it is given, joining a channel reports success (with an engine-assigned uid
// when 0 is asked for) and leaving reports the leave, both to the handler given to create(). It
// sends and receives no media and needs no App ID.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RtcEngine {

    public static final int ERR_OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    public static final int ERR_LEAVE_CHANNEL_REJECTED = -18;

    private static final Random UIDS = new Random();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean frontCamera = true;
    private EncryptionConfig encryption;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and handler are required");
        }
        return new RtcEngine(handler);
    }

    public static String getSdkVersion() {
        // A fixed text here, whereas Agora's getSdkVersion gives the version number of the SDK in
        // use.
        return "3.x stand-in";
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case ERR_OK:
                return "No error";
            case ERR_INVALID_ARGUMENT:
                return "Invalid argument";
            case ERR_NOT_READY:
                return "Not ready";
            case ERR_JOIN_CHANNEL_REJECTED:
                return "Join channel rejected";
            case ERR_LEAVE_CHANNEL_REJECTED:
                return "Leave channel rejected";
            default:
                return "Error " + error;
        }
    }

    @SuppressWarnings("MethodName")
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return ERR_OK;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return ERR_OK;
    }

    public synchronized int enableEncryption(boolean enabled, EncryptionConfig config) {
        if (enabled && (config == null || config.encryptionKey == null || config.encryptionKey.isEmpty())) {
            return ERR_INVALID_ARGUMENT;
        }
        encryption = enabled ? config : null;
        return ERR_OK;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = config;
        return ERR_OK;
    }

    public synchronized int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return ERR_OK;
    }

    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) {
            return ERR_INVALID_ARGUMENT;
        }
        if (remote.view == null) {
            remoteCanvases.remove(remote.uid);
        } else {
            remoteCanvases.put(remote.uid, remote);
        }
        return ERR_OK;
    }

    public synchronized int startPreview() {
        if (localCanvas == null) {
            return ERR_NOT_READY;
        }
        previewing = true;
        return ERR_OK;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return ERR_OK;
    }

    /** Joins at once; a uid of 0 lets the engine pick one. Success is reported before returning. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        int joinedUid;
        synchronized (this) {
            if (channelName == null || channelName.isEmpty()) {
                return ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : UIDS.nextInt(Integer.MAX_VALUE - 1) + 1;
            joinedUid = uid;
        }
        // Called on the joining thread with elapsed 0, where Agora reports onJoinChannelSuccess
        // later, on its own callback thread, once the server has let the user in.
        handler.onJoinChannelSuccess(channelName, joinedUid, 0);
        return ERR_OK;
    }

    public int leaveChannel() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (this) {
            if (channel == null) {
                return ERR_OK;
            }
            channel = null;
            uid = 0;
            remoteCanvases.clear();
        }
        // Likewise called on the caller's thread, with a stats object that carries nothing, where
        // Agora reports onLeaveChannel asynchronously with the call's statistics.
        handler.onLeaveChannel(stats);
        return ERR_OK;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return ERR_OK;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return ERR_OK;
    }

    public synchronized int switchCamera() {
        if (!videoEnabled) {
            return ERR_NOT_READY;
        }
        frontCamera = !frontCamera;
        return ERR_OK;
    }

    /** The channel joined, or null. */
    public synchronized String getChannel() {
        return channel;
    }

    /** The configuration last set by setVideoEncoderConfiguration, or null. */
    public synchronized VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return encoderConfiguration;
    }
}
