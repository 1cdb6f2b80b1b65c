package app.shared.core.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.selsator.caremetelemedicine.utils.AppPreferences;

/**
 * Stores the chosen position of the frame-rate spinner as the index into
 * VideoConstants.VIDEO_FRAME_RATES that the next call encodes with.
 */
public class FrameRateSelectListener implements AdapterView.OnItemSelectedListener {
    public final Context context;

    public FrameRateSelectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as it is, so the spinner's entries must keep the order of
        // VIDEO_FRAME_RATES.
        AppPreferences.getInstance().setVideoFrameRateIndex(position);
    }

    /**
     * With nothing selected, the stored index stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
