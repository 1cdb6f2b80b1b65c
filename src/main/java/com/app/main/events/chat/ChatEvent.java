package com.app.main.events.chat;

/**
 * A chat message pushed while ChatActivity is visible: {@code message} is the push body, the
 * ChatModel as JSON.
 */
public class ChatEvent {
    /**
     * Kept as raw JSON; the receiver turns it into a ChatModel.
     */
    public final String message;

    public ChatEvent(String message) {
        this.message = message;
    }
}
