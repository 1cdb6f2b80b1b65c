/*
 * Empty ChatItem with no state; unlike the other models here, not Serializable.
 */
package com.selsator.caremetelemedicine.models;

import lib.app.core.model.ChatItem;

public class DummyModel implements ChatItem {
}
