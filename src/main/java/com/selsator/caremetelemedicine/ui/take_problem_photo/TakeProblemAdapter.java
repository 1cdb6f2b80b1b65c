/*
 * Drives the outer vertical list of the photo screen, which holds a header row, a row showing how
 * many photos there are, and a row containing a nested four-column photo grid. getItemViewType
 * tags the count and grid items with fixed type numbers, createItemViewHolder picks a layout from
 * that type, and bindItemViewHolder fills the holder from the item at the position. The
 * RequestManager and PhotoActionListener given to the constructor are passed to each nested grid
 * adapter, so image loading and add and remove actions reach the owning screen.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.models.PhotoModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import app.client.core.adapter.GridSpacingDecoration;
import app.client.core.screens.problemphoto.PhotoActionListener;
import app.client.core.data.PhotoCountModel;
import app.client.core.data.PhotoListModel;

public class TakeProblemAdapter extends BaseRecyclerAdapter {

    public RequestManager requestManager;
    public PhotoActionListener photoListener;

    public TakeProblemAdapter(RequestManager requestManager, PhotoActionListener photoListener) {
        super();
        this.requestManager = requestManager;
        this.photoListener = photoListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any other item, such as the header item added by the screen, gets the base adapter's
        // type.
        if (items.get(position) instanceof PhotoListModel)
            return 101;
        else if (items.get(position) instanceof PhotoCountModel)
            return 100;
        else
            return super.getItemViewType(position);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 100 is the count row. Every other type reaching this method is cast to the grid
        // holder and to a PhotoListModel.
        if (holder.getItemViewType() == 100) { ///count item
            ViewHolderCount countHolder = (ViewHolderCount) holder;
            PhotoCountModel model = (PhotoCountModel) items.get(position);
            // One photo gets singular text and more than one gets plural text; a count of zero or
            // less hides the label. For example, 0 gives GONE and 3 gives "3 photos".
            if (model.photoCount == 1) {
                countHolder.tvPhotoCount.setVisibility(View.VISIBLE);
                countHolder.tvPhotoCount.setMyanmarText(model.photoCount + " photo");

            } else if (model.photoCount > 1) {
                countHolder.tvPhotoCount.setVisibility(View.VISIBLE);
                countHolder.tvPhotoCount.setMyanmarText(model.photoCount + " photos");

            } else {
                countHolder.tvPhotoCount.setVisibility(View.GONE);
            }

        } else { ///photo grid
            TakeProblemAdapter.ViewHolder gridHolder = (ViewHolder) holder;
            PhotoListModel model = (PhotoListModel) items.get(position);

            // The nested grid is rebuilt from scratch on every bind, so a recycled holder never
            // keeps photos from an earlier bind.
            gridHolder.gridAdapter.clearItems();
            // first cell of the grid is the "add photo" placeholder
            gridHolder.gridAdapter.addItem(new PhotoModel());

            // A null photo list leaves only the add-photo cell, which is the grid's state before
            // any photo exists.
            if (model.photos != null) {
                for (int i = 0; i < model.photos.size(); i++) {
                    gridHolder.gridAdapter.addItem(model.photos.get(i));
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_take_problem_photo, parent, false);
        return new TakeProblemAdapter.HeaderViewHolder(itemview);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 100 inflates the grid row, which matches the fallback in
        // bindItemViewHolder.
        if (viewType == 100) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_problem_photo_count, parent, false);
            return new TakeProblemAdapter.ViewHolderCount(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_problem_photo_adapter, parent, false);
            return new TakeProblemAdapter.ViewHolder(itemView);
        }
    }

    /**
     * Plain holder for the header layout; bindHeaderViewHolder leaves it unchanged.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler)
        public RecyclerView recyclerView;

        public Context context;
        public TakeProblemPhotoGridAdapter gridAdapter;

        public ViewHolder(View view) {
            super(view);

            context = view.getContext();
            // bind assigns recyclerView, so it must run before the list is configured below.
            ButterKnife.bind(this, view);

            // Each grid row holder owns one nested adapter, created once here and refilled by each
            // bind.
            gridAdapter = new TakeProblemPhotoGridAdapter(requestManager, photoListener);
            // Four columns with spacing 3. The grid adapter sets each cell's width to a quarter of
            // the screen width to fit them.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.addItemDecoration(new GridSpacingDecoration(3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(gridAdapter);
        }
    }

    public class ViewHolderCount extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_photo_count)
        public MyanBoldTextView tvPhotoCount;

        public ViewHolderCount(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
