/*
 * Binds the count row holder's tvPhotoCount field to the view with id tv_photo_count inside the
 * row, and nulls that field on unbind.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.view.View;

import butterknife.Unbinder;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;

import butterknife.internal.Utils;

public class TakeProblemAdapter$ViewHolderCount_ViewBinding implements Unbinder {
  public TakeProblemAdapter.ViewHolderCount target;

  public TakeProblemAdapter$ViewHolderCount_ViewBinding(TakeProblemAdapter.ViewHolderCount target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source, and the quoted field name
    // identifies the field in that failure.
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    TakeProblemAdapter.ViewHolderCount target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means any later unbind throws instead of clearing twice.
    this.target = null;

    target.tvPhotoCount = null;
  }
}
