/*
 * Binds the consent screen's three cards and agree button to the activity's fields, after the
 * superclass binds the base views, and clears them on unbind.
 */
package com.selsator.caremetelemedicine.ui.consent_requirement;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

public class ConsentRequirementActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ConsentRequirementActivity target;

  public ConsentRequirementActivity_ViewBinding(ConsentRequirementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cvLearnMoreConsent = Utils.findRequiredViewAsType(source, R.id.cv_learn_more_consent, "field 'cvLearnMoreConsent'", CardView.class);
    target.cvPreVisitInformation = Utils.findRequiredViewAsType(source, R.id.cv_pre_visit_information, "field 'cvPreVisitInformation'", CardView.class);
    target.cvYourPrivacyProtected = Utils.findRequiredViewAsType(source, R.id.cv_your_privacy_protected, "field 'cvYourPrivacyProtected'", CardView.class);
    // The agree control is looked up as a MyanTextView, so the layout view with this id must be
    // that class or a subclass, or the lookup throws.
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", MyanTextView.class);
  }

  @Override
  public void unbind() {
    ConsentRequirementActivity target = this.target;
    // A repeated unbind fails here because `target` was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLearnMoreConsent = null;
    target.cvPreVisitInformation = null;
    target.cvYourPrivacyProtected = null;
    target.btnAgree = null;

    super.unbind();
  }
}
