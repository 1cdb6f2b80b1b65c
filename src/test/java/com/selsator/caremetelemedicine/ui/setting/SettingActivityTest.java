/*
 * Tests the video settings screen. It stores resolution index 2 and frame rate index 0, opens the
 * screen and checks that the resolution list and the rate spinner show them. It then picks
 * resolution 0 and rate 1 and reads both indexes back from the shared preferences under their
 * keys.
 */
package com.selsator.caremetelemedicine.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.shared.core.ui.setting.ResolutionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The choices are stored under the keys MyVideoCallActivity.configureEncoding reads (see MyVideoCallActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void showsTheStoredChoicesAndStoresANewOne() {
        AppPreferences.getInstance().setVideoResolutionIndex(2);
        AppPreferences.getInstance().setVideoFrameRateIndex(0);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idling runs posted work, so the adapter's selection and the spinner position are set
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sizes = a.findViewById(R.id.settings_video_resolution);
        Spinner rates = a.findViewById(R.id.settings_video_frame_rate);
        assertEquals(2, ((ResolutionAdapter) sizes.getAdapter()).selected);
        assertEquals(0, rates.getSelectedItemPosition());

        sizes.getChildAt(0).performClick();
        rates.setSelection(1);
        // The spinner's selection callback is posted to the main looper, so the looper must be
        // idled before the new rate is stored. The default of -1 makes a missing key fail rather
        // than pass as index 0.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences stored = AppPreferences.getInstance().preferences;
        assertEquals(0, stored.getInt("DEFAULT_VIDEO_ENC_RESOLUTION_IDX", -1));
        assertEquals(1, stored.getInt("DEFAULT_VIDEO_ENC_FPS_IDX", -1));
    }
}
