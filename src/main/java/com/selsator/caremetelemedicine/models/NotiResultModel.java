package com.selsator.caremetelemedicine.models;

import java.io.Serializable;

/**
 * One notification of the list. CreatedDate is "yyyy-MM-dd HH:mm:ss"; IsRead is false for a
 * notification the user has not seen yet.
 */
public class NotiResultModel implements Serializable {
    public int ID;
    /**
     * All four are kept as text, and CreatedDate is not parsed here.
     */
    public String Title, Body, Type, CreatedDate;
    public boolean IsRead;

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return Body;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public boolean isRead() {
        return IsRead;
    }

    /**
     * Changes only the local copy; nothing here tells the server.
     */
    public void setRead(boolean read) {
        IsRead = read;
    }
}
