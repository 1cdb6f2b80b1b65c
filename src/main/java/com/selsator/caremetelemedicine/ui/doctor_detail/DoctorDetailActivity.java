/*
 * Sets up the doctor detail screen by passing the doctor id and app id from the launching intent
 * into a DoctorDetailViewModel built by the injected factory. It then wires a vertical clinic list
 * backed by DoctorDetailAdapter. Chat clicks and loaded doctor data are handled by
 * ChatWithDoctorClickListener and DoctorDataObserver, each constructed with this activity. Data
 * flows from requestDoctorInfo into the view model's LiveData and on to that observer.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import app.client.core.ui.doctordetail.ChatWithDoctorClickListener;
import app.client.core.ui.doctordetail.DoctorDataObserver;
import app.client.core.ui.doctordetail.DoctorDetailViewModel;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import javax.inject.Inject;

public class DoctorDetailActivity extends BaseActivity {
    /**
     * Fallback used when the intent has no IE_DOCTOR_ID extra, so a missing extra yields doctor id
     * 0 instead of an error.
     */
    public static final int DEFAULT_ID = 0;
    @BindView(R.id.iv_doctor_image)
    public ImageView ivDoctorImage;
    @BindView(R.id.tv_doctor_name)
    public MyanBoldTextView tvDoctorName;
    @BindView(R.id.tv_doctor_degree)
    public MyanTextView tvDoctorDegree;
    @BindView(R.id.cv_chat_with_doctor)
    public CardView cvChatWithDoctor;
    @BindView(R.id.rc_clinic)
    public RecyclerView rcClinic;
    @Inject
    public ViewModelFactory viewModelFactory;
    public DoctorDetailViewModel viewModel;
    public DoctorDetailAdapter doctorDetailAdapter;
    @Inject
    public RequestManager requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.setupToolbar(true);
        toolbar_text.setMyanmarText(getString(R.string.doctor_information));
        // viewModelFactory must already be injected when initView runs, since the provider needs
        // it here.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DoctorDetailViewModel.class);
        // Both ids are stored before requestDoctorInfo is called below; getStringExtra gives null
        // when IE_APP_ID is absent.
        viewModel.setInfoDoctorId(getIntent().getIntExtra("IE_DOCTOR_ID", DEFAULT_ID));
        viewModel.setAppId(getIntent().getStringExtra("IE_APP_ID"));
        doctorDetailAdapter = new DoctorDetailAdapter();
        rcClinic.setHasFixedSize(true);
        rcClinic.setLayoutManager(new LinearLayoutManager(this));
        rcClinic.setAdapter(doctorDetailAdapter);
        cvChatWithDoctor.setOnClickListener(new ChatWithDoctorClickListener(DoctorDetailActivity.this));
        // The observer is attached before the request starts, so it is registered by the time a
        // result is posted.
        viewModel.getDoctorInfoRequestMLD().observe(this, new DoctorDataObserver(DoctorDetailActivity.this));
        // Exceptions thrown while starting the request are printed and not rethrown, so the screen
        // stays open.
        try {
            viewModel.requestDoctorInfo();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
