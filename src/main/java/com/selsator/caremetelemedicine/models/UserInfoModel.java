package com.selsator.caremetelemedicine.models;

/**
 * The sender of a pushed chat message, read from the message's UserInfo JSON.
 */
public class UserInfoModel {
    /**
     * Both may be null, since nothing here sets a default.
     */
    public String from, from_appid;

    public String getFrom() {
        return from;
    }

    public String getFrom_appid() {
        return from_appid;
    }
}
