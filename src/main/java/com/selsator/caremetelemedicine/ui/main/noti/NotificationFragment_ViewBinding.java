package com.selsator.caremetelemedicine.ui.main.noti;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipetorefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.llNoBooking = Utils.findRequiredViewAsType(source, R.id.ll_no_booking, "field 'llNoBooking'", LinearLayout.class);
    target.ivNotiPlaceHolder = Utils.findRequiredViewAsType(source, R.id.iv_noti_placeholder, "field 'ivNotiPlaceHolder'", ImageView.class);
    target.tvNotiCount = Utils.findRequiredViewAsType(source, R.id.tv_noti_count, "field 'tvNotiCount'", TextView.class);
    LinearLayout llNotificationBackground = Utils.findRequiredViewAsType(source, R.id.ll_notification_background, "field 'llNotificationBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvNotification = null;
    target.llNoBooking = null;
    target.ivNotiPlaceHolder = null;
    target.tvNotiCount = null;
  }
}
