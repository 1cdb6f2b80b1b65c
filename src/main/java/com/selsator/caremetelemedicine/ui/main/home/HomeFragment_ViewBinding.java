/*
 * Connects HomeFragment's fields to views in its layout and clears them again. The constructor
 * makes 27 lookups: 21 are stored in fields and 6 are kept in locals, so those 6 are only checked
 * for presence and type. unbind nulls the same 21 fields after clearing the target, and a second
 * call throws IllegalStateException.
 */
package com.selsator.caremetelemedicine.ui.main.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The view with this id must be a SwitchCompat; a plain Switch or other type fails the typed
    // lookup.
    target.switchLanguage = Utils.findRequiredViewAsType(source, R.id.switch_language, "field 'switchLanguage'", SwitchCompat.class);
    // Several field names differ from their ids, as cvCallDoctor is bound to
    // cv_make_hospital_based_telemedicine. When renaming or reshaping the layout, match entries by
    // id, not by field name.
    target.cvCallDoctor = Utils.findRequiredViewAsType(source, R.id.cv_make_hospital_based_telemedicine, "field 'cvCallDoctor'", CardView.class);
    target.cvAppointmentAndChatroom = Utils.findRequiredViewAsType(source, R.id.cv_get_prepared_and_enter_chatroom, "field 'cvAppointmentAndChatroom'", CardView.class);
    target.cvHealthArticles = Utils.findRequiredViewAsType(source, R.id.cv_learn_basic_health_knowledge, "field 'cvHealthArticles'", CardView.class);
    target.cvFindDoctors = Utils.findRequiredViewAsType(source, R.id.cv_find_doctors_and_chat, "field 'cvFindDoctors'", CardView.class);
    target.cvFindDoctorByHospital = Utils.findRequiredViewAsType(source, R.id.cv_find_doctors_by_hospitals, "field 'cvFindDoctorByHospital'", CardView.class);
    target.cvHomeCare = Utils.findRequiredViewAsType(source, R.id.cv_home_care, "field 'cvHomeCare'", CardView.class);
    target.cvPharmacy = Utils.findRequiredViewAsType(source, R.id.cv_pharmacy, "field 'cvPharmacy'", CardView.class);
    target.cvViewMedicalRecord = Utils.findRequiredViewAsType(source, R.id.cv_view_medical_record, "field 'cvViewMedicalRecord'", CardView.class);
    // Stored in no field, so iv_nine must still exist in the layout as an ImageView or binding
    // throws, even though HomeFragment receives no reference to it.
    ImageView ivNine = Utils.findRequiredViewAsType(source, R.id.iv_nine, "field 'ivNine'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    ImageView ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ImageView ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ImageView ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    ImageView ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
    ImageView ivSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'ivSix'", ImageView.class);
    // ivSeven is stored in a field, unlike the locals around it, so it appears again in unbind.
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    target.ivVaccine = Utils.findRequiredViewAsType(source, R.id.iv_vaccine, "field 'ivVaccine'", ImageView.class);
    target.ivYGH = Utils.findRequiredViewAsType(source, R.id.iv_ygh, "field 'ivYGH'", ImageView.class);
    target.ivFindByHospital = Utils.findRequiredViewAsType(source, R.id.iv_find_by_hospital, "field 'ivFindByHospital'", ImageView.class);
    target.ivHealthKnowledge = Utils.findRequiredViewAsType(source, R.id.iv_health_knowledge, "field 'ivHealthKnowledge'", ImageView.class);
    target.cvCovidVaccination = Utils.findRequiredViewAsType(source, R.id.cv_covid_vaccination, "field 'cvCovidVaccination'", CardView.class);
    target.cvBookPrivateHospital = Utils.findRequiredViewAsType(source, R.id.cv_book_private_hospital, "field 'cvBookPrivateHospital'", CardView.class);
    target.cvBookPublicHospital = Utils.findRequiredViewAsType(source, R.id.cv_book_public_hospital, "field 'cvBookPublicHospital'", CardView.class);
    // These two ids are also used by AppointmentFragment. Each binding resolves them in its own
    // source view, so each fragment holds its own CardView instances.
    target.cvLearnHowToUse = Utils.findRequiredViewAsType(source, R.id.cv_learn_how_to_use, "field 'cvLearnHowToUse'", CardView.class);
    target.cvLearnHowToUse2 = Utils.findRequiredViewAsType(source, R.id.cv_learn_how_to_use2, "field 'cvLearnHowToUse2'", CardView.class);
  }

  /**
   * Sets every stored field to null, leaving the six locally checked views untouched because
   * HomeFragment holds no reference to them.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call is caught by the check above.
    this.target = null;

    target.switchLanguage = null;
    target.cvCallDoctor = null;
    target.cvAppointmentAndChatroom = null;
    target.cvHealthArticles = null;
    target.cvFindDoctors = null;
    target.cvFindDoctorByHospital = null;
    target.cvHomeCare = null;
    target.cvPharmacy = null;
    target.cvViewMedicalRecord = null;
    target.swipeRefreshLayout = null;
    target.horizontalScrollView = null;
    target.ivSeven = null;
    target.ivVaccine = null;
    target.ivYGH = null;
    target.ivFindByHospital = null;
    target.ivHealthKnowledge = null;
    target.cvCovidVaccination = null;
    target.cvBookPrivateHospital = null;
    target.cvBookPublicHospital = null;
    target.cvLearnHowToUse = null;
    target.cvLearnHowToUse2 = null;
  }
}
