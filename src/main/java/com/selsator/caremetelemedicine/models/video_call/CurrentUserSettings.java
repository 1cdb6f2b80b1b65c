/*
 * Holds the current user's channel name, encryption key and encryption mode index as public
 * fields.
 */
package com.selsator.caremetelemedicine.models.video_call;

public class CurrentUserSettings {
    public String mChannelName;
    public String mEncryptionKey;
    public int mEncryptionModeIndex;
    public CurrentUserSettings() {
        reset();
    }

    public void reset() {

    }
}
