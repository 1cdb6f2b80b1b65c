/*
 * Mutable Serializable record of one doctor: ids, a title, names and specialties in three
 * spellings each, qualification, contact, pin, photo, gender, clinic details and two flags. Every
 * field is public with a plain getter and setter that neither copies nor validates, so unset ints
 * read as 0, booleans as false and Strings as null. Clinic name, address and phone are flat
 * Strings here, not a ClinicModel reference.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; changing the
 * field set makes previously serialized DoctorModel copies, including those nested in lists of
 * other models, fail to load.
 */
public class DoctorModel implements ChatItem, Serializable {
    /**
     * ID and LicenseID are independent ints; an unset one reads 0, so a value of 0 alone cannot
     * tell an unset ID from a real one.
     */
    public int ID, LicenseID;
    /**
     * Name, NameMyan and Name_ZG are three separate Strings, as are the three Specialty fields;
     * setting one never updates the others, so a caller that changes Name must also set the other
     * two to keep them matching.
     */
    public String Title, Name, NameMyan, Name_ZG, Specialty, SpecialtyMyan, SpecialtyMyan_ZG, Qualification, Type,
            Phone, Pin, PhotoUrl, Gender, ClinicName,
            ClinicAddress, ClinicPhone, Accesstime, AppID;
    /**
     * Stored flags only; their getters drop the Is prefix and are named isDeleted() and
     * isSpecialist().
     */
    public boolean IsDeleted, IsSpecialist;

    public String getAccesstime() {
        return Accesstime;
    }

    public String getAppID() {
        return AppID;
    }

    public String getClinicAddress() {
        return ClinicAddress;
    }

    public String getClinicName() {
        return ClinicName;
    }

    public String getClinicPhone() {
        return ClinicPhone;
    }

    public String getGender() {
        return Gender;
    }

    public int getID() {
        return ID;
    }

    public int getLicenseID() {
        return LicenseID;
    }

    public String getName() {
        return Name;
    }

    public String getNameMyan() {
        return NameMyan;
    }

    public String getName_ZG() {
        return Name_ZG;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getPin() {
        return Pin;
    }

    public String getQualification() {
        return Qualification;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public String getSpecialtyMyan() {
        return SpecialtyMyan;
    }

    public String getSpecialtyMyan_ZG() {
        return SpecialtyMyan_ZG;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isSpecialist() {
        return IsSpecialist;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public void setClinicAddress(String clinicAddress) {
        ClinicAddress = clinicAddress;
    }

    public void setClinicName(String clinicName) {
        ClinicName = clinicName;
    }

    public void setClinicPhone(String clinicPhone) {
        ClinicPhone = clinicPhone;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLicenseID(int licenseID) {
        LicenseID = licenseID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNameMyan(String nameMyan) {
        NameMyan = nameMyan;
    }

    public void setName_ZG(String name_ZG) {
        Name_ZG = name_ZG;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public void setSpecialist(boolean specialist) {
        IsSpecialist = specialist;
    }

    public void setSpecialty(String specialty) {
        Specialty = specialty;
    }

    public void setSpecialtyMyan(String specialtyMyan) {
        SpecialtyMyan = specialtyMyan;
    }

    public void setSpecialtyMyan_ZG(String specialtyMyan_ZG) {
        SpecialtyMyan_ZG = specialtyMyan_ZG;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public String toString() {
        // Prints fields in a fixed order that differs from their declaration order, for example
        // LicenseID appears after Accesstime. Pin and Phone are included, so logging the result
        // exposes them, and a null String shows as 'null'.
        return "DoctorModel{" +
                "ID=" + ID +
                ", Title='" + Title + '\'' +
                ", Name='" + Name + '\'' +
                ", NameMyan='" + NameMyan + '\'' +
                ", Name_ZG='" + Name_ZG + '\'' +
                ", Specialty='" + Specialty + '\'' +
                ", SpecialtyMyan='" + SpecialtyMyan + '\'' +
                ", SpecialtyMyan_ZG='" + SpecialtyMyan_ZG + '\'' +
                ", Qualification='" + Qualification + '\'' +
                ", IsDeleted=" + IsDeleted +
                ", Accesstime='" + Accesstime + '\'' +
                ", LicenseID=" + LicenseID +
                ", IsSpecialist=" + IsSpecialist +
                ", Type='" + Type + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Pin='" + Pin + '\'' +
                ", PhotoUrl='" + PhotoUrl + '\'' +
                ", Gender='" + Gender + '\'' +
                ", ClinicName='" + ClinicName + '\'' +
                ", ClinicAddress='" + ClinicAddress + '\'' +
                ", ClinicPhone='" + ClinicPhone + '\'' +
                '}';
    }


}
