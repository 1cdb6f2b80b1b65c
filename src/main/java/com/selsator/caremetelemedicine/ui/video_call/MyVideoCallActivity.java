/*
 * Runs the patient side of an Agora video call: it reads a voucher code from its launch intent,
 * asks VideoCallViewModel to fetch the room, and reacts to DuringCallEventHandler callbacks,
 * posting UI work back to the main thread. Remote video tiles live in two lists, bigAdapter and
 * smallAdapter, and viewMode records which layout is active. layoutBigVideos and layoutSmallVideos
 * move MyUserVideoModel items between those lists. After the channel is joined, a SignalR hub
 * connection is opened with the room and patient details, and onDestroy stops it before tearing
 * down the call. Encoder resolution and frame rate come from stored preference indices.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseVideoActivity;
import com.selsator.caremetelemedicine.models.MemberRoomModel;
import com.selsator.caremetelemedicine.models.TbAppointmentModel;
import com.selsator.caremetelemedicine.models.video_call.DuringCallEventHandler;
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.video.VideoEncoderConfiguration;

import app.helper.common.util.AppUtils;
import app.main.core.ui.call.HubUserJoinedAction;
import app.main.core.ui.call.RemoteAudioMutedRunnable;
import app.main.core.ui.call.RemoteUserJoinedRunnable;
import app.main.core.ui.call.RemoteUserOfflineRunnable;
import app.main.core.ui.call.RemoteVideoMutedRunnable;
import app.main.core.ui.call.RoomResponseObserver;
import app.main.core.ui.call.SmallVideoItemClickListener;
import app.main.core.ui.call.UserJoinedNoticeRunnable;
import app.main.core.ui.call.VideoCallViewModel;
import app.main.core.util.RecyclerItemClickListener;
import app.main.core.util.VideoConstants;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Engine events reach this activity through the DuringCallEventHandler callbacks below.
 * getRtcEngine, getEngineConfig, cleanupCall and setupLocalVideo are inherited from
 * BaseVideoActivity.
 */
public class MyVideoCallActivity extends BaseVideoActivity implements DuringCallEventHandler {

    /**
     * Uid 0 stands for the local user. onItemClicked replaces it with the engine's configured uid,
     * and the video-mute and volume handling skip it.
     */
    public static final int DEFAULT_UID = 0;

    @BindView(R.id.big_recycler)
    public RecyclerView bigVideoRecyclerView;

    @BindView(R.id.small_recycler)
    public RecyclerView smallVideoRecyclerView;

    @BindView(R.id.toggle_mic)
    public ToggleButton toggleMic;

    @BindView(R.id.toggle_video)
    public ToggleButton toggleVideo;

    @BindView(R.id.toggle_camera_rotate)
    public ToggleButton toggleCameraRotate;

    @BindView(R.id.button_hangup_call)
    public ImageButton btnHangUp;

    /**
     * Must be injected before initView runs, because ViewModelProvider uses it to build
     * VideoCallViewModel.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Must already be assigned when onItemClicked, the layout methods, the volume handler or
     * onJoinChannelSuccess run, because they use it without a null check.
     */
    public MyVideoCallAdapter bigAdapter;
    /**
     * Created lazily by layoutSmallVideos the first time a tile moves out of the big list; until
     * then layoutBigVideos returns early.
     */
    public MyVideoCallSmallAdapter smallAdapter;
    // 0: every video in the big list, 1: one video in the big list and the others in the small list
    public int viewMode = 0;
    /**
     * The uid kept in the big list while viewMode is 1; onConfigurationChanged reuses it to
     * rebuild the same layout after rotation.
     */
    public int bigViewUid;
    public boolean isPaused = false;
    public boolean isMicMuted = false;
    /**
     * Set when the local stream fails; cleared by the first decoded local frame or by onResume
     * after it re-enables video.
     */
    public boolean isCameraError = false;
    /**
     * Chooses horizontal lists in landscape and vertical lists otherwise, whenever a layout is
     * rebuilt.
     */
    public boolean isLandscape = false;
    public VideoCallViewModel viewModel;
    /**
     * onJoinChannelSuccess reads the patient name and id from this, so it must be set, with a
     * nonempty name, before the channel is joined.
     */
    public TbAppointmentModel appointmentModel;
    public HubConnection hubConnection;

    /**
     * NEW_TASK allows launching from a non-activity context, and CLEAR_TOP reuses an existing
     * instance in the task; the voucher code travels as IE_VOUCHER_CODE.
     */
    public static void start(Context context, String voucherCode) {
        Intent intent = new Intent(context, MyVideoCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IE_VOUCHER_CODE", voucherCode);
        context.startActivity(intent);
    }

    public ArrayList<MemberRoomModel> memberList = new ArrayList<>();

    @Override
    public void onControlsHidden() {
        if (smallVideoRecyclerView != null) {
            // Slides the small list back to its resting offset when the toolbar hides.
            smallVideoRecyclerView.animate().translationY(0);
        }
    }

    @Override
    public void onControlsShown() {
        if (smallVideoRecyclerView != null) {
            ViewPropertyAnimator animator = smallVideoRecyclerView.animate();
            // Resolves the theme's action bar height so the small list moves down exactly below
            // the toolbar; the TypedArray is recycled right after reading.
            TypedArray array = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            int actionBarHeight = (int) array.getDimension(0, 0);
            array.recycle();
            animator.translationY(actionBarHeight);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(false);
        // The support action bar serves as the call controls panel, with an empty title and a
        // translucent background.
        actionsPanel = getSupportActionBar();
        if (actionsPanel != null) {
            actionsPanel.setTitle("");
            actionsPanel.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50606060")));
        }
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VideoCallViewModel.class);

        // The voucher code is also persisted under VOUCHER_CODE_KEY so other code can read it
        // without this intent.
        viewModel.voucherCode = getIntent().getStringExtra("IE_VOUCHER_CODE");
        SharedPreferences.Editor editor = AppPreferences.getInstance().preferences.edit();
        editor.putString("VOUCHER_CODE_KEY", viewModel.voucherCode);
        editor.apply();

        // Creates the LiveData when the ViewModel has none, so the observe call below cannot hit
        // null.
        if (viewModel.roomData == null) {
            viewModel.roomData = new MutableLiveData<>();
        }
        viewModel.roomData.observe(this, new RoomResponseObserver(this));

        // Any exception from the room request only shows "Invalid Room"; the activity stays open.
        try {
            viewModel.fetchRoom();
        } catch (Exception e) {
            AppUtils.showMessage("Invalid Room");
            e.printStackTrace();
        }
    }


    /**
     * Both arguments feed the encryption setup. Resolution and frame rate are looked up by stored
     * index in VideoConstants arrays, then pushed to the engine as one fixed-portrait,
     * standard-bitrate configuration.
     */
    public final void configureEncoding(String encryptionKey, String encryptionMode) {

        final VideoEncoderConfiguration.VideoDimensions[] videoDimensions = VideoConstants.VIDEO_DIMENSIONS;
        int resolutionIdx = AppPreferences.getInstance().preferences.getInt("DEFAULT_VIDEO_ENC_RESOLUTION_IDX", 1);
        // An index past the array end falls back to 1 and is written back. For example, a stored 5
        // with three dimensions becomes 1.
        if (resolutionIdx > videoDimensions.length - 1) {
            resolutionIdx = 1;
            AppPreferences.getInstance().setVideoResolutionIndex(resolutionIdx);
        }

        final VideoEncoderConfiguration.VideoDimensions videoDimension = videoDimensions[resolutionIdx];

        final VideoEncoderConfiguration.FRAME_RATE[] frameRates = VideoConstants.VIDEO_FRAME_RATES;
        int rateIdx = AppPreferences.getInstance().preferences.getInt("DEFAULT_VIDEO_ENC_FPS_IDX", 1);
        // Same clamp for frame rate. The fallback is written to the raw preference key here, while
        // resolution goes through setVideoResolutionIndex.
        if (rateIdx > frameRates.length - 1) {
            SharedPreferences.Editor editor = AppPreferences.getInstance().preferences.edit();
            editor.putInt("DEFAULT_VIDEO_ENC_FPS_IDX", 1);
            editor.apply();
            rateIdx = 1;
        }

        final VideoEncoderConfiguration.FRAME_RATE frameRate = frameRates[rateIdx];

        EncryptionConfig config = new EncryptionConfig();

        // An empty key disables encryption. A key with a mode string other than the two listed
        // keeps EncryptionConfig's default mode.
        if (!TextUtils.isEmpty(encryptionKey)) {
            config.encryptionKey = encryptionKey;
            if (TextUtils.equals(encryptionMode, "AES-128-XTS")) {
                config.encryptionMode = EncryptionConfig.EncryptionMode.AES_128_XTS;
            } else if (TextUtils.equals(encryptionMode, "AES-256-XTS")) {
                config.encryptionMode = EncryptionConfig.EncryptionMode.AES_256_XTS;
            }
            getRtcEngine().enableEncryption(true, config);
        } else {
            getRtcEngine().enableEncryption(false, config);
        }

        getRtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                videoDimension,
                frameRate,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration
                        .ORIENTATION_MODE
                        .ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Tapping a big tile in mode 0 promotes it and moves the rest to the small list; tapping in
     * mode 1 restores the all-big layout.
     */
    public final void onItemClicked(int position) {
        // A single tile in mode 0 has nothing to rearrange, and a negative position means no item
        // was hit.
        if ((bigAdapter.getItemCount() < 2 && viewMode == 0) || position < 0) {
            return;
        }

        MyUserVideoModel model = bigAdapter.items.get(position);
        int uid = model.mUid;
        // The local tile carries uid 0, so the engine's real uid is used; it must match the uid
        // layoutSmallVideos compares against.
        if (uid == DEFAULT_UID) {
            uid = getEngineConfig().mUid;
        }

        if (viewMode == 0) {
            layoutSmallVideos(uid);
        } else {
            layoutBigVideos();
        }

    }

    public final void resetLayout() {
        layoutBigVideos();
    }

    /**
     * Switches to mode 0 by moving every small tile back into bigAdapter and rebuilding the big
     * list's orientation.
     */
    public final void layoutBigVideos() {

        if (isLandscape) {
            bigVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            bigVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }


        // The mode is set before the null check, so it reads 0 even when no small list has been
        // created yet.
        viewMode = 0;
        if (smallAdapter == null) {
            return;
        }
        int smallListSize = smallAdapter.getItemCount();
        ArrayList<Integer> allUsedUserId = new ArrayList<>();

        for (int i = 0; i < smallListSize; i++) {
            MyUserVideoModel user = smallAdapter.items.get(i);
            // Small tiles were drawn on top of the big surface; this resets them so they sit in
            // normal order in the big list.
            user.mView.setZOrderMediaOverlay(false);
            user.mView.setZOrderOnTop(false);
            bigAdapter.items.add(user);
            bigVideoRecyclerView.setAdapter(bigAdapter);
            bigAdapter.notifyDataSetChanged();

            allUsedUserId.add(user.mUid);
        }

        // Removal waits until after the loop, because removing while iterating would shift the
        // indices that get(i) reads.
        for (Integer id : allUsedUserId) {
            smallAdapter.removeUser(id);
        }
    }

    /**
     * Switches to mode 1. The tile whose mUid equals uid stays in bigAdapter, and every other tile
     * moves to smallAdapter.
     */
    public final void layoutSmallVideos(int uid) {

        if (isLandscape) {
            smallVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        } else {
            smallVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        viewMode = 1;
        int listSize = bigAdapter.getItemCount();
        ArrayList<Integer> allUsedUserId = new ArrayList<>();
        bigViewUid = uid;
        for (int i = 0; i < listSize; i++) {
            MyUserVideoModel user = bigAdapter.items.get(i);
            if (user.mUid != uid) {
                // These surfaces are raised above the big video so the small overlay stays
                // visible.
                user.mView.setZOrderMediaOverlay(true);
                user.mView.setZOrderOnTop(true);
                // The first move creates the small adapter and attaches the item-touch listener
                // once. Later calls reuse both.
                if (smallAdapter == null) {
                    smallAdapter = new MyVideoCallSmallAdapter();
                    smallVideoRecyclerView.setAdapter(new MyVideoCallSmallAdapter());
                    smallVideoRecyclerView.setHasFixedSize(true);

                    smallVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                    smallVideoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(MyVideoCallActivity.this,
                            new SmallVideoItemClickListener(this)));
                }
                smallAdapter.items.add(user);
                smallVideoRecyclerView.setAdapter(smallAdapter);
                smallAdapter.notifyDataSetChanged();
                allUsedUserId.add(user.mUid);
            }
        }

        // As in layoutBigVideos, removal from the big list runs only after the copy loop has
        // finished.
        for (Integer id : allUsedUserId) {
            bigAdapter.removeUser(id);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;

        } else {
            isLandscape = false;
        }

        // Rebuilds the current layout with the new orientation. Mode 1 keeps the same promoted uid
        // via bigViewUid.
        if (viewMode == 0) {
            layoutBigVideos();
        } else {
            if (smallAdapter == null) {
                return;
            }
            layoutSmallVideos(bigViewUid);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_resoultions, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Order matters: the hub is stopped and the call cleaned up before the local video is
        // released and this handler is unregistered, so no further engine events reach a dying
        // activity.
        if (hubConnection != null) {
            hubConnection.stop();
        }
        cleanupCall();

        setupLocalVideo(false, null, DEFAULT_UID);

        getBaseApplication().engineEventHandler.removeEventHandler(this);

        super.onDestroy();
    }

    /**
     * Engine callbacks can arrive off the main thread. Work is posted to the UI thread and dropped
     * once the activity is finishing.
     */
    @Override
    public void onExtraCallback(int type, Object... data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                doHandleExtraCallback(type, data);
            }
        });
    }

    private void doHandleExtraCallback(int type, Object... data) {
        // The type codes match the event names in the log lines: 6 video mute, 7 audio mute, 8
        // speaker volumes, 10 video stats, 13 app error. Only the first three change state.
        switch (type) {
            case 6: {
                Timber.d("doHandleExtraCallback: EVENT_TYPE_ON_USER_VIDEO_MUTED");
                int peerUid = (Integer) data[0];
                boolean muted = (Boolean) data[1];
                // Video mute events for uid 0 (the local user) are ignored.
                if (peerUid != DEFAULT_UID) {
                    runOnUiThread(new RemoteVideoMutedRunnable(this, peerUid, muted));
                }
                break;
            }
            case 7: {
                Timber.d("doHandleExtraCallback: EVENT_TYPE_ON_USER_AUDIO_MUTED");
                int peerUid = (Integer) data[0];
                boolean muted = (Boolean) data[1];
                Timber.d("doHandleExtraCallback: " + peerUid + " " + muted);
                // Audio mute filtering compares against the engine's configured uid rather than 0.
                if (peerUid != getEngineConfig().mUid) {
                    runOnUiThread(new RemoteAudioMutedRunnable(this, peerUid, muted));
                }
                break;
            }
            case 8: {
                Timber.d("doHandleExtraCallback: EVENT_TYPE_ON_SPEAKER_STATS");
                IRtcEngineEventHandler.AudioVolumeInfo[] infos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                // only the local speaker is reported
                if (infos.length == 1 && infos[0].uid == DEFAULT_UID) {
                    break;
                }
                // Collects remote volumes by uid, skipping uid 0.
                HashMap<Integer, Integer> volumes = new HashMap<>();
                for (IRtcEngineEventHandler.AudioVolumeInfo info : infos) {
                    int peerUid = info.uid;
                    int volume = info.volume;
                    if (peerUid != DEFAULT_UID) {
                        volumes.put(peerUid, volume);
                    }
                }
                // Volumes are shown only in mode 0; in mode 1 the tiles keep their previous
                // values.
                if (viewMode == 0) {
                    for (int i = 0; i < bigAdapter.items.size(); i++) {
                        MyUserVideoModel model = bigAdapter.items.get(i);
                        // Tiles absent from this report drop to 0. For example, a report of {5:
                        // 120} sets tile 5 to 120 and every other big tile to 0.
                        if (volumes.get(model.getmUid()) != null) {
                            model.setVolume(volumes.get(model.getmUid()));
                            bigAdapter.items.set(i, model);
                        } else {
                            model.setVolume(0);
                        }
                    }
                    bigAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 10:
                Timber.d("doHandleExtraCallback: EVENT_TYPE_ON_USER_VIDEO_STATS");
                break;
            case 13:
                Timber.d("doHandleExtraCallback: EVENT_TYPE_ON_APP_ERROR");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFirstLocalVideoDecoded() {
        isCameraError = false;
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int elapsed) {
        Timber.d("onFirstRemoteVideoDecoded: ");

        // The first decoded remote frame is treated as that user's video being unmuted.
        runOnUiThread(new RemoteVideoMutedRunnable(this, uid, false));
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        Timber.d("onJoinChannelSuccess: ");

        long uuid = uid;
        // The adapter receives the signed uid before any conversion below.
        bigAdapter.lastItemId = uuid;
        // a negative uid is mapped to its unsigned 32-bit value
        if (uid < 0) {
            try {
                if (uid <= 0) {
                    // For uid -1 the int part gives 2147483647 - 1 = 2147483646; adding 2147483647
                    // and 2 as long gives 4294967295. Integer.MIN_VALUE maps to 2147483648.
                    uuid = Integer.MAX_VALUE - uid * -1 + (long) Integer.MAX_VALUE + 2;
                } else {
                    throw new Exception("Integer value to convert must be less than 0");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Builds the hub query string; text values are URI-encoded, and namechar is the first
        // character of the patient name.
        String hubPath = "teleMedHub?roomName="
                + Uri.encode(viewModel.voucherCode)
                + "&username="
                + Uri.encode(appointmentModel.getPatientName())
                + "&namechar="
                + Uri.encode(String.valueOf(appointmentModel.getPatientName().toCharArray()[0]))
                + "&userid="
                + appointmentModel.getPatientId() +
                "&role=Patient"
                + "&type=Patient"
                + "&calltype=engage"
                + "&userappid=" + AppPreferences.getInstance().getUserAppId() + "&uuid=" + uuid;

        try {
            // The system property careme.hub_url, when set, replaces the hub_url string resource
            // as the base address.
            hubConnection = HubConnectionBuilder.create(System.getProperty("careme.hub_url", getString(R.string.hub_url)) + hubPath).build();
            // The UserJoined handler takes four untyped arguments.
            hubConnection.on("UserJoined", new HubUserJoinedAction(this),
                    Object.class, Object.class, Object.class, Object.class);
            // blockingAwait holds this callback's thread until the connection starts or fails. A
            // failure is only logged and no reconnection is attempted.
            hubConnection.start().blockingAwait();
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onLocalVideoStreamFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Turns off video after a local stream failure; onResume turns it back on.
                isCameraError = true;
                getRtcEngine().disableVideo();
                AppUtils.showMessage("Camera error");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.high_resolution:
                // High, medium and low store indices 2, 1 and 0. Each re-applies encoding with an
                // empty key, which disables encryption.
                AppPreferences.getInstance().setVideoResolutionIndex(2);
                configureEncoding("", getResources().getStringArray(R.array.encryption_mode_values)[0]);
                return true;
            case R.id.medium_resolution:
                AppPreferences.getInstance().setVideoResolutionIndex(1);
                configureEncoding("", getResources().getStringArray(R.array.encryption_mode_values)[0]);
                return true;
            case R.id.low_resolution:
                AppPreferences.getInstance().setVideoResolutionIndex(0);
                configureEncoding("", getResources().getStringArray(R.array.encryption_mode_values)[0]);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables video after a camera error unless the call is paused.
        if (isCameraError && !isPaused) {
            getRtcEngine().enableVideo();
            isCameraError = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Bound in onStart and unbound in onStop, so each bind is paired with one unbind per
        // visible period.
        bindService(new Intent(MyVideoCallActivity.this, VideoCallService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindService(serviceConnection);
    }

    @Override
    public void onUserJoined(final int uid) {
        Timber.d("onUserJoined: " + uid);
        runOnUiThread(new RemoteUserJoinedRunnable(this, uid));
        runOnUiThread(new UserJoinedNoticeRunnable(this));
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Timber.d("onUserOffline: ");
        runOnUiThread(new RemoteUserOfflineRunnable(this, uid));
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is assumed to be VideoCallService's LocalBinder; any other IBinder type
            // would fail this cast.
            VideoCallService.LocalBinder binder = (VideoCallService.LocalBinder) service;
            VideoCallService mService = binder.getService();
            onReadyForInvocation(mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onUninvocation();
        }
    };

    private void onReadyForInvocation(VideoCallService mService) {
    }

    private void onUninvocation() {
    }
}
