/*
 * Wires thirteen cards to one onClick, which switches on the view id. Three cards start screens in
 * the app and ten open web pages through WebViewUtils. Seven of those addresses get the stored app
 * id and the articles page gets the stored language. The language switch writes to AppPreferences
 * through onCheckedChanged, and pulling to refresh only reads that stored value again. Every tap
 * reads the app id afresh, so a value stored while the tab is open is still used.
 */
package com.selsator.caremetelemedicine.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.client.core.base.BaseFragment;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.ui.chatroom.ChatroomActivity;
import com.selsator.caremetelemedicine.ui.covid_vaccination.CovidVaccinationActivity;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;

import javax.inject.Inject;

/**
 * Home tab: each card opens its screen or its web page; the switch picks the app's language (on
 * is English, off Myanmar).
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Checked means English. Its position always mirrors the stored language; it holds no separate
     * state.
     */
    @BindView(R.id.switch_language)
    public SwitchCompat switchLanguage;
    @BindView(R.id.cv_make_hospital_based_telemedicine)
    public CardView cvCallDoctor;
    @BindView(R.id.cv_get_prepared_and_enter_chatroom)
    public CardView cvAppointmentAndChatroom;
    @BindView(R.id.cv_learn_basic_health_knowledge)
    public CardView cvHealthArticles;
    @BindView(R.id.cv_find_doctors_and_chat)
    public CardView cvFindDoctors;
    @BindView(R.id.cv_find_doctors_by_hospitals)
    public CardView cvFindDoctorByHospital;
    @BindView(R.id.cv_home_care)
    public CardView cvHomeCare;
    @BindView(R.id.cv_pharmacy)
    public CardView cvPharmacy;
    @BindView(R.id.cv_view_medical_record)
    public CardView cvViewMedicalRecord;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.horizontal_scroll)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.iv_seven)
    public ImageView ivSeven;
    @BindView(R.id.iv_vaccine)
    public ImageView ivVaccine;
    @BindView(R.id.iv_ygh)
    public ImageView ivYGH;
    @BindView(R.id.iv_find_by_hospital)
    public ImageView ivFindByHospital;
    @BindView(R.id.iv_health_knowledge)
    public ImageView ivHealthKnowledge;
    @BindView(R.id.cv_covid_vaccination)
    public CardView cvCovidVaccination;
    @BindView(R.id.cv_book_private_hospital)
    public CardView cvBookPrivateHospital;
    @BindView(R.id.cv_book_public_hospital)
    public CardView cvBookPublicHospital;
    @BindView(R.id.cv_learn_how_to_use)
    public CardView cvLearnHowToUse;
    @BindView(R.id.cv_learn_how_to_use2)
    public CardView cvLearnHowToUse2;

    /**
     * The preferences read on each tap for the app id, and read and written for the language.
     */
    @Inject
    public AppPreferences session;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Set before the listener, so showing the stored language stores nothing.
        switchLanguage.setChecked(session.getLanguage().equals("en"));
        switchLanguage.setOnCheckedChangeListener(this);

        // The order of the array does not matter, because onClick tells the cards apart by view
        // id. A card added to the layout needs an entry here and a case in onClick, or tapping it
        // does nothing.
        CardView[] cards = {cvCallDoctor, cvAppointmentAndChatroom, cvHealthArticles, cvFindDoctors, cvFindDoctorByHospital,
                cvHomeCare, cvPharmacy, cvViewMedicalRecord, cvCovidVaccination, cvBookPrivateHospital, cvBookPublicHospital,
                cvLearnHowToUse, cvLearnHowToUse2};
        for (CardView card : cards) {
            card.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two codes are written from here. The switch shows any stored value other than
        // "en" as unchecked.
        session.setLanguage(isChecked ? "en" : "mm");
    }

    @Override
    public void onRefresh() {
        // Nothing here comes from the server: the stored language is shown again and the spinner stops.
        switchLanguage.setChecked(session.getLanguage().equals("en"));
        // Without this, the spinner started by the pull keeps turning.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Read once per tap, before the switch, even for cards whose target does not use the app
        // id.
        String appId = session.getUserAppId();
        switch (v.getId()) {
            case R.id.cv_find_doctors_and_chat:
                startActivity(new Intent(context, DoctorListActivity.class));
                break;
            case R.id.cv_get_prepared_and_enter_chatroom:
                startActivity(new Intent(context, ChatroomActivity.class));
                break;
            case R.id.cv_covid_vaccination:
                startActivity(new Intent(context, CovidVaccinationActivity.class));
                break;
            case R.id.cv_make_hospital_based_telemedicine:
                // The same booking page that BookingActivity's telemedicine card opens, with the
                // app id appended unencoded.
                WebViewUtils.open(context, "https://app.clinic.example/booking/telemedicine?appid=" + appId, getString(R.string.label_hospital_telemedicine));
                break;
            case R.id.cv_learn_basic_health_knowledge:
                // The articles page gets the language code read at tap time, "en" or "mm" as
                // written by the switch, instead of the app id.
                WebViewUtils.open(context, "https://app.clinic.example/articles?lg=" + session.getLanguage(), getString(R.string.label_health_knowledge));
                break;
            case R.id.cv_find_doctors_by_hospitals:
                WebViewUtils.open(context, "https://app.clinic.example/hospitals?appid=" + appId, getString(R.string.label_find_doctors_by_hospital));
                break;
            case R.id.cv_home_care:
                WebViewUtils.open(context, "https://app.clinic.example/homecare?appid=" + appId, getString(R.string.label_home_care));
                break;
            case R.id.cv_pharmacy:
                WebViewUtils.open(context, "https://app.clinic.example/pharmacy?appid=" + appId, getString(R.string.label_pharmacy));
                break;
            case R.id.cv_view_medical_record:
                WebViewUtils.open(context, "https://app.clinic.example/medicalrecord?appid=" + appId, getString(R.string.label_view_medical_record));
                break;
            case R.id.cv_book_private_hospital:
                WebViewUtils.open(context, "https://app.clinic.example/booking/privatehospital?appid=" + appId, getString(R.string.label_book_private_hospital));
                break;
            case R.id.cv_book_public_hospital:
                WebViewUtils.open(context, "https://app.clinic.example/booking/publichospital?appid=" + appId, getString(R.string.label_book_public_hospital));
                break;
            case R.id.cv_learn_how_to_use:
                // The two how-to pages carry neither the app id nor the language.
                WebViewUtils.open(context, "https://app.clinic.example/howto/appusage", getString(R.string.learn_how_to_use));
                break;
            case R.id.cv_learn_how_to_use2:
                WebViewUtils.open(context, "https://app.clinic.example/howto/publichospitalbooking", getString(R.string.how_to_book_for_public_hospital));
                break;
        }
    }
}
