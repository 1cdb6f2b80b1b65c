/*
 * Connects SplashActivity's progressBar and ivLogo fields to the views with matching ids in the
 * given root view, after the base binding has run, and clears them again on unbind.
 */
package com.selsator.caremetelemedicine.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      // Unbinding is allowed once; a second call finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.ivLogo = null;

    // The base class clears its own bindings only after this class's fields are nulled.
    super.unbind();
  }
}
