// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google Play services, because
// Google sign-in is a sign-in service that is not rebuilt here.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options are ignored.
        return new GoogleSignInClient(activity.getApplicationContext());
    }
}
