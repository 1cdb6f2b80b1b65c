package com.health.app.ui.multiimage;

/**
 * Told when the user taps an image of the picker, after its selected flag was flipped.
 */
public interface ImageSelectionListener {
    /**
     * The position is the index of the tapped image in the picker's list.
     */
    void onImageSelected(int position);
}
