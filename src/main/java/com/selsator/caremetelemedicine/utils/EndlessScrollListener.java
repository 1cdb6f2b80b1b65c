package com.selsator.caremetelemedicine.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

/**
 * Asks its listener for the next page when the last row of a list shown by a LinearLayoutManager
 * comes into view. It asks once per list length and not while the adapter shows its loading row;
 * a shorter list (cleared for a reload) or a new drag by the user lets it ask again at the same
 * length (after a failed page). Nothing is asked while {@link #hasMore} is false.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final OnLoadMoreListener listener;
    public boolean hasMore = true;
    /** Number of rows when the last page was asked for. */
    private int askedAt;

    public EndlessScrollListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            askedAt = 0;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = layoutManager.getItemCount();
        if (count < askedAt) {
            askedAt = 0;
        }
        boolean loading = adapter instanceof BaseRecyclerAdapter && ((BaseRecyclerAdapter<?>) adapter).isLoading();
        if (hasMore && !loading && count > askedAt && layoutManager.findLastVisibleItemPosition() == count - 1) {
            askedAt = count;
            listener.onLoadMore();
        }
    }
}
