/*
 * Shows a logo and a progress bar that fills over three seconds, then opens the main screen when a
 * user id is stored in preferences and the login screen otherwise. initView loads the logo through
 * Glide and builds the countdown. onResume starts the countdown and onPause cancels it, so the
 * redirect fires only while the screen is in the foreground.
 */
package com.selsator.caremetelemedicine.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.ui.login.LoginActivity;
import com.selsator.caremetelemedicine.ui.main.MainActivity;

import com.bumptech.glide.Glide;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;

    public CountDownTimer timer;
    @Inject
    public AppPreferences prefs;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The maximum equals the timer length in milliseconds, so elapsed time can be used
        // directly as progress.
        progressBar.setMax(3000);

        Glide.with(this)
                .load(R.drawable.ic_careme)
                .into(ivLogo);

        timer = new CountDownTimer(3000, 10) {
            @Override
            public void onTick(long l) {
                // l is the time still remaining, so subtracting it from 3000 gives the elapsed
                // time; for example, with 1200 ms left the bar shows 1800 of 3000.
                progressBar.setProgress(3000 - (int) l);
            }

            @Override
            public void onFinish() {
                // a stored user id means the user is already logged in
                if (prefs.preferences
                        .contains("USER_ID_KEY")) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK combined with CLEAR_TASK empties the existing task, so pressing
                    // back on the opened screen does not return to the splash.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops onFinish from navigating while the screen is hidden. On resume, start
        // counts the full three seconds again, and timer must already have been built by initView.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        timer.start();
    }
}
