package com.selsator.caremetelemedicine.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

/**
 * Binds the optional toolbar views of every screen; screens' own bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional: layouts without the toolbar include leave both null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_text = Utils.findOptionalViewAsType(source, R.id.toolbar_text, "field 'toolbar_text'", MyanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure below still leaves the binding marked as unbound.
    this.target = null;

    target.toolbar = null;
    target.toolbar_text = null;
  }
}
