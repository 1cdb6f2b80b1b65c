/*
 * Binds ChatActivity's four view fields to their layout views by ID, after the base class has
 * bound its own, and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has a different type, and names the field in its message.
 */
package com.selsator.caremetelemedicine.ui.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", MyanEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'loading'", MyanBoldTextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Because the first unbind clears target, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivSend = null;
    target.etChat = null;
    target.loading = null;

    // The base class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
