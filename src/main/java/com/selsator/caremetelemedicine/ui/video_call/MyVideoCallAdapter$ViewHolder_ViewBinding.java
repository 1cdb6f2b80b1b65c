/*
 * Binds the six view fields of a MyVideoCallAdapter.ViewHolder to views looked up by id in a
 * source view, and sets them back to null on unbind. The constructor uses findRequiredViewAsType
 * for each field, so an id that is absent from the layout, or a view of another type, fails right
 * there. unbind works once only: it clears target first, so a second call throws.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class MyVideoCallAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyVideoCallAdapter.ViewHolder target;

  public MyVideoCallAdapter$ViewHolder_ViewBinding(MyVideoCallAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAudioOffIndicator = Utils.findRequiredViewAsType(source,R.id.indicatorAudioOff, "field 'mAudioOffIndicator'", ImageView.class);
    target.mVideoOffIndicator = Utils.findRequiredViewAsType(source,R.id.indicatorVideoOff, "field 'mVideoOffIndicator'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source,R.id.indicator, "field 'mIndicator'", ImageView.class);
    target.defaultAvatar = Utils.findRequiredViewAsType(source,R.id.default_avatar, "field 'defaultAvatar'", ImageView.class);
    target.mMaskView = Utils.findRequiredViewAsType(source,R.id.user_control_mask, "field 'mMaskView'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source,R.id.tv_user_name, "field 'tvUserName'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    MyVideoCallAdapter.ViewHolder target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioOffIndicator = null;
    target.mVideoOffIndicator = null;
    target.mIndicator = null;
    target.defaultAvatar = null;
    target.mMaskView = null;
    target.tvUserName = null;
  }
}
