package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

/**
 * One problem photo of an appointment. A photo not yet stored on the server has id 0; its url is
 * then the local uri it was taken or picked from.
 */
public class PhotoModel implements ChatItem, Serializable {
    /**
     * Stays 0 until the server's stored id is set. Until then photoUrl is a local uri.
     */
    public int id;
    public String photoUrl;

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Set from the server's answer after an upload.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
