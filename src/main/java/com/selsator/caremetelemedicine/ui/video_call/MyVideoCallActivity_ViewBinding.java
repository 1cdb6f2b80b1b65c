/*
 * Connects MyVideoCallActivity's Butter Knife fields to the views in its layout. The constructor
 * looks each one up by id and requires it to exist. unbind nulls those fields and hands off to the
 * base binding.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseVideoActivity_ViewBinding;

import butterknife.internal.Utils;

public class MyVideoCallActivity_ViewBinding extends BaseVideoActivity_ViewBinding {
  public MyVideoCallActivity target;

  public MyVideoCallActivity_ViewBinding(MyVideoCallActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bigVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.big_recycler, "field 'bigVideoRecyclerView'", RecyclerView.class);
    target.smallVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.small_recycler, "field 'smallVideoRecyclerView'", RecyclerView.class);
    target.toggleMic = Utils.findRequiredViewAsType(source, R.id.toggle_mic, "field 'toggleMic'", ToggleButton.class);
    target.toggleVideo = Utils.findRequiredViewAsType(source, R.id.toggle_video, "field 'toggleVideo'", ToggleButton.class);
    target.toggleCameraRotate = Utils.findRequiredViewAsType(source, R.id.toggle_camera_rotate, "field 'toggleCameraRotate'", ToggleButton.class);
    target.btnHangUp = Utils.findRequiredViewAsType(source, R.id.button_hangup_call, "field 'btnHangUp'", ImageButton.class);
    // frame_call must exist in the layout, but it is kept only in this local.
    FrameLayout content = Utils.findRequiredViewAsType(source, R.id.frame_call, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyVideoCallActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigVideoRecyclerView = null;
    target.smallVideoRecyclerView = null;
    target.toggleMic = null;
    target.toggleVideo = null;
    target.toggleCameraRotate = null;
    target.btnHangUp = null;

    // Base-class fields are cleared only after this class's own fields.
    super.unbind();
  }
}
