/*
 * Finds the web view by id in the source view and assigns it to the activity's field, after the
 * base binding's constructor has run. unbind clears that field and then lets the base class
 * unbind.
 */
package com.selsator.caremetelemedicine.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

/**
 * Binds the web view onto the activity after the base class binds the toolbar.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
