package app.main.core.ui.call;

import android.view.SurfaceView;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.models.TbAppointmentModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallAdapter;

import app.helper.common.util.AppUtils;
import app.main.core.util.RecyclerItemClickListener;

import io.agora.rtc.RtcEngine;

/**
 * Starts the call once the room is known: the local camera as the first big tile, the encoding from
 * the stored settings, then the room's channel (the voucher code) is joined. A failed fetch only
 * shows its message.
 */
public class RoomResponseObserver implements Observer<Resource<TbAppointmentModel>> {
    public final MyVideoCallActivity activity;

    public RoomResponseObserver(MyVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<TbAppointmentModel> resource) {
        // LOADING does nothing. The null bigAdapter check makes setup run once, so a repeated
        // success neither rebuilds tiles nor joins twice.
        if (resource.status == Resource.Status.ERROR) {
            AppUtils.showMessage(resource.message);
        } else if (resource.status == Resource.Status.SUCCESS && activity.bigAdapter == null) {
            // appointmentModel and the big list must be ready before the join succeeds
            activity.appointmentModel = resource.data;
            activity.bigAdapter = new MyVideoCallAdapter();
            SurfaceView localView = RtcEngine.CreateRendererView(activity);
            // The local camera is bound to DEFAULT_UID before its tile is added, so the first big
            // tile shows it at once.
            activity.setupLocalVideo(true, localView, MyVideoCallActivity.DEFAULT_UID);
            activity.bigAdapter.items.add(new MyUserVideoModel(MyVideoCallActivity.DEFAULT_UID, localView, false, false));
            // The layout is set before the adapter is attached.
            activity.layoutBigVideos();
            activity.bigVideoRecyclerView.setAdapter(activity.bigAdapter);
            // A tap on a big tile passes its adapter position to onItemClicked.
            activity.bigVideoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity,
                    (view, position) -> activity.onItemClicked(position)));

            // Video is enabled before joining, so the call starts with video.
            activity.getRtcEngine().enableVideo();
            // The encoding takes the first entry of R.array.encryption_mode_values.
            activity.configureEncoding("", activity.getResources().getStringArray(R.array.encryption_mode_values)[0]);
            // The stored channel and the joined channel are both the voucher code.
            activity.getEngineConfig().mChannel = activity.viewModel.voucherCode;
            // A null token and uid 0; with uid 0 the Agora engine assigns the local uid.
            activity.getRtcEngine().joinChannel(null, activity.viewModel.voucherCode, "", 0);
        }
    }
}
