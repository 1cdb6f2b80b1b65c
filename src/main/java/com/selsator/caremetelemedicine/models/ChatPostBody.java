/*
 * Outgoing message body holding sender and receiver app ids, message text and sender type, with
 * getters, setters and a readable toString.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

import java.io.Serializable;

public class ChatPostBody implements Serializable, ChatItem {
   public String FromAppID;
   public String ToAppID;
   public String MessageBody;
   /**
    * Spelled SentUserType here, capitalised, unlike the sentUserType field of ChatModel.
    */
   public String SentUserType;

    public String getFromAppID() {
        return FromAppID;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public String getSentUserType() {
        return SentUserType;
    }

    public String getToAppID() {
        return ToAppID;
    }

    public void setFromAppID(String fromAppID) {
        FromAppID = fromAppID;
    }

    public void setMessageBody(String messageBody) {
        MessageBody = messageBody;
    }

    public void setSentUserType(String sentUserType) {
        SentUserType = sentUserType;
    }

    public void setToAppID(String toAppID) {
        ToAppID = toAppID;
    }

    @Override
    public String toString() {
        // Quotes each string field, so a null shows as 'null' and an empty value as ''. The full
        // message text is included.
        return "ChatPostBody{" +
                "FromAppID='" + FromAppID + '\'' +
                ", ToAppID='" + ToAppID + '\'' +
                ", MessageBody='" + MessageBody + '\'' +
                ", SentUserType='" + SentUserType + '\'' +
                '}';
    }
}
