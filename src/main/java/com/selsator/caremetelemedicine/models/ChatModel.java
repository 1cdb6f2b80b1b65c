/*
 * Holds one chat message: room code, sender and receiver app ids, user info, body text, sender
 * type and access time, all as strings with getters and setters.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class ChatModel  implements ChatItem , Serializable {
    public String RoomCode ;
    public String FromAppID ;
    public String ToAppID ;
    public String UserInfo ;
    public String MessageBody ;
    /**
     * This is the only field here whose name starts in lowercase. ChatPostBody has a field named
     * SentUserType, so copying between the two classes needs that difference handled by hand.
     */
    public String sentUserType;
    /**
     * The access time stays a raw string; no parsing or time zone handling happens here.
     */
    public String Accesstime ;

    public String getAccesstime() {
        return Accesstime;
    }

    public String getFromAppID() {
        return FromAppID;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public String getSentUserType() {
        return sentUserType;
    }

    public String getToAppID() {
        return ToAppID;
    }

    public String getUserInfo() {
        return UserInfo;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public void setFromAppID(String fromAppID) {
        FromAppID = fromAppID;
    }

    public void setMessageBody(String messageBody) {
        MessageBody = messageBody;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public void setSentUserType(String sentUserType) {
        this.sentUserType = sentUserType;
    }

    public void setToAppID(String toAppID) {
        ToAppID = toAppID;
    }

    public void setUserInfo(String userInfo) {
        UserInfo = userInfo;
    }
}
