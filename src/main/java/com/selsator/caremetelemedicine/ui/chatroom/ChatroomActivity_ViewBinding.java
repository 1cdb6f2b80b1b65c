/*
 * Binds ChatroomActivity's list, refresh layout, empty-state layout and book-now card from its
 * view, on top of the fields bound by BaseActivity_ViewBinding, and clears them on unbind. The
 * base constructor runs first, so base views are bound before these; unbind clears these fields
 * and only then calls super.unbind.
 */
package com.selsator.caremetelemedicine.ui.chatroom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

public class ChatroomActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChatroomActivity activity;

  public ChatroomActivity_ViewBinding(ChatroomActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.llNoBooking = Utils.findRequiredViewAsType(source, R.id.ll_no_booking, "field 'llNoBooking'", LinearLayout.class);
    activity.cvBookNow = Utils.findRequiredViewAsType(source, R.id.cv_book_now, "field 'cvBookNow'", CardView.class);
  }

  @Override
  public void unbind() {
    ChatroomActivity activity = this.activity;
    // Clearing activity before the fields means a second unbind throws here instead of clearing
    // twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.swipeRefreshLayout = null;
    activity.llNoBooking = null;
    activity.cvBookNow = null;

    super.unbind();
  }
}
