package com.selsator.caremetelemedicine.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;

/**
 * Shows one web page: the address in IE_URL, the title in IE_TITLE on the toolbar. Links open in
 * the same view.
 */
public class WebViewActivity extends BaseActivity {

    public static final String IE_URL = "IE_URL";
    public static final String IE_TITLE = "IE_TITLE";

    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(getIntent().getStringExtra(IE_TITLE));

        // JavaScript is on for every page loaded here, including pages reached through links.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, link clicks load in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(IE_URL));
    }
}
