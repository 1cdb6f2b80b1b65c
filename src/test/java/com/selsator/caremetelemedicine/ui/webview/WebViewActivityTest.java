/*
 * Tests that the web view screen loads the address passed in IE_URL and shows IE_TITLE in its
 * toolbar.
 */
package com.selsator.caremetelemedicine.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsGivenAddressAndShowsGivenTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.IE_URL, "https://app.clinic.example/FAQ/Vaccine")
                .putExtra(WebViewActivity.IE_TITLE, "FAQ");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Robolectric's WebView fetches no pages, so the shadow's last loaded url is how the test
        // checks that loadUrl received the given address.
        assertEquals("https://app.clinic.example/FAQ/Vaccine", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("FAQ", activity.toolbar_text.getText().toString());
    }
}
