/*
 * Two sign-in paths feed one view-model call. The Facebook callback, or a Google silent sign-in,
 * builds a MemberModel holding only the provider's id and a name and passes it to
 * LoginViewModel.signIn. The signInResult it observes then drives onSignIn. Both sign-in cards go
 * through termsAccepted first. The Facebook card does not sign in by itself: it clicks the
 * Facebook LoginButton, whose registered callback continues the flow. initView must run before any
 * click, because it creates the view model, the callback manager and the Google client that
 * onClick uses.
 */
package com.selsator.caremetelemedicine.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import app.helper.common.util.AppUtils;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import javax.inject.Inject;

/**
 * Sign in with Facebook or Google once the terms are accepted; the account's member is found or
 * registered on the server, its user id, app id and token are stored and the main screen opens.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cv_fb_login)
    public CardView cvFbLogin;
    @BindView(R.id.cv_google_login)
    public CardView cvGoogleLogin;
    @BindView(R.id.fb_login_button)
    public LoginButton fbLoginButton;
    @BindView(R.id.tv_terms)
    public AppCompatTextView tvTerms;
    @BindView(R.id.cb_policy)
    public CheckBox cbPolicy;
    @BindView(R.id.iv_care)
    public ImageView ivCare;
    @BindView(R.id.iv_stero)
    public ImageView ivStero;
    @BindView(R.id.iv_fb)
    public ImageView ivFb;
    @BindView(R.id.iv_gmail)
    public ImageView ivGmail;

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public AppPreferences preferences;

    public LoginViewModel viewModel;
    /**
     * Created in initView and registered with the Facebook button; the SDK reports the login
     * result to the callback through this manager.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // With this activity as the lifecycle owner, results are delivered only while the activity
        // is started, and the observer is removed when the activity is destroyed.
        viewModel.signInResult.observe(this, this::onSignIn);

        callbackManager = CallbackManager.Factory.create();
        fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                MemberModel member = new MemberModel();
                // The Facebook user id is the member's only identifier. A name is added only when
                // the SDK already holds a current profile; otherwise the name stays whatever a new
                // MemberModel starts with.
                member.setFacebookID(loginResult.getAccessToken().getUserId());
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    member.setName(profile.getName());
                }
                viewModel.signIn(member);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                AppUtils.showMessage(error.getMessage());
            }
        });
        // The default sign-in options are used unchanged; onGoogleAccount later reads only the
        // account's id and display name.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());

        cvFbLogin.setOnClickListener(this);
        cvGoogleLogin.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView reach this method; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.cv_fb_login:
                if (termsAccepted()) {
                    // performClick starts the LoginButton's own login flow, so the result arrives
                    // in the callback registered in initView, not here.
                    fbLoginButton.performClick();
                }
                break;
            case R.id.cv_google_login:
                if (termsAccepted()) {
                    // silentSignIn succeeds only when Google can sign the user in without asking
                    // them to choose an account. On failure the exception's message is shown and
                    // no other way of signing in is tried.
                    googleSignInClient.silentSignIn()
                            .addOnSuccessListener(this::onGoogleAccount)
                            .addOnFailureListener(e -> AppUtils.showMessage(e.getMessage()));
                }
                break;
            case R.id.tv_terms:
                // The terms page opens whether or not the box is ticked.
                WebViewUtils.open(this, "https://portal.example/TermsOfService", getString(R.string.menu_terms_of_services));
                break;
        }
    }

    /** Sign-in waits for the ticked terms box; unticked, the user is told so. */
    public final boolean termsAccepted() {
        if (!cbPolicy.isChecked()) {
            AppUtils.showMessage(getString(R.string.login_accept_terms));
            return false;
        }
        return true;
    }

    /**
     * The member carries only the Google account id and display name; no Facebook id is set.
     */
    public final void onGoogleAccount(GoogleSignInAccount account) {
        MemberModel member = new MemberModel();
        member.setGoogleID(account.getId());
        member.setName(account.getDisplayName());
        viewModel.signIn(member);
    }

    public final void onSignIn(Resource<MemberModel> resource) {
        // LOADING, which LoginViewModel posts first, matches no case and leaves the screen
        // unchanged until success or error arrives.
        switch (resource.status) {
            case SUCCESS:
                // All three values are stored before the main screen starts, so that screen reads
                // the new session. The numeric id is stored as its String.valueOf text.
                preferences.setUserId(String.valueOf(resource.data.getId()));
                preferences.setUserAppId(resource.data.getUserAppID());
                preferences.setToken(resource.data.getUserToken());
                Intent intent = new Intent(this, MainActivity.class);
                // A new task, so Back from the main screen does not return to sign-in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case ERROR:
                AppUtils.showMessage(resource.message);
                break;
        }
    }
}
