/*
 * Binds and releases the ProfileFragment's nine view fields. The constructor looks up each id in
 * the inflated layout and assigns it to the matching field, and unbind sets them all back to null.
 * unbind can run once per binding.
 */
package com.selsator.caremetelemedicine.ui.main.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  /**
   * ButterKnife's Utils.findRequiredViewAsType throws if an id is missing from source or is not of
   * the given class; the quoted field name appears in that message.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.cvEditProfile = Utils.findRequiredViewAsType(source, R.id.cv_edit_profile, "field 'cvEditProfile'", CardView.class);
    target.cvTermsOfService = Utils.findRequiredViewAsType(source, R.id.cv_terms_of_service, "field 'cvTermsOfService'", CardView.class);
    target.cvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cv_privacy_policy, "field 'cvPrivacyPolicy'", CardView.class);
    target.cvHelpAndSupport = Utils.findRequiredViewAsType(source, R.id.cv_help_and_support, "field 'cvHelpAndSupport'", CardView.class);
    target.cvLogout = Utils.findRequiredViewAsType(source, R.id.cv_logout, "field 'cvLogout'", CardView.class);
    target.mtvVersion = Utils.findRequiredViewAsType(source, R.id.mtv_version, "field 'mtvVersion'", MyanTextView.class);
    target.mtvUserName = Utils.findRequiredViewAsType(source, R.id.mtv_username, "field 'mtvUserName'", MyanTextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the fragment from holding the old view tree after it is
    // unbound.
    target.cvEditProfile = null;
    target.cvTermsOfService = null;
    target.cvPrivacyPolicy = null;
    target.cvHelpAndSupport = null;
    target.cvLogout = null;
    target.mtvVersion = null;
    target.mtvUserName = null;
    target.ivProfile = null;
    target.swipeRefreshLayout = null;
  }
}
