package com.selsator.caremetelemedicine.models;

/**
 * States of a list request, as {@link RecyclerDataViewModel#getRequestStatus()} reports them.
 * Plain int constants, so screens can switch on them.
 */
public final class RequestStatus {
    /**
     * The values must stay distinct, because screens compare these ints directly.
     */
    public static final int IN_PROGRESS = 0;
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;

    /**
     * Holds constants only.
     */
    private RequestStatus() {
    }
}
