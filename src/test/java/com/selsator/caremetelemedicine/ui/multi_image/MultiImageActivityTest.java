/*
 * Checks the multi-image picker by seeding three images into the MediaStore, opening the picker
 * with a limit of two, tapping rows and reading back the picked uris from its result. The image
 * helper inserts a row and rebuilds a file uri from the path the store assigned, so the expected
 * values match what the picker returns. The tap helper lays out the list so its rows exist before
 * clicking. The order of taps matters, because the asserted result follows from the toggle and
 * limit rules.
 */
package com.selsator.caremetelemedicine.ui.multi_image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiImageActivityTest {

    private MultiImageActivity activity;

    /**
     * Robolectric runs no layout pass on its own, so the recycler is measured and laid out into a
     * 1080 by 4000 area first; view holders exist only for laid-out rows, and without this
     * findViewHolderForAdapterPosition would give nothing to click.
     */
    private void tap(int position) {
        RecyclerView recycler = activity.recyclerView;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Adds an image to the device's MediaStore; answers the file uri of its path there. */
    private static Uri image(String name, long added) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, added);
        ContentResolver resolver = getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Reads back the DATA column of the new row, the file path the store gave it.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return Uri.fromFile(new File(cursor.getString(0)));
        }
    }

    @Test
    public void listsTheDevicesImagesTogglesSelectionAndReturnsTheChosen() {
        // DATE_ADDED values 1, 2 and 3 make c the newest, so in a newest-first list position 0 is
        // c, 1 is b and 2 is a.
        Uri a = image("a.jpg", 1), b = image("b.jpg", 2), c = image("c.jpg", 3);
        Intent intent = new Intent(getApplication(), MultiImageActivity.class).putExtra("IE_LIMIT", 2);
        activity = Robolectric.buildActivity(MultiImageActivity.class, intent).setup().get();
        assertEquals(3, activity.adapter.getItemCount());

        // Traced: select c, select b, unselect c, select a leaves b and a chosen. The fifth tap on
        // c would make three, over the limit of 2, so only the toast appears and c stays
        // unselected.
        tap(0); // c, newest first
        tap(1); // b
        tap(0); // c again: unselected
        tap(2); // a
        tap(0); // c: over the limit
        assertEquals("You can choose up to 2 images.", ShadowToast.getTextOfLatestToast());

        activity.select.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result keeps selection order, b before a, not list order.
        assertEquals(Arrays.asList(b, a),
                shadowOf(activity).getResultIntent().getParcelableArrayListExtra("imagelist"));
    }
}
