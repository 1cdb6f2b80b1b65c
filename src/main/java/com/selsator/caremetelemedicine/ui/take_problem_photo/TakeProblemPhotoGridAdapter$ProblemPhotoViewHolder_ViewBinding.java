/*
 * Binds the five views of a grid cell holder, namely the photo, the remove icon, the add icon and
 * two containers, to their ids in the cell, and nulls all five on unbind. The holder's bindItem
 * toggles the two containers and sets listeners on the icons, so every field must be bound before
 * the first bind.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.selsator.caremetelemedicine.R;

import butterknife.internal.Utils;

public class TakeProblemPhotoGridAdapter$ProblemPhotoViewHolder_ViewBinding implements Unbinder {
  public TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder target;

  public TakeProblemPhotoGridAdapter$ProblemPhotoViewHolder_ViewBinding(TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    // clAdd and clImage are alternative containers, and after bindItem only one of them is visible
    // in each cell.
    target.clAdd = Utils.findRequiredViewAsType(source, R.id.cl_add_photo, "field 'clAdd'", ConstraintLayout.class);
    target.clImage = Utils.findRequiredViewAsType(source, R.id.cl_image_view, "field 'clImage'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TakeProblemPhotoGridAdapter.ProblemPhotoViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns any later unbind into an exception instead of a second clear.
    this.target = null;

    target.ivPhoto = null;
    target.ivRemove = null;
    target.ivAddPhoto = null;
    target.clAdd = null;
    target.clImage = null;
  }
}
