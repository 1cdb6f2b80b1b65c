/*
 * Covers the main screen's start-up and navigation as member 1: MainActivity is built with or
 * without camera and location permissions, and shown() reads which fragment fills the container.
 * Without permissions a gate fragment shows and the bottom bar has no items until the permission
 * result arrives. With them, the home tab shows and the four tabs can be switched. Starting also
 * registers this device and the push token on the shared server, which deviceIndex looks up. The
 * notification test expects a dialog on start, while the tab test first stores a true pop-up
 * status.
 */
package com.selsator.caremetelemedicine.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.main.appointment.AppointmentFragment;
import com.selsator.caremetelemedicine.ui.main.home.HomeFragment;
import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;
import com.selsator.caremetelemedicine.ui.main.noti.NotificationFragment;
import com.selsator.caremetelemedicine.ui.main.profile.ProfileFragment;
import com.selsator.caremetelemedicine.ui.setting.SettingActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.client.core.utils.AppPermissions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Static alias for the shared server so device and member records can be read directly.
     */
    private static final StubServer SERVER = TestServer.SERVER;
    private final AppPreferences prefs = AppPreferences.getInstance();

    @Before
    public void signIn() {
        // Member 1's ids are stored before any activity is built, since start-up registers the
        // device under this app id.
        prefs.setUserId("1");
        prefs.setUserAppId("CM000001");
    }

    private MainActivity start(boolean granted) {
        // Permissions are granted before the build so onCreate already sees them; the false branch
        // leaves them ungranted and the gate fragment appears.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.CAMERA_AND_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Pending fragment transactions commit only when the main looper runs, so it is idled
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Index of member 1's device of this model on the server, or -1. */
    private static int deviceIndex() {
        JsonArray devices = SERVER.array("devices");
        for (int i = 0; i < devices.size(); i++) {
            JsonObject d = devices.get(i).getAsJsonObject();
            // A device record counts only if both the app id and Build.MODEL match, so records for
            // other members or models are ignored.
            if ("CM000001".equals(d.get("userAppID").getAsString()) && Build.MODEL.equals(d.get("deviceModel").getAsString())) return i;
        }
        return -1;
    }

    @Test
    public void startRegistersDeviceAndPushToken() {
        JsonObject member = SERVER.array("members").get(0).getAsJsonObject();
        // Clears the push id and drops any existing device record, so the wait below passes only
        // if start-up writes both again.
        member.add("FirebaseID", JsonNull.INSTANCE);
        if (deviceIndex() >= 0) SERVER.array("devices").remove(deviceIndex());
        start(true);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // toString gives the JSON text, a quoted string, so the token is wrapped in quotes;
        // JsonNull prints null and never matches.
        TestServer.waitFor(() -> deviceIndex() >= 0 && member.get("FirebaseID").toString().equals('"' + token + '"'));
    }

    @Test
    public void missingPermissionsShowTheGateUntilGranted() {
        MainActivity activity = start(false);
        NeedPermissionFragment gate = (NeedPermissionFragment) shown(activity);
        assertEquals(0, activity.navigationView.getItemsCount());

        gate.btnPermissions.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity must request exactly this code and permission array, which
        // onRequestPermissionsResult is then called with.
        assertEquals(123, request.requestCode);
        assertArrayEquals(AppPermissions.CAMERA_AND_LOCATION, request.requestedPermissions);

        // Granting in the shadow as well keeps later permission checks consistent with the result
        // delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.CAMERA_AND_LOCATION);
        activity.onRequestPermissionsResult(123, AppPermissions.CAMERA_AND_LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(shown(activity) instanceof HomeFragment);
        // Four items, one per tab fragment listed in the tab test.
        assertEquals(4, activity.navigationView.getItemsCount());
    }

    @Test
    public void gateOpensSettingsWhichLinkToTheAppPageAndItsRadiosStoreTheLanguage() {
        NeedPermissionFragment gate = (NeedPermissionFragment) shown(start(false));
        assertTrue(gate.rbtnEng.isChecked());

        gate.setting.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // The link to the app page is reached as the last child of the view group that holds the
        // frame-rate setting.
        ViewGroup page = (ViewGroup) settings.findViewById(R.id.settings_video_frame_rate).getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The details page is for this app's own package, given as a package: Uri.
        assertEquals(Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName()), intent.getData());

        gate.rbtnMyan.performClick();
        // Each language radio writes its code straight into preferences.
        assertEquals("mm", prefs.getLanguage());
        gate.rbtnEng.performClick();
        assertEquals("en", prefs.getLanguage());
    }

    @Test
    public void notificationPopupOkIsKeptAndOpensNotificationSettings() {
        start(true);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the dialog stores a true pop-up status and opens the system notification
        // settings.
        assertTrue(prefs.getPopUpStatus());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void tabsShowTheirFragmentsAndBackGoesHomeThenLeaves() {
        prefs.setPopUpStatus(true);
        MainActivity activity = start(true);
        assertTrue(shown(activity) instanceof HomeFragment);
        Class<?>[] tabs = {HomeFragment.class, AppointmentFragment.class, NotificationFragment.class, ProfileFragment.class};
        // Index 0 is home, already checked above, so the loop starts at 1; tabs[i] is the fragment
        // class expected at navigation index i.
        for (int i = 1; i < 4; i++) {
            activity.navigationView.setCurrentItem(i);
            assertEquals(tabs[i], shown(activity).getClass());
        }
        // The first back from a non-home tab returns to home and resets the selected tab to 0;
        // only the second back, from home, finishes the activity.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(0, activity.navigationView.getCurrentItem());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
