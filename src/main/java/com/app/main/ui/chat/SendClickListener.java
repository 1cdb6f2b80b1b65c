/*
 * Handles the chat send button. It trims the field's text, ignores blank input, clears the field
 * at once and sends the text through ChatViewModel. It then watches that send's own LiveData until
 * a final status arrives. On success the stored message goes in at position 0, the newest end of
 * the reversed list, and the chat scrolls there; an error is shown through errorLiveData instead.
 */
package com.app.main.ui.chat;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;

/**
 * Sends the typed text (nothing when it is blank), clears the field and shows the stored message
 * as the newest one.
 */
public class SendClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public SendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.etChat.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The field is cleared before the server answers, so text from a failed send is not put
        // back.
        activity.etChat.setText("");
        LiveData<Resource<ChatModel>> result = activity.viewModel.sendMessage(text);
        result.observe(activity, new Observer<Resource<ChatModel>>() {
            @Override
            public void onChanged(Resource<ChatModel> resource) {
                if (resource.status == Resource.Status.LOADING) {
                    return;
                }
                // Removing the observer after the first non-loading value keeps this one-shot
                // observer from staying attached for the rest of the activity's life.
                result.removeObserver(this);
                if (resource.status == Resource.Status.SUCCESS) {
                    activity.chatAdapter.items.add(0, resource.data);
                    activity.chatAdapter.notifyDataSetChanged();
                    // Runs straight away rather than being posted, so it scrolls to position 0
                    // right after the adapter change.
                    new ScrollRunnable(activity).run();
                }
            }
        });
    }
}
