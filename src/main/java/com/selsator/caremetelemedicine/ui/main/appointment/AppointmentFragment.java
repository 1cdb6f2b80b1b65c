/*
 * Builds the appointment screen from the layout named by getLayoutId, whose views
 * AppointmentFragment_ViewBinding assigns to the BindView fields. setUpContents runs once those
 * views are bound and the injected factory and preferences are set: it sizes the two help cards
 * from the screen width and registers this fragment as the refresh and click listener. onClick
 * maps the tapped card's id to a web page, adding the stored user id for booking pages, and passes
 * it with a localized title to WebViewUtils.open. A pull-to-refresh only hides the spinner and
 * reloads nothing.
 */
package com.selsator.caremetelemedicine.ui.main.appointment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.client.core.base.BaseFragment;
import app.shared.core.locale.font.FontManager;
import app.shared.core.ui.main.appointment.AppointmentView;
import app.shared.core.ui.main.appointment.AppointmentViewModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * Screen that lists the user's booking categories and help guides; every card opens a web page
 * through WebViewUtils, and this fragment is its own refresh and click listener.
 */
public class AppointmentFragment extends BaseFragment implements AppointmentView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Assigned by AppointmentFragment_ViewBinding from the view with the matching id and set back
     * to null by its unbind, so every bound view is usable only between those two calls.
     */
    @BindView(com.selsator.caremetelemedicine.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_booking_for_private_hospital)
    public CardView cvPrivateHospitalBookings;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_booking_for_public_hospital)
    public CardView cvPublicHospitalBookings;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_booking_for_tele)
    public CardView cvTeleBookings;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_booking_for_covid_vaccine)
    public CardView cvCovidVaccineBookings;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_learn_how_to_use2)
    public CardView cvLearnHowToUse2;
    @BindView(com.selsator.caremetelemedicine.R.id.cv_learn_how_to_use)
    public CardView cvLearnHowToUse;
    /**
     * Must be injected before setUpContents runs, because that method passes it to
     * ViewModelProvider.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Supplies the language checked in setUpContents and the user id appended to each booking page
     * address.
     */
    @Inject
    public AppPreferences session;

    /**
     * Each id bound in AppointmentFragment_ViewBinding must exist in this layout with the expected
     * type, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return com.selsator.caremetelemedicine.R.layout.fragment_appointment;
    }

    @Override
    public void setUpContents(Bundle bundle) {

        new AppointmentAdapter(this);
        AppointmentViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(AppointmentViewModel.class);
        swipeRefreshLayout.setOnRefreshListener(this);
        Log.e("TAG", "setUpContents: https://app.clinic.example/mybooking/privatehospital");

        String language = session.getLanguage();
        if(!language.equals("en")){
            FontManager.getFontType().equals("zg");
        }

        // The cast holds only while the fragment's context is an Activity; the Activity's window
        // manager is used to read the display size.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize counts system decoration areas; where the method is missing,
        // NoSuchMethodError falls back to getSize, which leaves them out.
        try {
            display.getRealSize(size); // or getSize(size)
        } catch (NoSuchMethodError err) {
            display.getSize(size);
        }
        int width = size.x;
        // Each help card gets three quarters of the screen width, with the multiplication done
        // before the integer division: 1080 px gives 810 px, and 1081 px gives 3243 / 4 = 810 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dimensions come back as floats and are rounded to whole pixels, so 12.6 px becomes 13.
        int marginSmall = Math.round(context.getResources().getDimension(com.selsator.caremetelemedicine.R.dimen.margin_small));
        int marginNormal = Math.round(context.getResources().getDimension(com.selsator.caremetelemedicine.R.dimen.margin_normal));
        // The first card has the small margin on its right, and the second card below mirrors this
        // with the small margin on its left.
        params.setMargins(marginNormal, marginNormal, marginSmall, marginNormal);
        cvLearnHowToUse.setLayoutParams(params);
        // A new params object is needed here because setLayoutParams keeps the object it is given,
        // so changing the first object's margins would also move cvLearnHowToUse.
        params = new LinearLayout.LayoutParams(width * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginSmall, marginNormal, marginNormal, marginNormal);
        cvLearnHowToUse2.setLayoutParams(params);

        // All six cards share onClick, which tells them apart by view id.
        cvPrivateHospitalBookings.setOnClickListener(this);
        cvPublicHospitalBookings.setOnClickListener(this);
        cvCovidVaccineBookings.setOnClickListener(this);
        cvTeleBookings.setOnClickListener(this);
        cvLearnHowToUse.setOnClickListener(this);
        cvLearnHowToUse2.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Hides the spinner straight away, since no data is fetched on refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The four booking cases append "?q=" plus the session user id, so user id 42 yields q=42,
        // while the two guide pages carry no user id. A click from any other view id falls through
        // the switch and does nothing. requireContext throws IllegalStateException when the
        // fragment is not attached.
        switch (v.getId()) {

            case com.selsator.caremetelemedicine.R.id.cv_booking_for_private_hospital:
                WebViewUtils.open(context, "https://app.clinic.example/mybooking/privatehospital?q="+session.getUserId(), requireContext().getString(com.selsator.caremetelemedicine.R.string.view_your_bookings_for_private_hospital));
                break;
            case com.selsator.caremetelemedicine.R.id.cv_booking_for_public_hospital:
                WebViewUtils.open(context, "https://app.clinic.example/mybooking/publichospital?q="+session.getUserId(), requireContext().getString(com.selsator.caremetelemedicine.R.string.view_your_bookings_for_public_hospital));
                break;
            case com.selsator.caremetelemedicine.R.id.cv_booking_for_tele:
                WebViewUtils.open(context, "https://app.clinic.example/mybooking/telemedicine?q="+session.getUserId(), requireContext().getString(com.selsator.caremetelemedicine.R.string.view_your_telemedicine_bookings));
                break;
            case com.selsator.caremetelemedicine.R.id.cv_booking_for_covid_vaccine:
                WebViewUtils.open(context, "https://app.clinic.example/mybooking/vaccination?q="+session.getUserId(), requireContext().getString(com.selsator.caremetelemedicine.R.string.view_your_bookings_for_covid_19_vaccination));
                break;
            case com.selsator.caremetelemedicine.R.id.cv_learn_how_to_use:
                WebViewUtils.open(context, "https://app.clinic.example/howto/appusage", requireContext().getString(com.selsator.caremetelemedicine.R.string.learn_how_to_use));
                break;
            case com.selsator.caremetelemedicine.R.id.cv_learn_how_to_use2:
                WebViewUtils.open(context, "https://app.clinic.example/howto/publichospitalbooking", requireContext().getString(com.selsator.caremetelemedicine.R.string.how_to_book_for_public_hospital));
                break;
        }


    }
}
