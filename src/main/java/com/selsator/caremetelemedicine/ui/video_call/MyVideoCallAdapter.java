/*
 * Lays out one tile per MyUserVideoModel in a grid and moves each user's SurfaceView into its
 * tile. onCreateViewHolder records how many children a freshly inflated tile has. onBindViewHolder
 * compares against that count to tell whether a surface already sits at index 0, and swaps it when
 * a recycled tile now shows another user. Tile size comes from the display size split into rows
 * and columns based on the item count. The mute and remove methods change items and call
 * notifyDataSetChanged, so every tile rebinds.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

public class MyVideoCallAdapter extends BaseRecyclerAdapter<MyUserVideoModel> {
    /**
     * This is the number of children in an inflated item_video_call before any surface is added.
     * Each onCreateViewHolder overwrites it, and every tile inflates the same layout, so the value
     * is shared as the baseline.
     */
    public int childCount = 0;
    public long timestamp = 0L;

    /**
     * Define view holder class for adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        @BindView(R.id.indicatorAudioOff)
        public ImageView mAudioOffIndicator;
        @BindView(R.id.indicatorVideoOff)
        public TextView mVideoOffIndicator;
        @BindView(R.id.indicator)
        public ImageView mIndicator;
        @BindView(R.id.default_avatar)
        public ImageView defaultAvatar;
        @BindView(R.id.user_control_mask)
        public RelativeLayout mMaskView;

        @BindView(R.id.tv_user_name)
        public MyanTextView tvUserName;

        /**
         * These hold the pixel size last computed for this tile; they are only set when the
         * adapter has two or more items.
         */
        public int cellWidth, cellHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createNullViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_call, parent, false);
        // The count is taken before the holder ever gets a surface, so anything above it in
        // onBindViewHolder means a surface is attached.
        this.childCount = view.getChildCount();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        MyUserVideoModel user = items.get(position);

        // A lone user fills the parent; with two or more users, each tile gets a fixed size from
        // the display metrics.
        if (items.size() > 1) {

            WindowManager wm = (WindowManager) holder.mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics size = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            display.getMetrics(size);
            int rows = 1;
            int columns = 1;

            // For example, 2 items give 1 row and 2 columns. 3 items give rows (int)sqrt(3)=1 and
            // columns ceil(3/1)=3. 5 items give rows 2 and columns ceil(2.5)=3. 9 items give 3 by
            // 3.
            if (items.size() == 2)
                columns = 2;
            else if (items.size() >= 3) {
                rows = (int) Math.sqrt(items.size());
                columns = (int) Math.ceil(items.size() * 1.f / rows);

            }

            int width = size.widthPixels;
            int height = size.heightPixels;
            // In landscape, columns split the width; in portrait the grid is transposed. For
            // example, 5 items on 1080x1920 give 1080/2=540 wide and 1920/3=640 high.
            if (width > height) {
                holder.cellWidth = width / columns;
                holder.cellHeight = height / rows;
            } else {
                holder.cellWidth = width / rows;
                holder.cellHeight = height / columns;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.cellWidth, holder.cellHeight);
            holder.itemView.setLayoutParams(params);

        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(params);
        }

        // The cast requires the item_video_call root to be a FrameLayout; the surface goes at
        // index 0 so the inflated overlays draw above it.
        FrameLayout holderView = (FrameLayout) holder.itemView;

        //set username

        if (user.getUserName() != null) {
            holder.tvUserName.setVisibility(View.VISIBLE);
            holder.tvUserName.setMyanmarText(user.getUserName());
        } else {
            // Without a user name, only the entry with DEFAULT_UID gets a label, "You"; every
            // other tile hides the name view.
            if (user.getmUid() == MyVideoCallActivity.DEFAULT_UID) {
                holder.tvUserName.setVisibility(View.VISIBLE);
                holder.tvUserName.setMyanmarText("You");
            } else
                holder.tvUserName.setVisibility(View.GONE);
        }


        // A tile still holding another user's surface gives it up; a surface is then added only
        // when the tile holds just its inflated children.
        if (holderView.getChildCount() > this.childCount && holderView.getChildAt(0) != user.mView) {
            holderView.removeViewAt(0);
        }
        if (holderView.getChildCount() == this.childCount) {
            SurfaceView surface = user.mView;
            // A view can have only one parent, so the surface is detached from its previous tile
            // before addView; the cast assumes that parent is a FrameLayout.
            ViewParent parent = surface.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeView(surface);
            }
            holderView.addView(surface, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The speaker icon shows for any positive volume and is hidden (INVISIBLE, keeping its
        // space) at zero or below.
        if (user.getVolume() > 0) {
            holder.mIndicator.setImageResource(R.drawable.icon_speaker);
            holder.mIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.mIndicator.setVisibility(View.INVISIBLE);
        }

        if (!user.isAudioMuted) {
            holder.mAudioOffIndicator.setVisibility(View.INVISIBLE);
        } else {
            holder.mAudioOffIndicator.setVisibility(View.VISIBLE);
        }

        // With video muted, the avatar, gray mask and video-off label cover the surface, which
        // stays attached.
        if (!user.isVideoMuted) {
            holder.defaultAvatar.setVisibility(View.INVISIBLE);
            holder.mMaskView.setBackgroundColor(Color.TRANSPARENT);
            holder.mVideoOffIndicator.setVisibility(View.INVISIBLE);
        } else {
            holder.defaultAvatar.setVisibility(View.VISIBLE);
            holder.mMaskView.setBackgroundColor(holder.mContext.getResources().getColor(android.R.color.darker_gray));
            holder.mVideoOffIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecycleHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Every item whose uid matches is updated, duplicates included; notifyDataSetChanged runs even
     * when no uid matches.
     */
    public void setUserVideoMuted(int uid, boolean muted) {

        for (int i = 0; i < items.size(); i++) {
            MyUserVideoModel user = items.get(i);
            if (uid == user.getmUid()) {
                user.setVideoMuted(muted);
                items.set(i, user);
            }
        }

        notifyDataSetChanged();
    }

    public void setUserAudioMuted(int uid, boolean muted) {
        for (int i = 0; i < items.size(); i++) {
            MyUserVideoModel user = items.get(i);
            if (uid == user.getmUid()) {
                user.setAudioMuted(muted);
                items.set(i, user);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The id joins the uid and the surface's identity hash as a string and hashes that. For
     * example, uid 7 and identity 12345 hash "712345". A new SurfaceView for the same uid
     * therefore gets a new id. A null surface throws instead of returning an id.
     */
    @Override
    public long getItemId(int position) {
        MyUserVideoModel user = items.get(position);
        SurfaceView view = user.mView;
        if (view == null) {
            throw new NullPointerException("SurfaceView destroyed for user " +
                    user.mUid);
        }
        return (String.valueOf(user.mUid) + System.identityHashCode(view)).hashCode();
    }


    /**
     * This removes the entry with the given uid and calls notifyDataSetChanged right after the
     * removal.
     */
    public void removeUser(int uid) {
        for (int i = 0; i < items.size(); i++) {
            if (uid == items.get(i).getmUid()) {
                items.remove(i);
                notifyDataSetChanged();
            }
        }
    }
}
