/*
 * Checks the web links behind CovidVaccinationActivity's four cards. The app id and token are
 * stored in AppPreferences before the activity is built. English gives lg=eng in the booking link.
 */
package com.selsator.caremetelemedicine.ui.covid_vaccination;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CovidVaccinationActivityTest {

    /**
     * The card's context is the activity, which is what lets its started intent be read from the
     * activity's shadow.
     */
    String open(View card) {
        card.performClick();
        return shadowOf((CovidVaccinationActivity) card.getContext()).getNextStartedActivity().getStringExtra(WebViewActivity.IE_URL);
    }

    @Test
    public void fourPagesCarryAppIdLanguageAndToken() {
        AppPreferences session = AppPreferences.getInstance();
        session.setUserAppId("CM000001");
        session.setToken("tok1");
        CovidVaccinationActivity a = Robolectric.buildActivity(CovidVaccinationActivity.class).setup().get();
        View[] cards = {a.cvAppointment, a.cvBookingAndRecords, a.cvPayments, a.cvFaq};
        // Only the booking link carries the language, source, booking type and token parameters.
        // The others carry the app id at most.
        String[] pages = {"VaccineBooking/index?appid=CM000001&lg=eng&source=online&bookingtype=ANDROID&IsCovid=1&tk=tok1",
                "vaccineuser/index?appid=CM000001&bktype=vaccination", "vaccinepayments/index?appid=CM000001", "FAQ/Vaccine"};
        for (int i = 0; i < cards.length; i++) {
            assertEquals("https://app.clinic.example/" + pages[i], open(cards[i]));
        }
        // any language but English asks for the Unicode pages
        session.setLanguage("mm");
        // A new activity is built after the language change, and its booking link is checked.
        a = Robolectric.buildActivity(CovidVaccinationActivity.class).setup().get();
        assertTrue(open(a.cvAppointment).contains("&lg=un&"));
    }
}
