/*
 * Fills the nested photo grid, in which every item is a PhotoModel. A model without a photo URL is
 * shown as the add-photo cell, and the others show their image with a remove control.
 * bindItemViewHolder hands the model, its position and the shared RequestManager and
 * PhotoActionListener to the holder, whose bindItem swaps the containers, attaches click listeners
 * and sizes the cell from the screen width. The grid has no header rows, and
 * createHeaderViewHolder returns null.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.models.PhotoModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import app.client.core.screens.problemphoto.AddPhotoClickListener;
import app.client.core.screens.problemphoto.PhotoActionListener;
import app.client.core.screens.problemphoto.RemovePhotoClickListener;

public class TakeProblemPhotoGridAdapter extends BaseRecyclerAdapter {

    public RequestManager requestManager;
    public PhotoActionListener photoListener;

    public TakeProblemPhotoGridAdapter(RequestManager requestManager, PhotoActionListener photoListener) {
        super();
        this.requestManager = requestManager;
        this.photoListener = photoListener;
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemPhotoViewHolder viewHolder = (ProblemPhotoViewHolder) holder;
        // Every item in this grid is cast to PhotoModel, including the add-photo placeholder,
        // which is an empty PhotoModel.
        PhotoModel item = (PhotoModel) items.get(position);
        viewHolder.bindItem(requestManager, item, position, photoListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_photo, parent, false);
        return new ProblemPhotoViewHolder(v);
    }

    public class ProblemPhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R.id.iv_remove)
        public ImageView ivRemove;
        @BindView(R.id.iv_add_photo)
        public ImageView ivAddPhoto;
        @BindView(R.id.cl_add_photo)
        public ConstraintLayout clAdd;
        @BindView(R.id.cl_image_view)
        public ConstraintLayout clImage;


        public Context context;

        public static final int DEFAULT_INDEX = 0;


        public ProblemPhotoViewHolder(View itemView) {
            super(itemView);

            // bindItem casts this context to Activity, so the grid must be inflated from an
            // Activity context.
            context = itemView.getContext();

            ButterKnife.bind(this, itemView);
        }

        void bindItem(RequestManager requestManager, PhotoModel item, int position, PhotoActionListener photoListener) {


            // an item without a photo url is the "add photo" cell
            if (item.getPhotoUrl() == null) {
                clAdd.setVisibility(View.VISIBLE);
                clImage.setVisibility(View.GONE);
                // The add listener receives only the holder, while the remove listener below also
                // gets the position and model so it can tell which photo to drop.
                ivAddPhoto.setOnClickListener(new AddPhotoClickListener(this));
            } else {
                clAdd.setVisibility(View.GONE);
                clImage.setVisibility(View.VISIBLE);
                requestManager.load(item.getPhotoUrl()).into(ivPhoto);
                // The position is captured when the cell is bound. Because the outer adapter puts
                // the add cell first on every rebuild, the first photo is at position 1.
                ivRemove.setOnClickListener(new RemovePhotoClickListener(this, position, item));
            }

            int deviceWidth;
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize is tried first; a NoSuchMethodError from a platform without it falls
            // back to getSize.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }

            deviceWidth = size.x;
            // The width is a quarter and the height a third of the screen width; for example, a
            // screen 1080 px wide gives 270 by 360 cells, matching the four grid columns.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(deviceWidth / 4, deviceWidth / 3);
            layoutParams.setMargins(0, 0, 0, 0);
            itemView.setLayoutParams(layoutParams);
        }
    }
}
