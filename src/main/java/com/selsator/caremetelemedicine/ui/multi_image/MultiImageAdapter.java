/*
 * Feeds the image grid: each row is inflated from the item layout, its uri is loaded with Glide
 * into the image, and its background's selected state is set from the model's flag. A tap on a row
 * passes its position to the ImageSelectionListener, which decides whether the selection changes.
 * Items come from BaseRecyclerAdapter's items list and are cast to ImageModel.
 */
package com.selsator.caremetelemedicine.ui.multi_image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import com.health.app.ui.multiimage.ImageSelectionListener;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.models.ImageModel;

import com.bumptech.glide.RequestManager;

public class MultiImageAdapter extends BaseRecyclerAdapter {

    public RequestManager requestManager;

    /**
     * Receives every row tap; MultiImageActivity passes itself here.
     */
    public ImageSelectionListener listener;

    public MultiImageAdapter(RequestManager requestManager, ImageSelectionListener listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    /**
     * ButterKnife.bind in the constructor fills imageView and view through the generated
     * ViewHolder binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView imageView;

        @BindView(R.id.view_bg)
        public View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The footer hooks of BaseRecyclerAdapter are overridden to create no holder and bind nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageModel imageModel = (ImageModel) items.get(position);

        requestManager.load(imageModel.getUri()).into(viewHolder.imageView);
        // Set on every bind because recycled holders keep the background state of the row they
        // last showed.
        viewHolder.view.setSelected(imageModel.isSelected());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener flips the background and the model's flag, as the limit allows.
                // Passes the position captured at bind time. If items shift without a rebind, this
                // can differ from the clicked row.
                listener.onImageSelected(position);
            }
        });
    }
}
