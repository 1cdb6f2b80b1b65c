/*
 * Mutable Serializable record of a clinic: name, type, phone, township, state, photo, an int ID
 * and a deleted flag. CreatedAt and Accesstime are kept as raw Strings with no date parsing. Every
 * field is public with a plain, unvalidated getter and setter.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class ClinicModel implements Serializable, ChatItem {
    /**
     * Java serialization keys on these exact field names; renaming one changes the computed
     * serialization ID, so copies serialized before the rename no longer load.
     */
    public String CreatedAt,Name,Type,Phone,Township,State,Photo,Accesstime;
    public int ID;
    /**
     * A stored flag only; nothing in this class filters or hides a clinic when it is true.
     */
    public boolean isDeleted;

    public String getAccesstime() {
        return Accesstime;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getState() {
        return State;
    }

    public String getTownship() {
        return Township;
    }

    public String getType() {
        return Type;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setState(String state) {
        State = state;
    }

    public void setTownship(String township) {
        Township = township;
    }

    public void setType(String type) {
        Type = type;
    }
}
