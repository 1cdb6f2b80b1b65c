/*
 * Shows two cards. The first opens the telemedicine booking page in the app's web view, with the
 * user's app id added to the address. The second starts the doctor list. The layout and toolbar
 * come through BaseActivity's getLayoutId and initView hooks.
 */
package com.selsator.caremetelemedicine.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;

import javax.inject.Inject;

/**
 * Where "Book now" of an empty chatroom list leads: the telemedicine booking page (with the user's
 * app id) or the doctor list.
 */
public class BookingActivity extends BaseActivity {
    /**
     * Only the start of an address: the app id is appended after the final '=' at click time,
     * without any encoding.
     */
    public static final String TELEMEDICINE_BOOKING_URL = "https://app.clinic.example/booking/telemedicine?appid=";

    @Inject
    public AppPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(getString(R.string.booking_title));
        // The app id is read from the preferences on each click rather than once when the screen
        // starts, so a value stored after the screen opened is still used.
        findViewById(R.id.cv_booking_telemedicine).setOnClickListener(v -> WebViewUtils.open(this,
                TELEMEDICINE_BOOKING_URL + preferences.getUserAppId(), getString(R.string.booking_telemedicine)));
        findViewById(R.id.cv_booking_find_doctor).setOnClickListener(v ->
                startActivity(new Intent(this, DoctorListActivity.class)));
    }
}
