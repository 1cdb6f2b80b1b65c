/*
 * Holds the call state of one participant: their uid, the SurfaceView showing their video, audio
 * and video mute flags, volume and display name. All fields are public and also have matching
 * getters and setters, so either route changes the same state.
 */
package com.selsator.caremetelemedicine.models.video_call;

import android.view.SurfaceView;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class MyUserVideoModel implements Serializable, ChatItem {
    public static final int DEFAULT_VOLUME = 0;
    public int mUid;
    public SurfaceView mView;
    public boolean isVideoMuted;
    public boolean isAudioMuted;
    public int volume = DEFAULT_VOLUME;
    public String userName;

    /**
     * userName starts as null and volume as DEFAULT_VOLUME (0) until their setters are called.
     */
    public MyUserVideoModel(int mUid, SurfaceView mView, boolean videoMuted, boolean audioMuted) {
        this.mUid = mUid;
        this.mView = mView;
        this.isVideoMuted = videoMuted;
        this.isAudioMuted = audioMuted;
    }

    public String getUserName() {
        return userName;
    }

    public int getVolume() {
        return volume;
    }

    public int getmUid() {
        return mUid;
    }

    public SurfaceView getmView() {
        return mView;
    }

    public boolean isAudioMuted() {
        return isAudioMuted;
    }

    public boolean isVideoMuted() {
        return isVideoMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        isAudioMuted = audioMuted;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoMuted(boolean videoMuted) {
        isVideoMuted = videoMuted;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setmUid(int mUid) {
        this.mUid = mUid;
    }

    public void setmView(SurfaceView mView) {
        this.mView = mView;
    }

    /**
     * The mVideo label prints the video-muted flag and the mVolume label prints the audio-muted
     * flag; volume and userName are not included.
     */
    @Override
    public String toString() {
        return "MyUserVideoModel{" +
                "mUid=" + mUid +
                ", mView=" + mView +
                ", mVideo=" + isVideoMuted +
                ", mVolume=" + isAudioMuted +
                '}';
    }
}
