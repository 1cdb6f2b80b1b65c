package com.selsator.caremetelemedicine.models;

import android.net.Uri;

import lib.app.core.model.ChatItem;

/**
 * One device image in the multi image picker, with its selected flag.
 */
public class ImageModel implements ChatItem {
    public Uri uri;
    /**
     * Starts false for each new image; the picker toggles it in place.
     */
    public boolean selected;

    public ImageModel(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object; the list must redraw the row itself.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
