// Stand-in for com.facebook.FacebookException of the Facebook SDK, because Facebook sign-in is a
// sign-in service that is not rebuilt here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
