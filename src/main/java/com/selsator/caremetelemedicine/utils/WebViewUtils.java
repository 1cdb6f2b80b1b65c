package com.selsator.caremetelemedicine.utils;

import android.content.Context;
import android.content.Intent;

import com.selsator.caremetelemedicine.ui.webview.WebViewActivity;

/**
 * Opens a web page in the app's web view screen, with its title in the toolbar.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.IE_URL, url);
        intent.putExtra(WebViewActivity.IE_TITLE, title);
        // No flags are added, so the page opens on top of the caller's task.
        context.startActivity(intent);
    }
}
