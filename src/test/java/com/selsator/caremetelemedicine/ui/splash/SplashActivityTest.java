/*
 * Tests the splash screen's timed hand-off: with no stored user it opens login after about three
 * seconds, and with a stored user id it opens the main screen.
 */
package com.selsator.caremetelemedicine.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.selsator.caremetelemedicine.ui.login.LoginActivity;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each call builds a new splash activity, advances the main looper's clock by the given time
     * and answers the next started activity, or null if none has started.
     */
    private Intent startAndWait(long millis) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutStoredUserOpensLoginAfterThreeSeconds() {
        // Nothing has started at 2900 ms, but login has started by 3100 ms, which bounds the delay
        // between the two.
        assertNull(startAndWait(2900));
        assertEquals(LoginActivity.class.getName(), startAndWait(3100).getComponent().getClassName());
    }

    @Test
    public void withStoredUserOpensMain() {
        // The user id is written under USER_ID_KEY, and commit stores it synchronously before the
        // splash reads it.
        AppPreferences.getInstance().preferences.edit().putString("USER_ID_KEY", "1").commit();
        assertEquals(MainActivity.class.getName(), startAndWait(3100).getComponent().getClassName());
    }
}
