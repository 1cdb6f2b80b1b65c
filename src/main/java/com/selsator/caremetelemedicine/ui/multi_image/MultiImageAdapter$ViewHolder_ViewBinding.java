/*
 * Binds the image row's background view and ImageView from the row layout, and nulls both on
 * unbind. A second unbind throws.
 */
package com.selsator.caremetelemedicine.ui.multi_image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

public class MultiImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultiImageAdapter.ViewHolder target;

  public MultiImageAdapter$ViewHolder_ViewBinding(MultiImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The background is bound as a plain View, so no type cast is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view_bg, "field 'view'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imageView = null;
  }
}
