/*
 * Opens the profile tab of MainActivity for a fresh member added to the shared server with a name
 * and a photo data URL. It checks what the tab shows, how it reloads and where its cards lead. The
 * test changes the member by writing to the same JsonObject the server holds, then triggers a
 * reload by pull-to-refresh or by an edit result. waitForName waits for the new name. Logout goes
 * through a confirm dialog; answerLogout clicks the chosen button and idles the main looper so the
 * answer takes effect before the assertions.
 */
package com.selsator.caremetelemedicine.ui.main.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import app.client.core.utils.AppPermissions;
import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.edit_profile.EditProfileActivity;
import com.selsator.caremetelemedicine.ui.login.LoginActivity;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Pre-incremented by each setup, so each added member gets a new id, starting at 511.
     */
    static int nextId = 510;
    JsonObject member = new JsonObject();
    MainActivity main;
    ProfileFragment tab;

    @Before
    public void openProfileTab() {
        member.addProperty("id", ++nextId);
        member.addProperty("name", "Profile Tester");
        // a 3x2 PNG
        member.addProperty("photoUrl", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==");
        TestServer.SERVER.array("members").add(member);
        // The tab loads the member by the stored user id.
        AppPreferences.getInstance().setUserId("" + nextId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.CAMERA_AND_LOCATION);
        AppPreferences.getInstance().setPopUpStatus(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the profile tab; idling commits the switch before the container is read.
        main.navigationView.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        tab = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitForName("Profile Tester");
    }

    void waitForName(String name) {
        // Also waiting for the refresh indicator to stop means the load has finished, not just
        // that the name matched.
        TestServer.waitFor(() -> tab.mtvUserName.getText().toString().equals(name) && !tab.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void showsNameAndPhotoFromServerAndVersion() {
        // the placeholder is a vector; the photo a bitmap fitted to the view, 3:2
        TestServer.waitFor(() -> tab.ivProfile.getDrawable() instanceof BitmapDrawable);
        // A 3:2 image fitted to a width of 72 is 72 * 2 / 3 = 48 high.
        assertEquals(72 * 2 / 3, tab.ivProfile.getDrawable().getIntrinsicHeight());
        assertEquals("version 1.0", tab.mtvVersion.getText().toString());
    }

    @Test
    public void pullToRefreshAndSavedEditReload() {
        // Changing the server's copy before onRefresh means the new name can only come from a
        // fresh load.
        member.addProperty("name", "Refreshed");
        tab.swipeRefreshLayout.setRefreshing(true);
        tab.onRefresh();
        waitForName("Refreshed");
        tab.cvEditProfile.performClick();
        // The edit screen is started for a result, which the fragment receives through main.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        member.addProperty("name", "Edited");
        // RESULT_OK makes the fragment reload, which picks up "Edited".
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null); // as EditProfileActivity after a save
        waitForName("Edited");
    }

    @Test
    public void cardsOpenTheirPages() {
        View[] cards = {tab.cvTermsOfService, tab.cvPrivacyPolicy, tab.cvHelpAndSupport};
        String[] urls = {"https://portal.example/TermsOfService", "https://docs.example/privacypolicy", "https://portal.example/HelpAndSupport"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals(urls[i], shadowOf(main).getNextStartedActivity().getStringExtra(WebViewActivity.IE_URL));
        }
    }

    AlertDialog answerLogout(int button) {
        tab.cvLogout.performClick();
        // The dialog is a framework android.app.AlertDialog, the kind ShadowAlertDialog records.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void logoutAsksThenClearsSessionAndOpensLoginOnClearedTask() {
        // Cancelling closes the dialog, keeps the user id and starts nothing.
        assertFalse(answerLogout(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals("" + nextId, AppPreferences.getInstance().getUserId());
        assertNull(shadowOf(main).getNextStartedActivity());
        answerLogout(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", AppPreferences.getInstance().getUserId());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so the check passes whatever other flags are set but
        // fails if either one is missing.
        assertEquals(flags, login.getFlags() & flags);
    }
}
