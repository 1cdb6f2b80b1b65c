/*
 * Shows the signed-in member's profile screen: on setup it wires the pull-to-refresh gesture,
 * writes the app's version name, makes five cards clickable and calls loadProfile. loadProfile
 * observes the view model's member detail for the stored user id, fills in the name and photo on
 * SUCCESS, and stops the refresh spinner on SUCCESS or ERROR. Three cards open web pages, one
 * starts the edit screen for a result that triggers a reload, and one asks before clearing the
 * session and restarting at login. Swiping down and a successful edit both lead back into
 * loadProfile.
 */
package com.selsator.caremetelemedicine.ui.main.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.client.core.base.BaseFragment;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;
import com.health.app.ui.main.profile.ProfileViewModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.edit_profile.EditProfileActivity;
import com.selsator.caremetelemedicine.ui.login.LoginActivity;

import com.bumptech.glide.RequestManager;
import lib.myanmar.text.convert.UnicodeConverter;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the user id for both detail lookups and is cleared on logout.
     */
    @Inject
    public AppPreferences sessionManager;

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Glide request manager that loads the member's photo URL into ivProfile.
     */
    @Inject
    public RequestManager imageLoader;

    /**
     * Only used in initView, where its detail result is stored in profileSubscription.
     */
    @Inject
    public ProfileViewModel profileUseCase;

    /**
     * Holds the value returned by profileUseCase.detail for the current user id. It is set once in
     * initView.
     */
    public LiveData<Resource<MemberModel>> profileSubscription;

    @BindView(R.id.cv_edit_profile)
    public CardView cvEditProfile;
    @BindView(R.id.cv_terms_of_service)
    public CardView cvTermsOfService;
    @BindView(R.id.cv_privacy_policy)
    public CardView cvPrivacyPolicy;
    @BindView(R.id.cv_help_and_support)
    public CardView cvHelpAndSupport;
    @BindView(R.id.cv_logout)
    public CardView cvLogout;
    @BindView(R.id.mtv_version)
    public MyanTextView mtvVersion;
    @BindView(R.id.mtv_username)
    public MyanTextView mtvUserName;
    @BindView(R.id.iv_profile)
    public ImageView ivProfile;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Obtained in initView through viewModelFactory and scoped to this fragment; loadProfile reads
     * from it.
     */
    public ProfileViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before loadProfile at the end of this method, which dereferences viewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);

        swipeRefreshLayout.setOnRefreshListener(this);

        profileSubscription = profileUseCase.detail(sessionManager.getUserId());

        // Looks up this app's own package to read its versionName for the label.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            mtvVersion.setMyanmarText("version " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the label keeps whatever text the layout gives it.
            e.printStackTrace();
        }

        // All five cards share this fragment as listener; onClick tells them apart by view id.
        cvEditProfile.setOnClickListener(this);
        cvTermsOfService.setOnClickListener(this);
        cvPrivacyPolicy.setOnClickListener(this);
        cvHelpAndSupport.setOnClickListener(this);
        cvLogout.setOnClickListener(this);

        loadProfile();
    }

    /**
     * The observer is tied to this fragment's lifecycle, so updates stop when the fragment is
     * destroyed.
     */
    public final void loadProfile() {
        viewModel.detail(sessionManager.getUserId()).observe(this, new Observer<Resource<MemberModel>>() {
            @Override
            public void onChanged(Resource<MemberModel> memberModelResource) {
                // Only SUCCESS and ERROR are handled; any other status leaves the spinner and
                // views as they are.
                switch (memberModelResource.status) {
                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        // On SUCCESS the name goes through setMyanmarText and the photo through
                        // Glide, replacing what was shown.
                        mtvUserName.setMyanmarText(memberModelResource.data.getName());
                        imageLoader.load(memberModelResource.data.getPhotoUrl()).into(ivProfile);
                        break;
                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here do nothing.
        switch (v.getId()) {
            case R.id.cv_edit_profile:
                // 111 is the request code checked in onActivityResult
                startActivityForResult(new Intent(context, EditProfileActivity.class), 111);
                break;
            case R.id.cv_terms_of_service:
                // Each web card opens its page with a title taken from string resources.
                WebViewUtils.open(context, "https://portal.example/TermsOfService",context.getResources().getString(R.string.menu_terms_of_services));
                break;
            case R.id.cv_privacy_policy:
                WebViewUtils.open(context,"https://docs.example/privacypolicy",context.getResources().getString(R.string.menu_privacy_policy));
                break;
            case R.id.cv_help_and_support:
                WebViewUtils.open(context,"https://portal.example/HelpAndSupport",context.getResources().getString(R.string.menu_help_and_support));
                break;
            case R.id.cv_logout:
                logout();
                break;
        }
    }

    /**
     * Builds a confirmation dialog whose message and button labels pass through
     * UnicodeConverter.convert.
     */
    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) means back or an outside tap cannot dismiss it; only the two
        // buttons close it.
        builder.setMessage(UnicodeConverter.convert(getString(R.string.are_you_sure_you_want_to_logout)))
                .setCancelable(false)
                .setPositiveButton(UnicodeConverter.convert(getString(R.string.yes_logout)), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Session data is cleared before LoginActivity starts.
                        sessionManager.clear();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the current task's activities, so back
                        // cannot return here after logout.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(UnicodeConverter.convert(getString(R.string.no_logout)), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 111 reloads; a cancelled edit or any other code changes
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                break;
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 111:
                        loadProfile();
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadProfile();
    }
}
