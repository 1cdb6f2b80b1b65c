/*
 * Supplies the item rows for BaseRecyclerAdapter. onCreateItemViewHolder inflates one item layout,
 * and onBindItemViewHolder fills it from the base class's items list at the given position. The
 * loading row is left to the base class. ViewHolder looks up its four views once, so binding only
 * sets text and visibility.
 */
package com.selsator.caremetelemedicine.ui.notification_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import com.selsator.caremetelemedicine.models.NotiResultModel;

/**
 * The user's notifications: title, text and date of each, with a mark on the unread ones, and the
 * loading row of the base adapter while a page loads.
 */
public class NotificationListAdapter extends BaseRecyclerAdapter<NotiResultModel> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotiResultModel notification = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(notification.getTitle());
        viewHolder.tvBody.setText(notification.getBody());
        viewHolder.tvDate.setText(notification.getCreatedDate());
        // INVISIBLE keeps the mark's space, so read and unread rows line up. Both states are set
        // on every bind, so a recycled row never keeps an old mark.
        viewHolder.vUnread.setVisibility(notification.isRead() ? View.INVISIBLE : View.VISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle, tvBody, tvDate;
        public final View vUnread;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_notification_title);
            tvBody = itemView.findViewById(R.id.tv_notification_body);
            tvDate = itemView.findViewById(R.id.tv_notification_date);
            vUnread = itemView.findViewById(R.id.v_notification_unread);
        }
    }
}
