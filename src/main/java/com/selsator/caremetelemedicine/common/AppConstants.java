package com.selsator.caremetelemedicine.common;

/**
 * Intent extra keys shared between the chatroom list and the booking screen it opens.
 */
public final class AppConstants {
    /** The booking's status text (String). */
    public static final String APPOINTMENT_STATUS = "IE_APPOINTMENT_STATUS";
    /** Whether the patient information of the booking is filled in (boolean). */
    public static final String CHATROOM_STATUS = "IE_CHATROOM_STATUS";

    /**
     * Only holds keys; never instantiated.
     */
    private AppConstants() {
    }
}
