/*
 * Opens MainActivity as member 1 with permissions granted and reads the home fragment from the
 * container. It then checks where each home card leads and how the language switch and
 * pull-to-refresh behave. Native screens are identified by the started component, and web pages by
 * the extras passed to WebViewActivity. click returns the start recorded by the application, which
 * getNextStartedActivity removes, so each click is read once.
 */
package com.selsator.caremetelemedicine.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.ui.chatroom.ChatroomActivity;
import com.selsator.caremetelemedicine.ui.covid_vaccination.CovidVaccinationActivity;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListActivity;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.client.core.utils.AppPermissions;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final AppPreferences prefs = AppPreferences.getInstance();
    private HomeFragment home;

    @Before
    public void openHomeTab() {
        TestServer.SERVER.baseUrl();
        prefs.setUserId("1");
        prefs.setUserAppId("CM000001");
        prefs.setPopUpStatus(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.CAMERA_AND_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Intent click(View card) {
        card.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheirScreensOrPages() {
        assertEquals(DoctorListActivity.class.getName(), click(home.cvFindDoctors).getComponent().getClassName());
        assertEquals(ChatroomActivity.class.getName(), click(home.cvAppointmentAndChatroom).getComponent().getClassName());
        assertEquals(CovidVaccinationActivity.class.getName(), click(home.cvCovidVaccination).getComponent().getClassName());
        // The call-doctor page URL ends with the stored app id.
        assertTrue(click(home.cvCallDoctor).getStringExtra(WebViewActivity.IE_URL).endsWith("appid=CM000001"));

        // Ten cards that open WebViewActivity; cvCallDoctor is clicked again here so its title is
        // checked too.
        View[] pages = {home.cvCallDoctor, home.cvHealthArticles, home.cvFindDoctorByHospital, home.cvHomeCare, home.cvPharmacy,
                home.cvViewMedicalRecord, home.cvBookPrivateHospital, home.cvBookPublicHospital, home.cvLearnHowToUse, home.cvLearnHowToUse2};
        Set<String> urls = new HashSet<>();
        for (View card : pages) {
            Intent intent = click(card);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertFalse(intent.getStringExtra(WebViewActivity.IE_TITLE).isEmpty());
            urls.add(intent.getStringExtra(WebViewActivity.IE_URL));
        }
        // A set as large as the card list, ten here, means no two cards share a URL.
        assertEquals(pages.length, urls.size());
    }

    @Test
    public void languageSwitchStoresLanguageAndRefreshStops() {
        // The switch starts checked, and one click stores "mm".
        assertTrue(home.switchLanguage.isChecked());
        home.switchLanguage.performClick();
        assertEquals("mm", prefs.getLanguage());

        home.swipeRefreshLayout.setRefreshing(true);
        home.onRefresh();
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        // After onRefresh the indicator is stopped and the switch is unchecked, matching the
        // stored "mm".
        assertFalse(home.switchLanguage.isChecked());
    }
}
