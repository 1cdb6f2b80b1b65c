/*
 * Shows one appointment's details and leads on to the consultation steps. The appointment id comes
 * from the launching intent and is kept on the view model, which loads the booking and publishes
 * it as a resource. The observer fills the text views and stores the model in `detail`. The two
 * cards then hand that model on: one to the consent screen, the other to a video call. Loading
 * runs in `initView` and again in `onResume`, so the screen is refreshed each time it returns to
 * the foreground.
 */
package com.selsator.caremetelemedicine.ui.chatroom_detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.consent_requirement.ConsentRequirementActivity;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;
import com.telemedicine.app.screens.chatroomdetail.ChatRoomDetailViewModel;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import app.client.core.util.ScheduleTimeFormatter;
import app.helper.common.util.AppUtils;

import javax.inject.Inject;

public class ChatRoomDetailActivity extends BaseActivity {
    @Inject
    public RequestManager imageLoader;
    @BindView(R.id.tv_doctor_name)
    public MyanBoldTextView tvDoctorName;
    @BindView(R.id.tv_doctor_degree)
    public MyanTextView tvDoctorDegree;
    @BindView(R.id.tv_booking_no)
    public MyanBoldTextView tvBookingNo;
    @BindView(R.id.tv_booking_time)
    public MyanBoldTextView tvBookingTime;
    @BindView(R.id.tv_booking_status)
    public MyanTextView tvBookingStatus;
    @BindView(R.id.tv_date)
    public MyanTextView tvDate;
    @BindView(R.id.tv_patient_name)
    public MyanBoldTextView tvPatientName;
    @BindView(R.id.tv_hospital_name)
    public MyanBoldTextView tvHospitalName;
    @BindView(R.id.tv_hospital_address)
    public MyanTextView tvHospitalAddress;
    @BindView(R.id.cv_prepare_consultation)
    public CardView cvPrepareConsultation;
    @BindView(R.id.cv_enter_chatroom)
    public CardView cvEnterChatroom;
    @BindView(R.id.iv_one)
    public ImageView ivOne;
    @BindView(R.id.iv_two)
    public ImageView ivTwo;
    /**
     * Fallback used when the intent has no "IE_APPOINTMENT_ID" extra; the view model then receives
     * 0 as the id and loads with it as is.
     */
    public static final int DEFAULT_ID = 0;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Obtained from ViewModelProvider with the injected factory, so it is tied to this activity's
     * scope rather than re-created on each lifecycle call.
     */
    public ChatRoomDetailViewModel viewModel;
    /**
     * Formats the appointment date-time twice: once as a time with period for the booking time,
     * once as a date for the date field.
     */
    public ScheduleTimeFormatter helper;
    /** The booking shown, which the two cards go on with; null until it has arrived. */
    public ChatRoomDetailModel detail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chatroom_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        this.toolbar_text.setMyanmarText(" ");
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChatRoomDetailViewModel.class);
        // Stored on the view model rather than in a local variable so that `onResume` can reload
        // the same booking.
        viewModel.appointmentId = getIntent().getIntExtra("IE_APPOINTMENT_ID", DEFAULT_ID);
        helper = new ScheduleTimeFormatter();
        // Only a SUCCESS resource with non-null data changes the views or `detail`; loading and
        // error states, and empty results, leave whatever was bound before.
        viewModel.getDetailData().observe(this, res -> {
            if (res != null && res.status == Resource.Status.SUCCESS) {
                if (res.data != null) {
                    detail = res.data;
                    // Prefixes are joined with no space, so a doctor name "X" shows as "Dr.X" and
                    // booking number 12 as "Booking No.12".
                    tvDoctorName.setMyanmarText("Dr." + detail.getDoctorname());
                    tvDoctorDegree.setMyanmarText(detail.getDoctorspecialty());
                    tvHospitalName.setMyanmarText(detail.getHospitalname());
                    tvHospitalAddress.setMyanmarText(detail.getHospitaladdress());
                    tvPatientName.setMyanmarText(detail.getPatientname());
                    tvBookingNo.setMyanmarText("Booking No." + detail.getBookingno());
                    tvBookingTime.setMyanmarText(helper.getTimeWithPeriod(detail.getAppointmentdatetime()));
                    tvBookingStatus.setMyanmarText(detail.getStatus());
                    tvDate.setMyanmarText(helper.getNationalityDate(detail.getAppointmentdatetime()));
                    // The icons are reloaded on every successful result, so a refresh from
                    // `onResume` sets them again.
                    imageLoader.load(getResources().getDrawable(R.drawable.ic_prepare_consultation)).into(ivOne);
                    imageLoader.load(getResources().getDrawable(R.drawable.ic_join)).into(ivTwo);
                }
            }
        });
        // A failure to start loading is logged and shown as a message; the screen stays as it is
        // and the cards stay inert until a result arrives.
        try {
            viewModel.loadDetail(viewModel.appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(e.getMessage());
        }

        // Both cards go on with the booking shown; before it has arrived they do nothing.
        cvPrepareConsultation.setOnClickListener(v -> {
            if (detail != null) {
                // The key matches the one ConsentRequirementActivity reads with
                // getSerializableExtra, so the model must be Serializable.
                startActivity(new Intent(this, ConsentRequirementActivity.class).putExtra("IE_CHAT_ROOM_DETAIL_MODEL", detail));
            }
        });

        cvEnterChatroom.setOnClickListener(v -> {
            if (detail != null) {
                MyVideoCallActivity.start(this, detail.getVouchercode());
            }
        });
    }

    /**
     * Relies on `viewModel` and `appointmentId` having been set by `initView`; it reloads, for
     * example, after the user returns from the consent or video call screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            viewModel.loadDetail(viewModel.appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(e.getMessage());
        }
    }
}
