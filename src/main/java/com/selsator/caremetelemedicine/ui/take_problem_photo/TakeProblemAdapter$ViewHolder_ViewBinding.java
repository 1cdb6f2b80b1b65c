/*
 * Binds the grid row holder's recyclerView field to the view with id recycler inside the row, and
 * clears it on unbind. The holder's constructor configures that list right after binding, so the
 * field must be set first.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selsator.caremetelemedicine.R;

import butterknife.internal.Utils;

public class TakeProblemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TakeProblemAdapter.ViewHolder target;

  public TakeProblemAdapter$ViewHolder_ViewBinding(TakeProblemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeProblemAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
