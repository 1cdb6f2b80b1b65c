/*
 * Binds the edit-profile screen's views from a layout root onto the activity's fields, and clears
 * them again on unbind. The constructor lets the base binding run first, then looks up each id
 * under source and casts it to the expected widget type. Unbind reverses this: it nulls the
 * fields, then delegates to the base class. The target field is the shared state; it is set in
 * construction and nulled on unbind, and so marks whether the binding is still live.
 */
package com.selsator.caremetelemedicine.ui.edit_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;

import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; it is null after the first unbind, which is how a
     * repeat call is detected.
     */
    public EditProfileActivity target;

    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, if the id is
        // not found under source or the view is not of the given class, so a layout missing any of
        // these fourteen views makes construction fail.
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
        target.cvUploadPhoto = Utils.findRequiredViewAsType(source, R.id.cv_upload_photo, "field 'cvUploadPhoto'", CardView.class);
        target.cvAgreeAndSave = Utils.findRequiredViewAsType(source, R.id.cv_agree_and_save, "field 'cvAgreeAndSave'", CardView.class);
        target.cvYourPrivacyIsProtected = Utils.findRequiredViewAsType(source, R.id.cv_your_privacy_is_protected, "field 'cvYourPrivacyIsProtected'", CardView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyanEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyanEditText.class);
        target.rbtnMale = Utils.findRequiredViewAsType(source, R.id.rbtn_male, "field 'rbtnMale'", RadioButton.class);
        target.rbtnFemale = Utils.findRequiredViewAsType(source, R.id.rbtn_female, "field 'rbtnFemale'", RadioButton.class);
        target.rbtnAgeOneToFive = Utils.findRequiredViewAsType(source, R.id.rbtn_age_one_to_five, "field 'rbtnAgeOneToFive'", RadioButton.class);
        target.rbtnAgeSixToEighteen = Utils.findRequiredViewAsType(source, R.id.rbtn_age_six_to_eighteen, "field 'rbtnAgeSixToEighteen'", RadioButton.class);
        target.rbtnAgeEighteenToThirtyfive = Utils.findRequiredViewAsType(source, R.id.rbtn_age_eighteen_to_thirtyfive, "field 'rbtnAgeEighteenToThirtyfive'", RadioButton.class);
        target.rbtnAgeThirtyFiveToSixty = Utils.findRequiredViewAsType(source, R.id.rbtn_age_thirtyfive_to_sixty, "field 'rbtnAgeThirtyFiveToSixty'", RadioButton.class);
        target.rbtnAgeOverSixtyfive = Utils.findRequiredViewAsType(source, R.id.rbtn_age_over_sixtyfive, "field 'rbtnAgeOverSixtyfive'", RadioButton.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EditProfileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call to unbind hits the check above.
        this.target = null;

        // Nulling drops the activity's references to the views, so they are not held past the
        // layout's lifetime through these fields.
        target.ivProfile = null;
        target.cvUploadPhoto = null;
        target.cvAgreeAndSave = null;
        target.cvYourPrivacyIsProtected = null;
        target.etName = null;
        target.etPhone = null;
        target.rbtnMale = null;
        target.rbtnFemale = null;
        target.rbtnAgeOneToFive = null;
        target.rbtnAgeSixToEighteen = null;
        target.rbtnAgeEighteenToThirtyfive = null;
        target.rbtnAgeThirtyFiveToSixty = null;
        target.rbtnAgeOverSixtyfive = null;
        target.swipeRefreshLayout = null;

        // The base class unbinds last, after this class has released its own fields, the reverse
        // of the constructor's order.
        super.unbind();
    }
}
