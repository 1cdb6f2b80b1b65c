/*
 * Serializable note for one appointment, together with its voucher code; it implements ChatItem,
 * so it can appear where ChatItem values are listed.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

/**
 * The patient's note about the problem, one per appointment.
 */
public class PatientNoteModel implements ChatItem, Serializable {
    /**
     * appointmentid is 0 until it is set, and the voucher code and note stay null until they are
     * set.
     */
    public int appointmentid;
    public String vouchercode;
    public String note;

    public int getAppointmentid() {
        return appointmentid;
    }

    public String getNote() {
        return note;
    }

    public String getVouchercode() {
        return vouchercode;
    }

    public void setAppointmentid(int appointmentid) {
        this.appointmentid = appointmentid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVouchercode(String vouchercode) {
        this.vouchercode = vouchercode;
    }
}
