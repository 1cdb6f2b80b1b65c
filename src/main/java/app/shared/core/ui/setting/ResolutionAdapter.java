/*
 * A RecyclerView adapter that lists the entries of VideoConstants.VIDEO_DIMENSIONS as text cells
 * built in code. The selected index is given at construction and changed by taps, and it decides
 * which cell is drawn highlighted. A tap also stores the index in AppPreferences and redraws every
 * cell, so the old highlight clears.
 */
package app.shared.core.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.main.core.util.VideoConstants;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * One cell per entry of VideoConstants.VIDEO_DIMENSIONS ("640x480"); the selected one is
 * highlighted, and tapping a cell stores its index as the resolution of the next call.
 */
public class ResolutionAdapter extends RecyclerView.Adapter<ResolutionAdapter.ViewHolder> {
    public final Context context;
    /**
     * This is an index into VIDEO_DIMENSIONS; a value outside 0 to length-1 leaves every cell
     * unhighlighted.
     */
    public int selected;

    public ResolutionAdapter(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // Converts 12dp to pixels; at density 2.0 that gives 24px on every side.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position runs from 0 to VIDEO_DIMENSIONS.length-1 because getItemCount returns that
        // array's length.
        VideoEncoderConfiguration.VideoDimensions dimensions = VideoConstants.VIDEO_DIMENSIONS[position];
        holder.label.setText(dimensions.width + "x" + dimensions.height);
        boolean isSelected = position == selected;
        holder.label.setBackgroundColor(isSelected ? Color.parseColor("#2E7D32") : Color.TRANSPARENT);
        holder.label.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not taken from the bind argument, because the
                // holder may have been moved or rebound since onBindViewHolder ran.
                int clicked = holder.getAdapterPosition();
                // NO_POSITION is reported while the holder is being removed or the list is being
                // laid out again, and the tap is then dropped.
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = clicked;
                AppPreferences.getInstance().setVideoResolutionIndex(clicked);
                // Redraws every cell, so the previously selected cell goes back to transparent and
                // the new one turns green.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public int getItemCount() {
        return VideoConstants.VIDEO_DIMENSIONS.length;
    }
}
