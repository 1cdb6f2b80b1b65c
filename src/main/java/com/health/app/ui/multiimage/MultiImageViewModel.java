/*
 * Queries the MediaStore for the DATA column of every external image, sorted by DATE_ADDED
 * ascending, and publishes the collected file paths on imagePaths. The query runs synchronously on
 * the calling thread, and setValue requires that thread to be the main one.
 */
package com.health.app.ui.multiimage;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the file paths of the device's images, oldest first, through the MediaStore.
 */
public class MultiImageViewModel extends ViewModel {

    public final Context context;
    public final MutableLiveData<List<String>> imagePaths = new MutableLiveData<>();

    @Inject
    public MultiImageViewModel(Context context) {
        this.context = context;
    }

    public void getImages() {
        List<String> paths = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " ASC")) {
            // The query can return null, and the loop then ends at once, so an empty list is
            // published.
            while (cursor != null && cursor.moveToNext()) {
                // Rows with a null path are skipped.
                if (cursor.getString(0) != null) {
                    paths.add(cursor.getString(0));
                }
            }
        }
        // A list is always published, and it is empty when no image row has a path.
        imagePaths.setValue(paths);
    }
}
