/*
 * Plain holder for one push message's data. Every value, including the booking and room numbers,
 * is a String, and a field that is never set stays null.
 */
package com.selsator.caremetelemedicine.models;

/**
 * The data of one push message, one field per data key (type, title, body and, for a call, the
 * caller, patient, booking, room and call type).
 */
public class NotificationModel {
    /**
     * The fields are public, so they can be filled directly as well as through the setters;
     * directcall is text too, not a boolean.
     */
    public String title, body, type, callername, calltype, bookingno, patientname, accesstime, roomno, directcall;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCallername() {
        return callername;
    }

    public void setCallername(String callername) {
        this.callername = callername;
    }

    public String getCalltype() {
        return calltype;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }

    public String getBookingno() {
        return bookingno;
    }

    public void setBookingno(String bookingno) {
        this.bookingno = bookingno;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    /**
     * accesstime has a setter but no getter, so readers use the public field.
     */
    public void setAccesstime(String accesstime) {
        this.accesstime = accesstime;
    }

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }

    public String getDirectcall() {
        return directcall;
    }

    public void setDirectcall(String directcall) {
        this.directcall = directcall;
    }
}
