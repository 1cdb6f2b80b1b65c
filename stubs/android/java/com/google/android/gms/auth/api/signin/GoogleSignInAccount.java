// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount of Google Play services,
// because Google sign-in is a sign-in service that is not rebuilt here: the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String id;
    private final String displayName;

    GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
