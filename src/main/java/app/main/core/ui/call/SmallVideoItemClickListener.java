package app.main.core.ui.call;

import android.view.View;

import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import app.main.core.util.RecyclerItemClickListener;

/**
 * A tap on a small tile returns every tile to the big list.
 */
public class SmallVideoItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final MyVideoCallActivity activity;

    public SmallVideoItemClickListener(MyVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is unused: any small tile returns the layout to all big tiles.
        activity.resetLayout();
    }
}
