/*
 * Vaccination menu with four cards, each opening a web page in a web view titled from a string
 * resource. The activity listens to all four cards itself and branches on view id. Three cards
 * have icons loaded through the injected image loader. On setup the stored app language is mapped
 * to a page language code, which the appointment page request uses together with the user's app id
 * and session token.
 */
package com.selsator.caremetelemedicine.ui.covid_vaccination;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;

import javax.inject.Inject;

public class CovidVaccinationActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    public RequestManager imageLoader;
    @Inject
    public AppPreferences session;
    @BindView(R.id.cv_covid_vaccination_appointment)
    public CardView cvAppointment;
    @BindView(R.id.cv_view_booking_and_records)
    public CardView cvBookingAndRecords;
    @BindView(R.id.cv_payments)
    public CardView cvPayments;
    @BindView(R.id.cv_faq)
    public CardView cvFaq;
    @BindView(R.id.iv_three)
    public ImageView ivThree;
    @BindView(R.id.iv_two)
    public ImageView ivTwo;
    @BindView(R.id.iv_four)
    public ImageView ivFour;
    /**
     * Starts as "eng" and is overwritten in `initView`; only the appointment page uses it.
     */
    public String language = "eng";
    public static final int DEFAULT_ID = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_covid_vaccination;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cvPayments.setOnClickListener(this);
        cvAppointment.setOnClickListener(this);
        cvBookingAndRecords.setOnClickListener(this);
        cvFaq.setOnClickListener(this);

        setupToolbar(true);

        // Only three image views are bound; the appointment card gets no icon from this code.
        imageLoader.load(getResources().getDrawable(R.drawable.ic_record)).into(ivTwo);
        imageLoader.load(getResources().getDrawable(R.drawable.ic_payment)).into(ivThree);
        imageLoader.load(getResources().getDrawable(R.drawable.ic_faq)).into(ivFour);

        // `getLanguage()` must not return null, since `equals` is called on it. "en" maps to
        // "eng", and every other value, for example "my", maps to "un".
        if (session.getLanguage().equals("en")) {
            language = "eng";
        } else {
            language = "un";
        }
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_covid_vaccination_appointment:
                // The query is built by plain string joining with no encoding, so the app id and
                // token must already be URL-safe. For example, app id 5 with English gives
                // "appid=5&lg=eng&…&tk=<token>".
                WebViewUtils.open(CovidVaccinationActivity.this, "https://app.clinic.example/VaccineBooking/index?appid=" + session.getUserAppId() + "&lg=" + language + "&source=online&bookingtype=ANDROID&IsCovid=1&tk=" + session.getToken(), getResources().getString(R.string.make_appointment_at_available_hospitals));
                break;
            case R.id.cv_faq:
                // The FAQ page is the only one opened with no per-user parameters.
                WebViewUtils.open(CovidVaccinationActivity.this, "https://app.clinic.example/FAQ/Vaccine", getResources().getString(R.string.faq_and_learn_more_about_vaccination));
                break;
            case R.id.cv_payments:
                // The payments and records pages carry only the user's app id, not the language or
                // token.
                WebViewUtils.open(CovidVaccinationActivity.this, "https://app.clinic.example/vaccinepayments/index?appid=" + session.getUserAppId(), getResources().getString(R.string.view_your_payments));
                break;
            case R.id.cv_view_booking_and_records:
                WebViewUtils.open(CovidVaccinationActivity.this, "https://app.clinic.example/vaccineuser/index?appid=" + session.getUserAppId() + "&bktype=vaccination", getResources().getString(R.string.view_bookings_and_your_records));
                break;
        }
    }
}
