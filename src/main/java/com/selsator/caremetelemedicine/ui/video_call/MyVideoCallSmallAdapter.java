/*
 * Shows a strip of square thumbnail tiles, three per display width, each holding one user's
 * SurfaceView inside the tile's frame_call container. onCreateViewHolder counts frame_call's
 * children before any surface is added. onBindViewHolder compares against that baseline to drop a
 * stale surface and attach the current user's. When a user's video is muted, bind detaches the
 * surface so the avatar and gray mask show alone. setUserVideoMuted and removeUser change items,
 * then call notifyDataSetChanged to rebind every tile.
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
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

public class MyVideoCallSmallAdapter extends BaseRecyclerAdapter<MyUserVideoModel> {

    /**
     * This is the number of children in an inflated frame_call before a surface is added; it is
     * shared because all tiles inflate item_video_call_small.
     */
    public int childCount = 0;

    /**
     * Define view holder class for adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        @BindView(R.id.indicatorAudioOff)
        public ImageView mAudioOffIndicator;
        @BindView(R.id.indicatorVideoOff)
        public TextView mVideoOffIndicator;
        @BindView(R.id.default_avatar)
        public ImageView defaultAvatar;
        @BindView(R.id.user_control_mask)
        public RelativeLayout mMaskView;

        public int cellWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createNullViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_call_small, parent, false);

        // The count is taken on frame_call rather than the root, because surfaces are added to and
        // removed from frame_call.
        ViewGroup childLayout = view.findViewById(R.id.frame_call);
        childCount = childLayout.getChildCount();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        MyUserVideoModel user = items.get(position);

        WindowManager wm = (WindowManager) holder.context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics size = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(size);


        // The column count is fixed, so tile size depends only on display width; 1080 px gives 360
        // px tiles.
        int columns = 3;


        int width = size.widthPixels;
        holder.cellWidth = width / columns;

        // The tile is made square by using cellWidth for both dimensions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.cellWidth, holder.cellWidth);
        holder.itemView.setLayoutParams(params);


        FrameLayout holderView = holder.itemView.findViewById(R.id.frame_call);


        // A tile still holding another user's surface gives it up; a surface is then added only
        // when frame_call holds just its inflated children, which prevents a second surface in
        // the same tile.
        if (holderView.getChildCount() > this.childCount && holderView.getChildAt(0) != user.mView) {
            holderView.removeViewAt(0);
        }
        if (holderView.getChildCount() == this.childCount) {
            SurfaceView surface = user.mView;
            ViewParent parent = surface.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeView(surface);
            }
            holderView.addView(surface, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (!user.isAudioMuted) {
            holder.mAudioOffIndicator.setVisibility(View.INVISIBLE);
        } else {
            holder.mAudioOffIndicator.setVisibility(View.VISIBLE);
        }

        if (!user.isVideoMuted) {
            holder.defaultAvatar.setVisibility(View.INVISIBLE);
            holder.mMaskView.setBackgroundColor(Color.TRANSPARENT);
            holder.mVideoOffIndicator.setVisibility(View.INVISIBLE);
        } else {

            // Detaching the surface here drops frame_call back to the baseline count. The next
            // bind with video on then re-adds the surface through the check above.
            SurfaceView surface = user.mView;
            ViewParent parent = surface.getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeView(surface);
            }

            holder.defaultAvatar.setVisibility(View.VISIBLE);
            holder.mMaskView.setBackgroundColor(holder.context.getResources().getColor(android.R.color.darker_gray));
            holder.mVideoOffIndicator.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onRecycleHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Every item whose uid matches gets the new flag; all tiles then rebind, which adds or removes
     * surfaces as needed.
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

    /**
     * This removes the entry with the given uid, calling notifyDataSetChanged right after the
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

    /**
     * The id is the hash of the uid followed by the surface's identity hash, so recreating a
     * user's SurfaceView changes the id; a null surface throws.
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
}
