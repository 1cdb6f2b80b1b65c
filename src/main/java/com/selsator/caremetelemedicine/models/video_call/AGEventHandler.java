package com.selsator.caremetelemedicine.models.video_call;

/**
 * Marker for the handlers MyEngineEventHandler forwards engine events to; the sub-interfaces say
 * which events each one gets.
 */
public interface AGEventHandler {
}
