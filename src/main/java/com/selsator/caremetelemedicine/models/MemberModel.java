/*
 * Mutable Serializable record of one member: an int id and age, names, contact details, tokens,
 * external account ids, photo fields and a deleted flag. Identity is by id alone, because equals
 * and hashCode ignore every other field, so two instances with the same id count as one member in
 * sets and maps. Getters and setters are plain and unvalidated.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class MemberModel implements Serializable, ChatItem {
    /**
     * id is the only field that equals and hashCode read; it defaults to 0, so two members whose
     * id was never set compare equal.
     */
    public int id, age;
    public String name, name_ZG, problem, phone, msgrID,userToken, userAppID, photoUrl, email, ageGroup, gender, photo,
            accesstime,FirebaseID,GoogleID,FacebookID;
    public boolean isDeleted;

    /**
     * hashCode follows equals, so equal members land in the same hash bucket.
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the exact class rather than using instanceof, so a subclass instance never
        // equals a MemberModel even with the same id, which keeps equals symmetric; two
        // MemberModel objects with id 12 but different names return true.
        return (obj != null && obj.getClass() == MemberModel.class && ((MemberModel) obj).getId() == this.getId());
    }

    @Override
    public int hashCode() {
        // Returning id gives equal members equal hashes, so id 12 hashes to 12 for every such
        // instance. Changing id while the object is in a HashSet or is a HashMap key moves its
        // hash and lookups stop finding it, so set id before inserting.
        return id;
    }

    public String getAccesstime() {
        return accesstime;
    }

    public int getAge() {
        return age;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookID() {
        return FacebookID;
    }

    public String getFirebaseID() {
        return FirebaseID;
    }

    public String getGender() {
        return gender;
    }

    public String getGoogleID() {
        return GoogleID;
    }

    public int getId() {
        return id;
    }

    public String getMsgrID() {
        return msgrID;
    }

    public String getName() {
        return name;
    }

    public String getName_ZG() {
        return name_ZG;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProblem() {
        return problem;
    }

    public String getUserAppID() {
        return userAppID;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setAccesstime(String accesstime) {
        this.accesstime = accesstime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookID(String facebookID) {
        FacebookID = facebookID;
    }

    public void setFirebaseID(String firebaseID) {
        FirebaseID = firebaseID;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleID(String googleID) {
        GoogleID = googleID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgrID(String msgrID) {
        this.msgrID = msgrID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_ZG(String name_ZG) {
        this.name_ZG = name_ZG;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setUserAppID(String userAppID) {
        this.userAppID = userAppID;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Prints id through photo; FirebaseID, GoogleID and FacebookID are not in the text, while
        // userToken, phone and email are, so logged output carries those values.
        return "MemberModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", name_ZG='" + name_ZG + '\'' +
                ", age=" + age +
                ", problem='" + problem + '\'' +
                ", isDeleted=" + isDeleted +
                ", accesstime='" + accesstime + '\'' +
                ", phone='" + phone + '\'' +
                ", msgrID='" + msgrID + '\'' +
                ", userToken='" + userToken + '\'' +
                ", userAppID='" + userAppID + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", email='" + email + '\'' +
                ", ageGroup='" + ageGroup + '\'' +
                ", gender='" + gender + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
