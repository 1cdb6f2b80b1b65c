/*
 * Carries an appointment id, a voucher code and a list of photo strings as a ChatItem that can
 * also pass through Java serialization.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.List;

public class AddPhotoModel implements ChatItem, Serializable {
    public int appointmentid;
    public String vouchercode;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list. Under Java serialization it must be a serializable List implementation.
     */
    public List<String> photolist;

    public int getAppointmentid() {
        return appointmentid;
    }

    public List<String> getPhotolist() {
        return photolist;
    }

    public String getVouchercode() {
        return vouchercode;
    }

    public void setAppointmentid(int appointmentid) {
        this.appointmentid = appointmentid;
    }

    public void setPhotolist(List<String> photolist) {
        this.photolist = photolist;
    }

    public void setVouchercode(String vouchercode) {
        this.vouchercode = vouchercode;
    }

    @Override
    public String toString() {
        return "AddPhotoModel{" +
                "appointmentid=" + appointmentid +
                ", vouchercode='" + vouchercode + '\'' +
                ", photolist=" + photolist +
                '}';
    }
}
