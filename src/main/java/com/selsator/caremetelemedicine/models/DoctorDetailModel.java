/*
 * Groups one doctor with a list of clinic entries, each holding a clinic and its schedules; the
 * list can hold several clinics, and either field stays null until it is set.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.List;

public class DoctorDetailModel implements ChatItem, Serializable {
    public List<ClinicInfoModel> clinicinfo;
    public DoctorModel doctor;

    public List<ClinicInfoModel> getClinicinfo() {
        return clinicinfo;
    }

    public DoctorModel getDoctor() {
        return doctor;
    }

    public void setClinicinfo(List<ClinicInfoModel> clinicinfo) {
        this.clinicinfo = clinicinfo;
    }

    public void setDoctor(DoctorModel doctor) {
        this.doctor = doctor;
    }
}
