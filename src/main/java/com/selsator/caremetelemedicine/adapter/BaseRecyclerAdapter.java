package com.selsator.caremetelemedicine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over {@link #items}. An item wrapped in {@link HeaderItem} is a header row, the
 * loading row of {@link #showLoading()} is a footer row, every other item is an item row. Subclasses
 * either override the create/bind hooks of each row kind or onCreateViewHolder/onBindViewHolder
 * themselves. A hook left out falls back to the next one (create... -> onCreate..., bind... ->
 * onBind...), a missing holder to {@link #createNullViewHolder}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types of subclasses' own item rows must avoid 1000 and 1001; onCreateViewHolder treats every
     * other type as an item row.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1000;
    public static final int TYPE_FOOTER = 1001;

    /** Marker item of the loading row. */
    private static final Object LOADING = new Object();

    /**
     * While loading, this list also holds the LOADING marker cast to T, so code reading items
     * directly must skip it; direct edits need a notify call.
     */
    public List<T> items = new ArrayList<>();

    /** Id of the last item the owner added (set by the owner; the video call keeps its own uid here). */
    public long lastItemId;

    /** A header row; {@code value} is whatever the header shows (may be null). */
    public static class HeaderItem<V> {
        public final V value;

        public HeaderItem(V value) {
            this.value = value;
        }
    }

    /**
     * Adding ends loading: the loading row is dropped, not kept before the new item.
     */
    public void addItem(T item) {
        removeLoading();
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<? extends T> newItems) {
        removeLoading();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Also drops the loading marker, since it sits in the same list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Replaces the item at {@code position} (a section of a fixed layout) and ends loading. */
    public void updateSection(T item, int position) {
        removeLoading();
        items.set(position, item);
        notifyDataSetChanged();
    }

    /** Shows a loading row at the end until the items change or {@link #hideLoading()}. */
    @SuppressWarnings("unchecked")
    public void showLoading() {
        // The check keeps at most one loading row however often this is called.
        if (!items.contains(LOADING)) {
            // The cast is unchecked: the marker is an Object, and nothing fails until code reads
            // it as a T.
            items.add((T) LOADING);
            notifyDataSetChanged();
        }
    }

    public void hideLoading() {
        // Notifies only when a marker was actually removed.
        if (removeLoading()) {
            notifyDataSetChanged();
        }
    }

    public boolean isLoading() {
        return items.contains(LOADING);
    }

    private boolean removeLoading() {
        // The marker only equals itself, so no real item is ever removed here.
        return items.remove(LOADING);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside items.
        Object item = items.get(position);
        if (item == LOADING) {
            return TYPE_FOOTER;
        }
        return item instanceof HeaderItem ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            holder = createHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            holder = onCreateFooterViewHolder(parent, viewType);
        } else {
            holder = createItemViewHolder(parent, viewType);
        }
        // RecyclerView rejects a null holder, so a row no hook builds still gets an empty view.
        return holder != null ? holder : createNullViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type, the one it was created for, not on the item now at
        // position.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            bindHeaderViewHolder(holder, position);
        } else if (viewType == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, position);
        } else {
            bindItemViewHolder(holder, position);
        }
        // Also runs after a partial bind unless onBindViewHolderWithPayloads is overridden, since
        // that defaults to a full bind.
        onViewHolderBound(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolderWithPayloads(holder, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the row was removed; an
        // override must check before indexing items.
        onRecycleHolder(holder, holder.getAdapterPosition());
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return onCreateHeaderViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /** The loading row: a progress spinner. */
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new PlainViewHolder(new ProgressBar(parent.getContext()));
    }

    /** A holder for a row no hook made: an empty view. */
    public RecyclerView.ViewHolder createNullViewHolder(ViewGroup parent, int viewType) {
        return new PlainViewHolder(new View(parent.getContext()));
    }

    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHeaderViewHolder(holder, position);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /** Called after every full bind. */
    public void onViewHolderBound(RecyclerView.ViewHolder holder, int position) {
    }

    /** A partial bind (notifyItemChanged with a payload); a full bind unless overridden. */
    public void onBindViewHolderWithPayloads(RecyclerView.ViewHolder holder, int position) {
        // The payloads are not passed on; the row is rebound in full.
        onBindViewHolder(holder, position);
    }

    /** Called when a row's holder goes back to the pool. */
    public void onRecycleHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class PlainViewHolder extends RecyclerView.ViewHolder {
        public PlainViewHolder(View itemView) {
            super(itemView);
        }
    }
}
