/*
 * Wraps a list of ChatModel messages together with a page_result string for one response.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.List;

public class ChatListModel implements Serializable, ChatItem {
    /**
     * Stored and returned by reference; null until set.
     */
    public List<ChatModel> messages;
    public String page_result;
    public List<ChatModel> getMessages() {
        return messages;
    }

    public String getPage_result() {
        return page_result;
    }

    public void setMessages(List<ChatModel> messages) {
        this.messages = messages;
    }

    public void setPage_result(String page_result) {
        this.page_result = page_result;
    }
}
