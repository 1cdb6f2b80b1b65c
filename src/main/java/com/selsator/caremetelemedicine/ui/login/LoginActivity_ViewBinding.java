/*
 * Connects the login screen's views (login cards, Facebook login button, terms text, policy
 * checkbox and images) to the activity's fields, and releases them on unbind. Lookups run after
 * the base binding and throw if an id is missing or has the wrong type, so construction also
 * checks the layout. Target doubles as the live flag, and unbind throws when it is already null.
 */
package com.selsator.caremetelemedicine.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; this is what a repeat unbind call checks.
     */
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // All ten lookups here, the Google button included, are required; any absent or mistyped
        // view aborts construction with IllegalStateException.
        target.cvFbLogin = Utils.findRequiredViewAsType(source, R.id.cv_fb_login, "field 'cvFbLogin'", CardView.class);
        target.cvGoogleLogin = Utils.findRequiredViewAsType(source, R.id.cv_google_login, "field 'cvGoogleLogin'", CardView.class);
        target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
        // Only checked for presence; the activity keeps no field for it
        SignInButton googleLoginButton = Utils.findRequiredViewAsType(source, R.id.google_login_button, "field 'googleLoginButton'", SignInButton.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", AppCompatTextView.class);
        target.cbPolicy = Utils.findRequiredViewAsType(source, R.id.cb_policy, "field 'cbPolicy'", CheckBox.class);
        target.ivCare = Utils.findRequiredViewAsType(source, R.id.iv_care, "field 'ivCare'", ImageView.class);
        target.ivStero = Utils.findRequiredViewAsType(source, R.id.iv_stero, "field 'ivStero'", ImageView.class);
        target.ivFb = Utils.findRequiredViewAsType(source, R.id.iv_fb, "field 'ivFb'", ImageView.class);
        target.ivGmail = Utils.findRequiredViewAsType(source, R.id.iv_gmail, "field 'ivGmail'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the nine assigned fields are cleared; the Google button was never stored, so there
        // is nothing to null for it.
        target.cvFbLogin = null;
        target.cvGoogleLogin = null;
        target.fbLoginButton = null;
        target.tvTerms = null;
        target.cbPolicy = null;
        target.ivCare = null;
        target.ivStero = null;
        target.ivFb = null;
        target.ivGmail = null;

        // The base class unbinds after this class has cleared its own fields.
        super.unbind();
    }
}
