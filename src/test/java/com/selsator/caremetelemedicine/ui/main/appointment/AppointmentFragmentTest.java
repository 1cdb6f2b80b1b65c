/*
 * Opens the appointment tab as member 2 and clicks each card in turn, checking the page URL handed
 * to the web view screen. Cards and pages are parallel arrays, matched by index. The four booking
 * pages end with q=2, the stored user id, while the two how-to pages carry no id.
 */
package com.selsator.caremetelemedicine.ui.main.appointment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.client.core.utils.AppPermissions;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppointmentFragmentTest {

    @Test
    public void eachCardOpensItsPageWithUserId() {
        AppPreferences.getInstance().setUserId("2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPermissions.CAMERA_AND_LOCATION);
        AppPreferences.getInstance().setPopUpStatus(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationView.setCurrentItem(1);
        // Idling commits the tab switch's fragment transaction before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppointmentFragment tab = (AppointmentFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View[] cards = {tab.cvPrivateHospitalBookings, tab.cvPublicHospitalBookings, tab.cvTeleBookings,
                tab.cvCovidVaccineBookings, tab.cvLearnHowToUse, tab.cvLearnHowToUse2};
        String[] pages = {"mybooking/privatehospital?q=2", "mybooking/publichospital?q=2", "mybooking/telemedicine?q=2",
                "mybooking/vaccination?q=2", "howto/appusage", "howto/publichospitalbooking"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            // Each start is taken off the queue right after its click, so a card that started
            // nothing fails here instead of shifting later pairs.
            assertEquals("https://app.clinic.example/" + pages[i], shadowOf(main).getNextStartedActivity().getStringExtra(WebViewActivity.IE_URL));
        }
    }
}
