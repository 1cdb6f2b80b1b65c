/*
 * Shows an incoming-call screen filled from six string extras. While it is visible it keeps the
 * screen on, holds the keyguard off and turns the speakerphone on. Tapping answer opens the video
 * call activity for the room number. Tapping hang-up starts a service with the room code and the
 * status "rejected". Either tap then reports status 1, dismisses the call notification and
 * finishes. While the screen is resumed, a broadcast with the action "com.hello.action" also
 * finishes it. The receiver is registered in onResume and unregistered in onPause, so those two
 * calls must stay paired.
 */
package com.selsator.caremetelemedicine.ui.ongoing_call;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.services.SendUserRejectOrMissService;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import app.shared.core.ui.ongoingcall.OngoingCallViewModel;
import com.app.main.utils.CallNotificationManager;
import com.app.main.utils.CallStatusReporter;

import javax.inject.Inject;

public class OngoingCallActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    public ViewModelFactory viewModelFactory;

    // BindView
    @BindView(R.id.iv_answer)
    public ImageView ivAnswer;

    @BindView(R.id.iv_hangup)
    public ImageView ivHangup;

    @BindView(R.id.tv_call_type)
    public MyanBoldTextView tvCallType;

    @BindView(R.id.tv_caller_name)
    public MyanBoldTextView tvCallerName;

    @BindView(R.id.tv_booking_no)
    public MyanBoldTextView tvBookingNo;

    @BindView(R.id.tv_patient_name)
    public MyanBoldTextView tvPatientName;

    public KeyguardManager.KeyguardLock keyguardLock;

    public AudioManager audioManager;

    public PowerManager.WakeLock wakeLock;

    @Inject
    public CallStatusReporter callStatusReporter;

    public OngoingCallViewModel viewModel;

    public CallNotificationManager notificationHelper;

    /**
     * The extra keys must match the "IE_" keys read back in initView, or those fields come out
     * null. FLAG_ACTIVITY_NEW_TASK is what lets a Context that is not an Activity, such as a
     * service, start this screen. FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an
     * existing instance in the task.
     */
    @SuppressLint("WrongConstant")
    public static Intent createIntent(Context context, String bookingNo,String patientName,String callerName,String callType,String videoCallUrl,String roomNo) {
        Intent intent = new Intent(context, OngoingCallActivity.class);
        intent.putExtra("IE_CALL_TYPE", callType);
        intent.putExtra("IE_CALLER_NAME", callerName);
        intent.putExtra("IE_PATIENT_NAME", patientName);
        intent.putExtra("IE_BOOKING_NO", bookingNo);
        intent.putExtra("IE_VIDEO_CALL_URL", videoCallUrl);
        intent.putExtra("IE_ROOM_NO", roomNo);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ongoing_call;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(" ");

        // This is kept so onClick can dismiss the call notification once the user answers or
        // rejects.
        notificationHelper = CallNotificationManager.getInstance(this);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // This is acquired on every initView and again on a resume after a pause, and it is
        // released only in onPause and only while it is still held.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, getClass().getSimpleName());
        wakeLock.acquire();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // The keyguard is disabled here and again in onResume, and re-enabled in onPause, so the
        // call screen can appear over the lock screen only while it is in front.
        keyguardLock = keyguardManager.newKeyguardLock(getClass().getSimpleName());
        keyguardLock.disableKeyguard();

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(true);


        // The ViewModel is fetched through the injected factory, so viewModelFactory must already
        // be injected when initView runs. Every field is then overwritten from the current intent.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OngoingCallViewModel.class);
        // getStringExtra returns null for a missing key, and that null is passed straight to the
        // text view.
        viewModel.patientName = getIntent().getStringExtra("IE_PATIENT_NAME");
        viewModel.bookingNo = getIntent().getStringExtra("IE_BOOKING_NO");
        viewModel.callerName = getIntent().getStringExtra("IE_CALLER_NAME");
        viewModel.callType = getIntent().getStringExtra("IE_CALL_TYPE");
        viewModel.videoCallUrl = getIntent().getStringExtra("IE_VIDEO_CALL_URL");

        viewModel.roomNo = getIntent().getStringExtra("IE_ROOM_NO");

        tvBookingNo.setMyanmarText(viewModel.bookingNo);
        tvPatientName.setMyanmarText(viewModel.patientName);
        tvCallType.setMyanmarText(viewModel.callType);
        tvCallerName.setMyanmarText(viewModel.callerName);

        ivAnswer.setOnClickListener(this);
        ivHangup.setOnClickListener(this);
    }

    /**
     * The receiver finishes this screen when another component ends the call while the screen is
     * resumed.
     */
    public BroadcastReceiver hangupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onClick(View view) {
        // Only ivAnswer and ivHangup use this listener, so the else branch is the hang-up tap.
        if (view.getId() == R.id.iv_answer) {
            MyVideoCallActivity.start(OngoingCallActivity.this, viewModel.roomNo);
        } else {
            Intent stopIntent = new Intent(OngoingCallActivity.this, SendUserRejectOrMissService.class);
            stopIntent.putExtra("roomCode", viewModel.roomNo);
            stopIntent.putExtra("status", "rejected");
            startService(stopIntent);
        }
        // Both answer and reject report the same status value, 1.
        callStatusReporter.updateStatus(1);
        notificationHelper.dismissCallNotification();
        OngoingCallActivity.this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws if the receiver is not registered. That cannot happen here
        // because onResume always registers it before any pause.
        unregisterReceiver(hangupReceiver);

        // Releasing a reference-counted wake lock that is not held throws, so the isHeld check
        // guards the release.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        keyguardLock.reenableKeyguard();
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();

        // A sender must use exactly this action string for the hang-up broadcast to reach this
        // screen.
        intentFilter.addAction("com.hello.action");

        registerReceiver(hangupReceiver, intentFilter);

        // a pause released these while the call may still be ringing
        if (!wakeLock.isHeld()) {
            // On first launch, initView acquires the lock and then onResume finds it held and
            // skips this step. That keeps the count at one, so the single release in onPause is
            // enough.
            wakeLock.acquire();
        }
        keyguardLock.disableKeyguard();
    }
}
