package com.selsator.caremetelemedicine.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the splash views onto the activity after the base class binds its own.
 */
public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SplashActivity target11;

  public SplashActivity_ViewBinding(SplashActivity target11, View source11) {
    super(target11, source11);

    this.target11 = target11;

    // Looks up each view by id; the label string names the field for error reporting.
    target11.progressBar = Utils.findRequiredViewAsType(source11, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target11.ivLogo = Utils.findRequiredViewAsType(source11, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target11 = this.target11;
    if (target11 == null) {
      // A second unbind is rejected because the target reference is cleared on the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target11 = null;

    // Nulls the view fields so the activity no longer holds the inflated views.
    target11.progressBar = null;
    target11.ivLogo = null;

    super.unbind();
  }
}
