/*
 * Holds the local uid and channel; reset clears only the channel.
 */
package com.selsator.caremetelemedicine.models.video_call;

public class EngineConfig {
    public int mUid;
    public String mChannel;

    public void reset() {
        mChannel = null;
    }
}
