/*
 * Connects TakeProblemPhotoActivity's recyclerPhotos and btnGoNext fields to the views with
 * matching ids after the base binding runs. On unbind it clears these two fields before handing
 * back to the base class.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

public class TakeProblemPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TakeProblemPhotoActivity target;

  public TakeProblemPhotoActivity_ViewBinding(TakeProblemPhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recyclerPhotos'", RecyclerView.class);
    // The view with id btn_go_next must be a MyanTextView, because the field has that type.
    target.btnGoNext = Utils.findRequiredViewAsType(source, R.id.btn_go_next, "field 'btnGoNext'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    TakeProblemPhotoActivity target = this.target;
    if (target == null) {
      // A second unbind throws because target was already nulled.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerPhotos = null;
    target.btnGoNext = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
