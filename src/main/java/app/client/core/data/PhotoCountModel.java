package app.client.core.data;

import lib.app.core.model.ChatItem;

/**
 * The photo count section of the problem photo list.
 */
public class PhotoCountModel implements ChatItem {
    /**
     * Zero until assigned.
     */
    public int photoCount;
}
