/*
 * Binds the four view fields of a MyVideoCallSmallAdapter.ViewHolder to views looked up by id in a
 * source view, and nulls them on unbind. A required view that is missing or of the wrong type
 * fails in the constructor.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

public class MyVideoCallSmallAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyVideoCallSmallAdapter.ViewHolder target;

  public MyVideoCallSmallAdapter$ViewHolder_ViewBinding(MyVideoCallSmallAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAudioOffIndicator = Utils.findRequiredViewAsType(source,R.id.indicatorAudioOff, "field 'mAudioOffIndicator'", ImageView.class);
    target.mVideoOffIndicator = Utils.findRequiredViewAsType(source,R.id.indicatorVideoOff, "field 'mVideoOffIndicator'", TextView.class);
    target.defaultAvatar = Utils.findRequiredViewAsType(source,R.id.default_avatar, "field 'defaultAvatar'", ImageView.class);
    target.mMaskView = Utils.findRequiredViewAsType(source,R.id.user_control_mask, "field 'mMaskView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoCallSmallAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAudioOffIndicator = null;
    target.mVideoOffIndicator = null;
    target.defaultAvatar = null;
    target.mMaskView = null;
  }
}
