package com.selsator.caremetelemedicine.ui.chatroom_detail;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.telemedicine.app.factory.ViewModelFactory;
import com.telemedicine.app.screens.chatroomdetail.ChatRoomDetailViewModel;
import com.telemedicine.app.utils.ScheduleTimeFormatter;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import javax.inject.Inject;

/**
 * Shows one appointment's detail, loaded by the id passed in the launching intent under
 * "IE_APPOINTMENT_ID".
 */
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
     * Used when the intent carries no appointment id, so a load is then requested for id 0.
     */
    public static final int DEFAULT_ID = 0;
    @Inject
    public ViewModelFactory repository;
    public ChatRoomDetailViewModel viewModel4;
    public ScheduleTimeFormatter helper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chatroom_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        this.toolbar_text.setMyanmarText(" ");
        // The view model comes through the injected factory, so it must be injected before
        // initView runs.
        viewModel4 = new ViewModelProvider(this, repository).get(ChatRoomDetailViewModel.class);
        // Stored on the view model so onResume can reload the same appointment.
        viewModel4.appointmentId = getIntent().getIntExtra("IE_APPOINTMENT_ID", DEFAULT_ID);
        helper = new ScheduleTimeFormatter();
        // Views are filled only when the response is non-null, successful and carries data; any
        // other result leaves the previous text in place.
        viewModel4.getDetailData().observe(this, res -> {
            if (res != null && res.isSuccess()) {
                if (res.getData() != null) {
                    tvDoctorName.setMyanmarText("Dr." + res.getData().getSpecialistDoctorName());
                    tvDoctorDegree.setMyanmarText(res.getData().getSpecialityName());
                    tvHospitalName.setMyanmarText(res.getData().getHospitalName());
                    tvHospitalAddress.setMyanmarText(res.getData().getHospitalAddress());
                    tvPatientName.setMyanmarText(res.getData().getPatientName());
                    // Joins appointment number and queue with a spaced dash, e.g. "A12 -  3" for
                    // number A12 and queue 3.
                    tvBookingNo.setMyanmarText(String.format("%s -  %s", res.getData().getAppointmentNumber(), res.getData().getAppointmentQueue()));
                    // Seconds are appended before formatting, e.g. "10:30" becomes "10:30:00".
                    tvBookingTime.setMyanmarText(helper.getTimeWithPeriod(res.getData().getAppointmentTime() + ":00"));
                    tvBookingStatus.setMyanmarText(res.getData().getStatus());
                    tvDate.setMyanmarText(helper.getNationalityDate(res.getData().getAppointmentDate()));
                    imageLoader.load(getResources().getDrawable(R.drawable.ic_prepare_consultation)).into(ivOne);
                    imageLoader.load(getResources().getDrawable(R.drawable.ic_join)).into(ivTwo);
                }
            }
        });
        // A failed load is logged and reported rather than allowed to end the screen.
        try {
            viewModel4.loadDetail(viewModel4.appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            j.e.a.d.a.m0(e.getMessage());
        }

        cvPrepareConsultation.setOnClickListener(v -> {
        });

        cvEnterChatroom.setOnClickListener(v -> {
        });
    }

    /**
     * Reloads on every resume, so the first show requests the detail twice: once in initView and
     * once here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            viewModel4.loadDetail(viewModel4.appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            j.e.a.d.a.m0(e.getMessage());
        }
    }
}
