// Stand-in for com.facebook.FacebookCallback of the Facebook SDK, because Facebook sign-in is a
// sign-in service that is not rebuilt here.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
