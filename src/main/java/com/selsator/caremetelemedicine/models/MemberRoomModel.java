/*
 * Mutable Serializable record of ten String fields for one room member entry: room name, socket
 * id, user name, name character, user id, role, type, call type, app id and a uuid. Every field is
 * public with a plain getter and setter, and nothing here validates the values or links them to
 * each other.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

/**
 * Unlike MemberModel, equality is object identity: no equals or hashCode is defined, so two
 * instances with the same userid or socketId stay distinct in sets and maps.
 */
public class MemberRoomModel implements Serializable, ChatItem {

    public String roomName, socketId, username, namechar, userid, role, type, calltype, userappid,uuid;

    public String getCalltype() {
        return calltype;
    }

    public String getNamechar() {
        return namechar;
    }

    public String getRole() {
        return role;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSocketId() {
        return socketId;
    }

    public String getType() {
        return type;
    }

    public String getUserappid() {
        return userappid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }

    public void setNamechar(String namechar) {
        this.namechar = namechar;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSocketId(String socketId) {
        this.socketId = socketId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null field shows as 'null' inside quotes.
        return "MemberRoomModel{" +
                "roomName='" + roomName + '\'' +
                ", socketId='" + socketId + '\'' +
                ", username='" + username + '\'' +
                ", namechar='" + namechar + '\'' +
                ", userid='" + userid + '\'' +
                ", role='" + role + '\'' +
                ", type='" + type + '\'' +
                ", calltype='" + calltype + '\'' +
                ", userappid='" + userappid + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
