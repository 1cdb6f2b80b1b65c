/*
 * Binds the grid and select button for MultiImageActivity on top of the fields bound by
 * BaseActivity_ViewBinding, and releases them in reverse.
 */
package com.selsator.caremetelemedicine.ui.multi_image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;

public class MultiImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MultiImageActivity target;

  public MultiImageActivity_ViewBinding(MultiImageActivity target, View source) {
    // The base binding runs first so the shared activity fields are set before this class's own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.btv_select, "field 'select'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    MultiImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.select = null;

    // Base fields are released last, after this class's fields and target are cleared.
    super.unbind();
  }
}
