package com.selsator.caremetelemedicine.common;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.selsator.caremetelemedicine.CareMeApplication;
import com.selsator.caremetelemedicine.models.video_call.AGEventHandler;
import com.selsator.caremetelemedicine.models.video_call.EngineConfig;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * A call screen: the video engine of its call (made on first use, reporting to the application's
 * engine event handler, with which a screen that handles engine events is registered from its
 * start), the call's engine settings, the local preview and the call controls (hang up, microphone
 * and camera off, camera switch).
 */
public abstract class BaseVideoActivity extends BaseActivity {

    /** The action bar, when the screen has one. */
    public ActionBar actionsPanel;

    private RtcEngine rtcEngine;
    /**
     * Reset in cleanupCall, so the next call starts from fresh settings.
     */
    private final EngineConfig engineConfig = new EngineConfig();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the layout's initView so no event of the call is missed.
        if (this instanceof AGEventHandler) {
            // Only screens that handle engine events register; the cast is covered by the
            // instanceof check.
            getBaseApplication().engineEventHandler.addEventHandler((AGEventHandler) this);
        }
        super.onCreate(savedInstanceState);
    }

    public CareMeApplication getBaseApplication() {
        return (CareMeApplication) getApplication();
    }

    public RtcEngine getRtcEngine() {
        // Created on first use and then kept for this screen.
        if (rtcEngine == null) {
            try {
                // Any failure to create becomes an IllegalStateException, so callers get an engine
                // or an exception, never null.
                rtcEngine = RtcEngine.create(getApplicationContext(), null, getBaseApplication().engineEventHandler);
            } catch (Exception e) {
                throw new IllegalStateException("The video engine could not start", e);
            }
        }
        return rtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    /** With start, shows the local camera in view for uid; without, stops the local preview. */
    public void setupLocalVideo(boolean start, SurfaceView view, int uid) {
        if (start) {
            // RENDER_MODE_HIDDEN fills the view, cropping the camera image where the aspect ratios
            // differ.
            getRtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            getRtcEngine().startPreview();
        } else {
            getRtcEngine().stopPreview();
        }
    }

    /** Leaves the call's channel. */
    public void cleanupCall() {
        // Creates the engine if none was made yet, since it goes through getRtcEngine.
        getRtcEngine().leaveChannel();
        engineConfig.reset();
    }

    /** Called when the call controls hide; screens move their views back. */
    public void onControlsHidden() {
    }

    /** Called when the call controls show; screens make room for them. */
    public void onControlsShown() {
    }

    public void onHangUpClicked() {
        // Only finishes the screen; leaving the channel is cleanupCall's job.
        finish();
    }

    /** Checked mutes the microphone. */
    public void onMicClicked(ToggleButton button) {
        // A ToggleButton flips before its click listener runs, so isChecked is already the new
        // state.
        getRtcEngine().muteLocalAudioStream(button.isChecked());
    }

    /** Checked stops sending the camera's video. */
    public void onVideoClicked(ToggleButton button) {
        getRtcEngine().muteLocalVideoStream(button.isChecked());
    }

    public void onCameraRotateClicked() {
        getRtcEngine().switchCamera();
    }
}
