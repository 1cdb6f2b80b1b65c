/*
 * Pairs one clinic with its list of schedule entries through public fields and plain accessors;
 * serializing an instance also serializes the clinic and each schedule, and succeeds only if the
 * list object itself is serializable.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;
import java.util.List;

public class ClinicInfoModel implements Serializable, ChatItem {
   public ClinicModel clinic;
    public  List<ClinicScheduleListModel> clinicScheduleList;

    public ClinicModel getClinic() {
        return clinic;
    }

    public List<ClinicScheduleListModel> getClinicScheduleList() {
        return clinicScheduleList;
    }

    public void setClinic(ClinicModel clinic) {
        this.clinic = clinic;
    }

    public void setClinicScheduleList(List<ClinicScheduleListModel> clinicScheduleList) {
        this.clinicScheduleList = clinicScheduleList;
    }
}
