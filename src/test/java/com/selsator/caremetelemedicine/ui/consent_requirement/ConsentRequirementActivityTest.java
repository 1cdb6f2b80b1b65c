/*
 * Opens ConsentRequirementActivity with a detail model built in the test, so no server is needed.
 * It checks that each of three cards opens WebViewActivity on its own consultation page and leaves
 * the screen open. Agree then forwards the same model to the photo screen and finishes.
 */
package com.selsator.caremetelemedicine.ui.consent_requirement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.view.View;

import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;
import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentRequirementActivityTest {

    @Test
    public void cardsOpenTheirPagesAndAgreeGoesOnToThePhotos() {
        ChatRoomDetailModel detail = new ChatRoomDetailModel();
        detail.setAppointmentid(1);
        detail.setVouchercode("VC-1001");
        Intent intent = new Intent(getApplication(), ConsentRequirementActivity.class)
                .putExtra("IE_CHAT_ROOM_DETAIL_MODEL", detail);
        ConsentRequirementActivity activity = Robolectric.buildActivity(ConsentRequirementActivity.class, intent).setup().get();

        // Cards and page endings are paired by index.
        View[] cards = {activity.cvLearnMoreConsent, activity.cvPreVisitInformation, activity.cvYourPrivacyProtected};
        String[] pages = {"Learnmore", "seehow", "Privancy"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Only the end of the URL is checked, so the base address can change without breaking
            // this.
            assertTrue(page.getStringExtra(WebViewActivity.IE_URL).endsWith("/Consultation/" + pages[i]));
        }
        // Opening the info pages must not finish the consent screen, so the user can return to it.
        assertFalse(activity.isFinishing());

        activity.btnAgree.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeProblemPhotoActivity.class.getName(), next.getComponent().getClassName());
        // assertSame checks that the activity forwards the model it received rather than a new
        // one.
        assertSame(detail, next.getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL"));
        assertTrue(activity.isFinishing());
    }
}
