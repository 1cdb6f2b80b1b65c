/*
 * Shows a chat conversation as a list of rows, each placing one message on either the user's side
 * or the other party's side. The item holder compares the message's sender id with the app id
 * stored in AppPreferences to pick a side. It hides the time label when the row above has the same
 * sender, so a run of messages from one sender shows its time only once. Times arrive as text and
 * are reformatted for display; text that does not parse is shown as it came.
 */
package com.selsator.caremetelemedicine.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ChatModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ChatAdapter
        extends BaseRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Rows are read from the base adapter's items list and cast to ChatModel, so every item
        // placed there must be a ChatModel.
        final ChatModel model = (ChatModel) items.get(position);
        holder.bindTo(model);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_self)
        public MyanTextView tvSelf;

        @BindView(R.id.tv_self_time)
        public MyanBoldTextView tvSelfTime;

        @BindView(R.id.tv_other)
        public MyanTextView tvOther;

        @BindView(R.id.tv_other_time)
        public MyanBoldTextView tvOtherTime;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindTo(ChatModel model){
            // A null sender id never matches, so such messages are drawn on the other party's
            // side.
            if (model.getFromAppID()!=null && model.getFromAppID().equals(AppPreferences.getInstance().getUserAppId())){
                // setAlignment runs before the time checks because it turns this side's time label
                // back to visible; a reused holder whose time was hidden for an earlier row would
                // otherwise keep it hidden.
                setAlignment(true );
                tvSelf.setMyanmarText( model.getMessageBody());
                if (!isSameSenderAsPrevious(model.getFromAppID())) {
                    if(model.getAccesstime()!=null) {
                        tvSelfTime.setMyanmarText(formatTime(model.getAccesstime()));
                    }else{
                        tvSelfTime.setVisibility(View.GONE);
                    }
                } else {
                    tvSelfTime.setVisibility(View.GONE);
                }
            }else{
                setAlignment(false);
                tvOther.setMyanmarText( model.getMessageBody());
                if (!isSameSenderAsPrevious(model.getFromAppID())) {
                    if(model.getAccesstime()!=null) {
                        tvOtherTime.setMyanmarText(formatTime(model.getAccesstime()));
                    }else{
                        tvOtherTime.setVisibility(View.GONE);
                    }
                } else {
                    tvOtherTime.setVisibility(View.GONE);
                }
            }
        }

        public final String formatTime(String myChatTime){
            String formattedDate = myChatTime;
            // Formatters are built on each call with an English locale, so month names and AM/PM
            // stay English whatever the device language; the input is read as 24-hour time.
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat dateMonthOnly = new SimpleDateFormat("dd MMM",Locale.ENGLISH);
            SimpleDateFormat dateTimeOnly = new SimpleDateFormat("h:mm a",Locale.ENGLISH);
            try {
                // Replacing T lets an ISO-style value like yyyy-MM-ddTHH:mm:ss match the
                // space-separated pattern; parse(String) reads from the start and ignores anything
                // after the seconds, and reads the time in the device's default time zone.
                Date dateTime = apiDateFormat.parse(myChatTime.replace("T", " "));

                // Time comes first, then day and month: an input at 14:07 becomes 2:07 PM followed
                // by the two-digit day and the three-letter month.
                formattedDate = dateTimeOnly.format(dateTime)+" "+dateMonthOnly.format(dateTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // After a failed parse formattedDate still holds the input, so unparseable text is
            // shown as received.
            return formattedDate;
        }

        /**
         * False for the first position, so the first message always shows its time. Either sender
         * may be null.
         */
        public final boolean isSameSenderAsPrevious(String sender) {
            // The previous row is read through the enclosing adapter's items at the holder's
            // current adapter position.
            return (getAdapterPosition() != 0 && Objects.equals(((ChatModel) ChatAdapter.this.items.get(getAdapterPosition() - 1)).getFromAppID(), sender));
        }

        public final void setAlignment(boolean isSelf) {

            // Both branches set all four views because one holder may show rows from either side
            // over its life.
            if (isSelf) {
                tvSelf.setVisibility(View.VISIBLE);
                tvSelfTime.setVisibility(View.VISIBLE);
                tvOther.setVisibility(View.GONE);
                tvOtherTime.setVisibility(View.GONE);
            } else {
                tvSelf.setVisibility(View.GONE);
                tvSelfTime.setVisibility(View.GONE);
                tvOther.setVisibility(View.VISIBLE);
                tvOtherTime.setVisibility(View.VISIBLE);
            }

        }
    }
}
