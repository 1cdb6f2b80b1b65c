/*
 * Exercises the sign-in screen. With the policy box unticked, neither sign-in button proceeds.
 * With it ticked, the Facebook path finds an existing member and the Google path registers a new
 * one. JUnit builds a new instance per test, so the member count and the activity are captured
 * afresh each time. Sign-ins complete asynchronously, so waitForStart polls for the started
 * MainActivity before preferences and the server's members array are checked.
 */
package com.selsator.caremetelemedicine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Size before the test runs; a sign-in that registers a member makes the array one longer, and
     * the new member sits at this index.
     */
    private final int members = TestServer.SERVER.array("members").size();
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    private Intent waitForStart() {
        // A one-element array lets the lambda hand out the intent, since getNextStartedActivity
        // removes what it returns and a second call would miss it.
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void untickedTermsStopsSignInAndSaysWhy() {
        activity.cvFbLogin.performClick();
        activity.cvGoogleLogin.performClick();
        // Runs posted main-thread work so any toast or start caused by the clicks has happened
        // before asserting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_accept_terms), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty user id means no session was stored.
        assertEquals("", AppPreferences.getInstance().getUserId());
    }

    @Test
    public void facebookSignInFindsTheMemberAndOpensMain() {
        // The stand-in's account of this device is the one seeded member 1 signed up with.
        activity.getSharedPreferences("com.facebook.loginbutton.standin", Context.MODE_PRIVATE)
                .edit().putString("user_id", "fb-1001").commit();
        activity.cbPolicy.setChecked(true);
        activity.cvFbLogin.performClick();

        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals("1", prefs.getUserId());
        assertEquals("CM000001", prefs.getUserAppId());
        assertEquals("5f1c0d2a9b7e4c3f8a6d1e2b3c4d5e6f", prefs.getToken());
        // The count is unchanged, so the member was looked up, not registered.
        assertEquals(members, TestServer.SERVER.array("members").size());
    }

    @Test
    public void googleSignInRegistersANewMember() {
        activity.cbPolicy.setChecked(true);
        activity.cvGoogleLogin.performClick();

        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(members + 1, TestServer.SERVER.array("members").size());
        JsonObject member = TestServer.SERVER.array("members").get(members).getAsJsonObject();
        assertEquals(member.get("userAppID").getAsString(), AppPreferences.getInstance().getUserAppId());
        assertEquals(String.valueOf(member.get("id").getAsInt()), AppPreferences.getInstance().getUserId());
        assertEquals(member.get("userToken").getAsString(), AppPreferences.getInstance().getToken());
        // The new member's GoogleID equals the id of the account the client signs in with.
        assertEquals(activity.googleSignInClient.silentSignIn().getResult().getId(), member.get("GoogleID").getAsString());
    }

    @Test
    public void termsTextOpensTermsPage() {
        activity.tvTerms.performClick();
        // The click starts the page at once, so no wait is needed.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://portal.example/TermsOfService", intent.getStringExtra(WebViewActivity.IE_URL));
    }
}
