/*
 * Centers the target item when a RecyclerView smooth-scrolls: smoothScrollToPosition hands each
 * request to a fresh CenterSmoothScroller, whose calculateDtToFit lines up the item's midpoint
 * with the list's midpoint instead of snapping to an edge.
 */
package com.selsator.caremetelemedicine.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {


    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // A new scroller is built on every call, and startSmoothScroll stops any scroll still
        // running, so the latest target wins. The state argument is not used.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {

            super(context);

        }

        // Scrolls so that the center of the target view lines up with the center of the list.
        @Override

        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

            // Midpoints use integer division. Example: box 0..1000 and view 100..200 give 500 -
            // 150 = 350, the distance that moves the view's center onto the list's center.
            return (boxStart + (boxEnd-boxStart)/2) - (viewStart + (viewEnd-viewStart)/2);

        }

    }
}
