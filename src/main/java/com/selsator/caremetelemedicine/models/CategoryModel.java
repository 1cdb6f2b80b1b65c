/*
 * Holds one content item tied to a hospital: name, category, access time, HTML body, photo
 * references, web link, description and extra HTML, plus a deleted flag. It is the element type of
 * ArticleModel results. It can be built empty and filled by setters, or filled all at once through
 * the twelve-argument constructor.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class CategoryModel implements Serializable, ChatItem {
    public int id;
    public String name;
    public int hospitalID;
    public String category;
    public String accesstime;
    /**
     * Raw HTML held as a string; no escaping or parsing happens in this class.
     */
    public String bodyHtml;
    /**
     * The getter isDeleted() and setter setDeleted(boolean) follow bean naming for a property
     * called deleted, while the public field itself is named isDeleted.
     */
    public boolean isDeleted;
    public String photo;
    /**
     * photo and photoUrl are two separate strings; nothing here derives one from the other.
     */
    public String photoUrl;
    public String webUrl;
    public String description;
    public String customHtml;

    /**
     * Leaves the ints at 0, the flag false and every string null.
     */
    public CategoryModel() {}

    public String getAccesstime() {
        return accesstime;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomHtml() {
        return customHtml;
    }

    public String getDescription() {
        return description;
    }

    public int getHospitalID() {
        return hospitalID;
    }

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAccesstime(String accesstime) {
        this.accesstime = accesstime;
    }

    public void setBodyHtml(String bodyHtml) {
        this.bodyHtml = bodyHtml;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomHtml(String customHtml) {
        this.customHtml = customHtml;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHospitalID(int hospitalID) {
        this.hospitalID = hospitalID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Arguments map by position, and eight of the last nine are Strings. Swapping two of them, say
     * photo and photoUrl, compiles and stores each value in the other's field.
     */
    public CategoryModel(int id,
                         String name,
                               int hospitalID,
                               String category,
                               String accesstime,
                               String bodyHtml,
                               boolean isDeleted,
                               String photo,
                               String photoUrl,
                               String webUrl,
                               String description,
                               String customHtml) {
        this.id = id;
        this.name=name;
        this.hospitalID = hospitalID;
        this.category = category;
        this.accesstime = accesstime;
        this.bodyHtml = bodyHtml;
        this.isDeleted = isDeleted;
        this.photo = photo;
        this.photoUrl = photoUrl;
        this.webUrl = webUrl;
        this.description = description;
        this.customHtml = customHtml;
    }
}
