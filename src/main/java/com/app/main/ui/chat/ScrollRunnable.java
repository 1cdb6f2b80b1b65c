package com.app.main.ui.chat;

import com.selsator.caremetelemedicine.ui.chat.ChatActivity;

/**
 * Scrolls the chat to its newest message (position 0 of the reversed list).
 */
public class ScrollRunnable implements Runnable {
    private final ChatActivity activity;

    public ScrollRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing while the list is not set up.
        if (activity.recyclerView != null) {
            activity.recyclerView.scrollToPosition(0);
        }
    }
}
