package com.app.main.events;

/**
 * An event posted sticky on EventBus for the screen that is open next; ChatActivity removes any
 * that is left when it stops.
 */
public class StickyEvent {
}
