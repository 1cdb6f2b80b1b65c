/*
 * Holds one appointment's booking, doctor, hospital and patient details as plain public fields
 * with getters and setters. Identity is the appointmentid alone, because equals and hashCode
 * ignore every other field. Two snapshots of the same appointment with different statuses or times
 * therefore compare equal and count as the same key in hash-based collections. Date-time, status
 * and URL stay as raw strings, and nothing here parses or validates them.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class AppointmentModel implements Serializable, ChatItem {
    /**
     * This is the sole key for equals and hashCode. Changing it while the object sits in a
     * HashSet, or serves as a HashMap key, leaves it in the wrong bucket.
     */
    public int appointmentid;
    /**
     * Kept as the string it was given; its format is not checked here.
     */
    public String appointmentdatetime;
    public int bookingnumber;
    public String bookingstatus;
    public String doctorname;
    public int doctorid;
    public String doctorspecialties;
    public String hospitalname;
    public int hospitalid;
    public String patientname;
    public int patientid;
    public String hospitaladdress;
    public String weburl;
    /**
     * A plain flag set by setTelemedicine and read through isTelemedicine; it is false when never
     * set.
     */
    public boolean telemedicine;
    /**
     * Age is held as two separate ints, years and months, with no range check or carry between
     * them.
     */
    public int ageyear;
    public int agemonth;

    public int getAgemonth() {
        return agemonth;
    }

    public int getAgeyear() {
        return ageyear;
    }

    public String getAppointmentdatetime() {
        return appointmentdatetime;
    }

    public int getAppointmentid() {
        return appointmentid;
    }

    public int getBookingnumber() {
        return bookingnumber;
    }

    public String getBookingstatus() {
        return bookingstatus;
    }

    public void setAgemonth(int agemonth) {
        this.agemonth = agemonth;
    }

    public void setAgeyear(int ageyear) {
        this.ageyear = ageyear;
    }

    public void setAppointmentdatetime(String appointmentdatetime) {
        this.appointmentdatetime = appointmentdatetime;
    }

    public void setAppointmentid(int appointmentid) {
        this.appointmentid = appointmentid;
    }

    public void setBookingnumber(int bookingnumber) {
        this.bookingnumber = bookingnumber;
    }

    public void setBookingstatus(String bookingstatus) {
        this.bookingstatus = bookingstatus;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctorspecialties() {
        return doctorspecialties;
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

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }
    public int getDoctorid() {
        return doctorid;
    }
    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }
    public int getPatientid() {
        return patientid;
    }
    public void setPatientid(int patientid) {
        this.patientid = patientid;
    }

    public void setDoctorspecialties(String doctorspecialties) {
        this.doctorspecialties = doctorspecialties;
    }

    public void setHospitalid(int hospitalid) {
        this.hospitalid = hospitalid;
    }

    public String getHospitaladdress() {
        return hospitaladdress;
    }
    public void setHospitaladdress(String hospitaladdress) {
        this.hospitaladdress = hospitaladdress;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getWeburl() {
        return weburl;
    }
    public boolean isTelemedicine() {
        return telemedicine;
    }
    public void setTelemedicine(boolean telemedicine) {
        this.telemedicine = telemedicine;
    }
    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
    /**
     * Requires the exact class, so an argument whose class is a subclass is never equal even with
     * the same id. Example: two objects with id 42 and different bookingstatus values are equal,
     * while ids 42 and 43 are not.
     */
    @Override
    public boolean equals(Object obj) {
        // List lookups such as indexOf rely on this equals; hashCode follows it.
        return obj != null && obj.getClass() == AppointmentModel.class &&
                ((AppointmentModel) obj).getAppointmentid() == this.appointmentid;
    }
    /**
     * Returns the id itself, so objects that are equal under equals share a hash; id 42 hashes to
     * 42.
     */
    @Override
    public int hashCode() {
        return appointmentid;
    }
    @Override
    public String toString() {
        // Lists every field; null strings print as 'null' inside the quotes.
        return "AppointmentModel{" +
                "appointmentid=" + appointmentid +
                ", appointmentdatetime='" + appointmentdatetime + '\'' +
                ", bookingnumber=" + bookingnumber +
                ", bookingstatus='" + bookingstatus + '\'' +
                ", doctorname='" + doctorname + '\'' +
                ", doctorid=" + doctorid +
                ", doctorspecialties='" + doctorspecialties + '\'' +
                ", hospitalname='" + hospitalname + '\'' +
                ", hospitalid=" + hospitalid +
                ", patientname='" + patientname + '\'' +
                ", patientid=" + patientid +
                ", hospitaladdress='" + hospitaladdress + '\'' +
                ", weburl='" + weburl + '\'' +
                ", telemedicine=" + telemedicine +
                ", ageyear=" + ageyear +
                ", agemonth=" + agemonth +
                '}';
    }
}
