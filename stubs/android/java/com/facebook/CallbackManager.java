// Stand-in for com.facebook.CallbackManager of the Facebook SDK, because Facebook sign-in is a
// sign-in service that is not rebuilt here: the handle a screen registers its login callback with.
package com.facebook;

/**
 * Has no onActivityResult, unlike the SDK's interface.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
