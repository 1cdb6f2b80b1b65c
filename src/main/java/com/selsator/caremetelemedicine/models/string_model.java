package com.selsator.caremetelemedicine.models;

import java.io.Serializable;

/**
 * The booking details the chatroom list hands to DoctorChatActivity (in a list under
 * "information"). {@code bookingID} is the booking's appointment id.
 */
public class string_model implements Serializable {
    /**
     * All text; appointmentdate is not parsed here.
     */
    public String doctorname, speciality, patientName, patientContact, hospitalName, hospitalContact,
            appointmentdate;
    /**
     * Both are 0 when not set.
     */
    public int bookingID, bookingNumber;
}
