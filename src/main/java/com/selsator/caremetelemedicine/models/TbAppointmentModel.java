package com.selsator.caremetelemedicine.models;

import java.io.Serializable;

/**
 * The appointment behind a video room, as the server returns it for the room's voucher code.
 */
public class TbAppointmentModel implements Serializable {
    /**
     * appointmentId and voucherCode have no getters, so read the fields directly.
     */
    public int appointmentId, patientId;
    public String voucherCode, patientName;

    public int getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }
}
