// Stand-in for com.google.android.gms.common.SignInButton of Google Play services, because Google
// sign-in is a sign-in service that is not rebuilt here: the plain "Sign in with Google" button view.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no label or logo, unlike the Play services button.
 */
public class SignInButton extends FrameLayout {

    public SignInButton(Context context) {
        super(context);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
