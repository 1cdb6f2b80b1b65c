/*
 * Holds the details of one chat room's appointment: ids, booking number, voucher code, patient, a
 * doctor with two specialty strings, hospital, date-time, status, a consult flag and a web link.
 * Unlike AppointmentModel it overrides neither equals nor hashCode. Two instances with the same
 * appointmentid are therefore distinct in lists and sets, where they are compared by reference.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class ChatRoomDetailModel implements Serializable, ChatItem {
    public int appointmentid;
    /**
     * Named bookingno here but bookingnumber in AppointmentModel, so copying values between the
     * two needs the names matched by hand.
     */
    public int bookingno;
    public String vouchercode;
    public String patientname;
    public String doctorname;
    public String doctorspecialty;
    /**
     * A second specialty string kept beside doctorspecialty; nothing in this class fills one from
     * the other.
     */
    public String doctorspecialtymyan;
    public String hospitalname ;
    public int hospitalid;
    public String hospitaladdress;
    /**
     * Kept as the string supplied; it is not parsed here.
     */
    public String appointmentdatetime;
    /**
     * The status is a free string, not checked against any fixed set of values.
     */
    public String status;
    /**
     * The getter is isIsconsult and the setter setIsconsult, both built from the field name as it
     * stands; the flag is false when never set.
     */
    public boolean isconsult;
    public String weburl;

    public String getDoctorspecialtymyan() {
        return doctorspecialtymyan;
    }

    public String getAppointmentdatetime() {
        return appointmentdatetime;
    }

    public int getAppointmentid() {
        return appointmentid;
    }

    public int getBookingno() {
        return bookingno;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorspecialty() {
        return doctorspecialty;
    }

    public String getHospitaladdress() {
        return hospitaladdress;
    }

    public int getHospitalid() {
        return hospitalid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getPatientname() {
        return patientname;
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

    public boolean isIsconsult() {
        return isconsult;
    }

    public void setAppointmentdatetime(String appointmentdatetime) {
        this.appointmentdatetime = appointmentdatetime;
    }

    public void setAppointmentid(int appointmentid) {
        this.appointmentid = appointmentid;
    }

    public void setBookingno(int bookingno) {
        this.bookingno = bookingno;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setDoctorspecialty(String doctorspecialty) {
        this.doctorspecialty = doctorspecialty;
    }

    public void setDoctorspecialtymyan(String doctorspecialtymyan) {
        this.doctorspecialtymyan = doctorspecialtymyan;
    }

    public void setHospitaladdress(String hospitaladdress) {
        this.hospitaladdress = hospitaladdress;
    }

    public void setHospitalid(int hospitalid) {
        this.hospitalid = hospitalid;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public void setIsconsult(boolean isconsult) {
        this.isconsult = isconsult;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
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


}
