package com.selsator.caremetelemedicine.models;

import java.util.Collections;
import java.util.List;

import lib.app.core.model.ChatItem;

/**
 * One state of a list request: in progress, the rows that arrived, or the failure message.
 */
public class RecyclerDataViewModel {
    private final int requestStatus;
    private final List<? extends ChatItem> data;
    private final String message;

    /**
     * requestStatus should be one of the RequestStatus constants; it is not checked here.
     */
    public RecyclerDataViewModel(int requestStatus, List<? extends ChatItem> data, String message) {
        this.requestStatus = requestStatus;
        // Null becomes the shared empty list, so getData never returns null. That list cannot be
        // added to.
        this.data = data == null ? Collections.<ChatItem>emptyList() : data;
        this.message = message;
    }

    public static RecyclerDataViewModel inProgress() {
        return new RecyclerDataViewModel(RequestStatus.IN_PROGRESS, null, null);
    }

    /**
     * success(null) yields an empty list. The list given is kept, not copied.
     */
    public static RecyclerDataViewModel success(List<? extends ChatItem> data) {
        return new RecyclerDataViewModel(RequestStatus.SUCCESS, data, null);
    }

    /**
     * The message may be null; it is passed on as given.
     */
    public static RecyclerDataViewModel failed(String message) {
        return new RecyclerDataViewModel(RequestStatus.FAILED, null, message);
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    /** The rows; empty while in progress or after a failure. */
    public List<? extends ChatItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
