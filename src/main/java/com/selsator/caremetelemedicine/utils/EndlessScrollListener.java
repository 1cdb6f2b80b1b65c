package com.selsator.caremetelemedicine.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

/**
 * Asks its listener for the next page when the last row of a list shown by a LinearLayoutManager
 * comes into view, not while the adapter shows its loading row. Nothing is asked while
 * {@link #hasMore} is false.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final OnLoadMoreListener listener;
    public boolean hasMore = true;

    public EndlessScrollListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = layoutManager.getItemCount();
        // An adapter that is not a BaseRecyclerAdapter never counts as loading.
        boolean loading = adapter instanceof BaseRecyclerAdapter && ((BaseRecyclerAdapter<?>) adapter).isLoading();
        // This fires on every scroll event while the last row is visible. Showing the loading row
        // is what prevents repeated calls.
        if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() == count - 1) {
            listener.onLoadMore();
        }
    }
}
