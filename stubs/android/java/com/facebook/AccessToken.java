// Stand-in for com.facebook.AccessToken of the Facebook SDK, because Facebook sign-in is a sign-in
// service that is not rebuilt here: names the account that signed in.
package com.facebook;

public class AccessToken {

    private final String userId;

    /**
     * Holds only a user id, unlike the SDK's token, which also carries the token string, app id
     * and permissions.
     */
    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
