// Stand-in for com.facebook.login.widget.LoginButton of the Facebook SDK, because Facebook sign-in
// is a sign-in service that is not rebuilt here. A click signs in this device's local account: made
// once (a random id, kept in this stand-in's own preferences file) and handed to the registered
// callback, with its Profile set current.
package com.facebook.login.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

import java.security.SecureRandom;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(v -> logIn());
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The manager is ignored: the click calls the callback directly, not through
        // onActivityResult as in the SDK.
        this.callback = callback;
    }

    private void logIn() {
        if (callback == null) return;
        SharedPreferences store = getContext().getSharedPreferences("com.facebook.loginbutton.standin", Context.MODE_PRIVATE);
        String userId = store.getString("user_id", null);
        if (userId == null) {
            // Facebook user ids are decimal numbers; 15 random digits, the first not 0.
            SecureRandom random = new SecureRandom();
            StringBuilder digits = new StringBuilder().append(1 + random.nextInt(9));
            while (digits.length() < 15) digits.append(random.nextInt(10));
            userId = digits.toString();
            store.edit().putString("user_id", userId).apply();
        }
        Profile.setCurrentProfile(new Profile(userId, "Facebook user " + userId.substring(userId.length() - 4)));
        callback.onSuccess(new LoginResult(new AccessToken(userId)));
    }
}
