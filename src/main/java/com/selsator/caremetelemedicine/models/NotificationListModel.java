package com.selsator.caremetelemedicine.models;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's notifications, newest first; Results is empty past the last page.
 */
public class NotificationListModel implements Serializable {
    /**
     * Both default to 0 when the answer leaves them out.
     */
    public int TotalCount, TotalPages;
    /**
     * Null if the answer has no list, so callers check before looping.
     */
    public List<NotiResultModel> Results;

    public List<NotiResultModel> getResults() {
        return Results;
    }
}
