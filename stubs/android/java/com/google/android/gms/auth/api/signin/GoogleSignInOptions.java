// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions of Google Play services,
// because Google sign-in is a sign-in service that is not rebuilt here. Only the default sign-in
// (account id and display name) is offered.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        /**
         * The options given are dropped.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
