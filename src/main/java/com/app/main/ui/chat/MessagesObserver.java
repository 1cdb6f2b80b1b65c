package com.app.main.ui.chat;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.ChatListModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;

/**
 * Shows the loading text while a page is on its way and adds each page that arrives below the
 * messages shown (older messages go up in the reversed list); the newest page scrolls to the
 * bottom.
 */
public class MessagesObserver implements Observer<Resource<ChatListModel>> {
    private final ChatActivity activity;

    public MessagesObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<ChatListModel> resource) {
        // A null value shows nothing.
        if (resource == null) {
            return;
        }
        if (resource.status == Resource.Status.LOADING) {
            activity.showLoading();
            // The loading text stays until the answer comes.
            return;
        }
        activity.hideLoading();
        // A failure only hides the loading text; ErrorObserver shows why. A success without a list
        // adds nothing and leaves isFirstLoad set.
        if (resource.status == Resource.Status.SUCCESS && resource.data.getMessages() != null) {
            activity.chatAdapter.addItems(resource.data.getMessages());
            // Only the newest page scrolls to position 0, the bottom of the reversed list.
            // Clearing the flag makes the next load ask for older pages.
            if (activity.viewModel.isFirstLoad) {
                activity.viewModel.isFirstLoad = false;
                activity.recyclerView.scrollToPosition(0);
            }
        }
    }
}
