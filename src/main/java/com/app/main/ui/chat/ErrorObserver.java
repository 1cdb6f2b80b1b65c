/*
 * Shows each message set on ChatViewModel's errorLiveData, after first hiding the chat's loading
 * indicator so it does not stay up after a page load or a send has failed.
 */
package com.app.main.ui.chat;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.ui.chat.ChatActivity;

import app.helper.common.util.AppUtils;

/**
 * Tells the user why loading or sending messages failed.
 */
public class ErrorObserver implements Observer<String> {
    private final ChatActivity activity;

    public ErrorObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        // A null value is skipped, so setting the live data to null shows nothing.
        if (message != null) {
            activity.hideLoading();
            AppUtils.showMessage(message);
        }
    }
}
