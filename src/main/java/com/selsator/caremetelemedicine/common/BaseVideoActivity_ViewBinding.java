/*
 * Finds the four call controls in the layout and sends each click to the matching handler of the
 * screen. Unbind detaches those listeners and drops the views, then lets the parent binding clear
 * the toolbar fields. Every control must be in the layout when the binding is made, and unbind may
 * run only once.
 */
package com.selsator.caremetelemedicine.common;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

/**
 * Wires the call controls of every call screen to BaseVideoActivity's handlers; the screens' own
 * bindings extend it.
 */
public class BaseVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseVideoActivity target;
  private View viewHangUp, viewMic, viewVideo, viewCameraRotate;

  public BaseVideoActivity_ViewBinding(final BaseVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the layout lacks the id, and the quoted text names the missing
    // handler in that failure's message.
    viewHangUp = Utils.findRequiredView(source, R.id.button_hangup_call, "method 'onHangUpClicked'");
    viewHangUp.setOnClickListener(v -> target.onHangUpClicked());
    viewMic = Utils.findRequiredView(source, R.id.toggle_mic, "method 'onMicClicked'");
    // By the time the listener runs, the toggle has already flipped its checked state, so the
    // state the handler reads is the new one.
    viewMic.setOnClickListener(v -> target.onMicClicked((ToggleButton) v));
    viewVideo = Utils.findRequiredView(source, R.id.toggle_video, "method 'onVideoClicked'");
    viewVideo.setOnClickListener(v -> target.onVideoClicked((ToggleButton) v));
    viewCameraRotate = Utils.findRequiredView(source, R.id.toggle_camera_rotate, "method 'onCameraRotateClicked'");
    viewCameraRotate.setOnClickListener(v -> target.onCameraRotateClicked());
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHangUp.setOnClickListener(null);
    viewHangUp = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewCameraRotate.setOnClickListener(null);
    viewCameraRotate = null;

    // This runs last so the parent clears its own target and the toolbar fields; the parent's null
    // check passes because it keeps a target of its own.
    super.unbind();
  }
}
