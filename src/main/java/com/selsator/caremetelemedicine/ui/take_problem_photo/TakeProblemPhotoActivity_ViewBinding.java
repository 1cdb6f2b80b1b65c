package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

/**
 * Binds the photo list and next button after the base class binds its own views.
 */
public class TakeProblemPhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TakeProblemPhotoActivity target12;

  public TakeProblemPhotoActivity_ViewBinding(TakeProblemPhotoActivity target12, View source12) {
    super(target12, source12);

    this.target12 = target12;

    // Each lookup requires the layout to contain a view of the given id and type.
    target12.recyclerPhotos = Utils.findRequiredViewAsType(source12, R.id.recycler_photos, "field 'recyclerPhotos'", RecyclerView.class);
    target12.btnGoNext = Utils.findRequiredViewAsType(source12, R.id.btn_go_next, "field 'btnGoNext'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    TakeProblemPhotoActivity target12 = this.target12;
    if (target12 == null) {
      // A second unbind is rejected since the target is cleared on the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target12 = null;

    target12.recyclerPhotos = null;
    target12.btnGoNext = null;

    super.unbind();
  }
}
