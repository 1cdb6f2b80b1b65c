/*
 * Mutable record of one appointment's details: doctor, hospital, patient, booking and voucher
 * values, plus a fill flag. Every field is public and also has a plain getter and setter, so
 * callers may write either way, and nothing is validated. Unset ints read as 0, booleans as false
 * and Strings as null. The class is both Serializable and a ChatItem, so one instance can be
 * passed wherever either type is expected.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized before the change fail to deserialize.
 */
public class ChatRoomModel implements Serializable, ChatItem {

    /**
     * The three patientage ints are stored and returned separately; nothing here combines them or
     * checks their ranges, so a negative or out-of-range value is kept exactly as given.
     */
    public int appointmentid, bookingnumber, patientage, patientageday, patientagemonth;
    /**
     * Strings are stored as given; appointmentdate is plain text rather than a parsed date, so no
     * format or time zone is checked here.
     */
    public String doctorname, doctorspecialty, appointmentdate, status, patientname, patientphone,vouchercode,
            hospitalname, hospitalphone, weburl,voucherCode;
    /**
     * Defaults to false until setFillInfo or a direct write sets it; its getter is isFillInfo()
     * rather than a get-prefixed name.
     */
    public boolean isFillInfo;

    public String getAppointmentdate() {
        return appointmentdate;
    }

    public int getAppointmentid() {
        return appointmentid;
    }

    public int getBookingnumber() {
        return bookingnumber;
    }


    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorspecialty() {
        return doctorspecialty;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getHospitalphone() {
        return hospitalphone;
    }

    public int getPatientage() {
        return patientage;
    }

    public int getPatientageday() {
        return patientageday;
    }

    public int getPatientagemonth() {
        return patientagemonth;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getPatientphone() {
        return patientphone;
    }

    public String getStatus() {
        return status;
    }

    public String getVouchercode() {
        return vouchercode;
    }

    public String getWeburl() {
        return weburl;
    }


    public boolean isFillInfo() {
        return isFillInfo;
    }

    public void setAppointmentdate(String appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public void setAppointmentid(int appointmentid) {
        this.appointmentid = appointmentid;
    }

    public void setBookingnumber(int bookingnumber) {
        this.bookingnumber = bookingnumber;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setDoctorspecialty(String doctorspecialty) {
        this.doctorspecialty = doctorspecialty;
    }

    public void setFillInfo(boolean fillInfo) {
        isFillInfo = fillInfo;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public void setHospitalphone(String hospitalphone) {
        this.hospitalphone = hospitalphone;
    }

    public void setPatientage(int patientage) {
        this.patientage = patientage;
    }

    public void setPatientageday(int patientageday) {
        this.patientageday = patientageday;
    }

    public void setPatientagemonth(int patientagemonth) {
        this.patientagemonth = patientagemonth;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setPatientphone(String patientphone) {
        this.patientphone = patientphone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVouchercode(String vouchercode) {
        this.vouchercode = vouchercode;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }


    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null inside
        // quotes: a null doctorname gives doctorname='null', which looks the same as the string
        // "null". Patient name and phone are included, so logging this output carries those
        // values.
        return "ChatRoomModel{" +
                "appointmentid=" + appointmentid +
                ", doctorname='" + doctorname + '\'' +
                ", doctorspecialty='" + doctorspecialty + '\'' +
                ", appointmentdate='" + appointmentdate + '\'' +
                ", bookingnumber=" + bookingnumber +
                ", status='" + status + '\'' +
                ", patientname='" + patientname + '\'' +
                ", patientphone='" + patientphone + '\'' +
                ", patientage=" + patientage +
                ", patientageday=" + patientageday +
                ", patientagemonth=" + patientagemonth +
                ", hospitalname='" + hospitalname + '\'' +
                ", hospitalphone='" + hospitalphone + '\'' +
                ", weburl='" + weburl + '\'' +
                ", vouchercode='" + vouchercode + '\'' +
                ", isFillInfo=" + isFillInfo +
                '}';
    }
}
