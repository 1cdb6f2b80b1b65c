/*
 * Mutable Serializable record of one clinic schedule entry: ids for the entry, its clinic and its
 * doctor, a name, a from time and a to time as text, one boolean per weekday and a deleted flag.
 * Every field is public with a plain getter and setter, and none of them validates its input.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class ClinicScheduleListModel implements Serializable, ChatItem {
    /**
     * The seven day flags are independent, so one entry can cover several days or none: Monday and
     * Thursday true with the rest false flags two days, while all false flags no weekday. The
     * is-getters drop the Is prefix, so isDeleted() reads IsDeleted.
     */
    public boolean IsDeleted,IsMonday,IsTuesday,IsWednesday,IsThursday,IsFriday,IsSaturday,IsSunday;
    public int ID,ClinicID,DoctorID;
    /**
     * Fromtime and Totime are plain Strings; nothing parses them or checks that Fromtime comes
     * before Totime, so an entry from 18:00 to 09:00 is stored unchanged.
     */
    public String CreatedAt, Name,Fromtime,Totime,Accesstime;

    public String getAccesstime() {
        return Accesstime;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public String getFromtime() {
        return Fromtime;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getTotime() {
        return Totime;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isFriday() {
        return IsFriday;
    }

    public boolean isMonday() {
        return IsMonday;
    }

    public boolean isSaturday() {
        return IsSaturday;
    }

    public boolean isSunday() {
        return IsSunday;
    }

    public boolean isThursday() {
        return IsThursday;
    }

    public boolean isTuesday() {
        return IsTuesday;
    }

    public boolean isWednesday() {
        return IsWednesday;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public void setFriday(boolean friday) {
        IsFriday = friday;
    }

    public void setFromtime(String fromtime) {
        Fromtime = fromtime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMonday(boolean monday) {
        IsMonday = monday;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSaturday(boolean saturday) {
        IsSaturday = saturday;
    }

    public void setSunday(boolean sunday) {
        IsSunday = sunday;
    }

    public void setThursday(boolean thursday) {
        IsThursday = thursday;
    }

    public void setTotime(String totime) {
        Totime = totime;
    }

    public void setTuesday(boolean tuesday) {
        IsTuesday = tuesday;
    }

    public void setWednesday(boolean wednesday) {
        IsWednesday = wednesday;
    }
}
