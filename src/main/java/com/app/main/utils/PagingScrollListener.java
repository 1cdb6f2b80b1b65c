package com.app.main.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For a list in reverse layout (newest at the bottom): when the user scrolls up to the oldest row,
 * asks the callback for the next, older page.
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    public interface Callback {
        void showLoading();

        void hideLoading();

        /** Loads the next page; the owner ignores it when no page is left. */
        void retry();
    }

    private final Callback callback;

    public PagingScrollListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy < 0 means scrolling up. Being unable to scroll up means the top, which in reverse
        // layout is the oldest row. This fires on every upward scroll event at the top, so retry
        // must bear repeats.
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            callback.retry();
        }
    }
}
