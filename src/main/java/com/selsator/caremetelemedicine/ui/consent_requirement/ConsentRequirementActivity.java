/*
 * Consent step between the booking detail and the problem photo screen. The booking model arrives
 * as a serializable extra and is held in `chatRoomDetail`. The activity is the single click
 * listener for all four views and branches on view id. Three cards open information pages in a web
 * view, each titled from a string resource. Agreeing forwards the same model and closes this
 * screen.
 */
package com.selsator.caremetelemedicine.ui.consent_requirement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;
import com.selsator.caremetelemedicine.utils.WebViewUtils;

public class ConsentRequirementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cv_learn_more_consent)
    public CardView cvLearnMoreConsent;
    @BindView(R.id.cv_pre_visit_information)
    public CardView cvPreVisitInformation;
    @BindView(R.id.cv_your_privacy_protected)
    public CardView cvYourPrivacyProtected;
    @BindView(R.id.btn_agree)
    public MyanTextView btnAgree;
    /**
     * Taken from the intent under "IE_CHAT_ROOM_DETAIL_MODEL"; it is null if the extra is absent,
     * and it is passed on unchanged either way.
     */
    public ChatRoomDetailModel chatRoomDetail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_consent_requirement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        this.toolbar_text.setMyanmarText(" ");
        this.chatRoomDetail = (ChatRoomDetailModel) getIntent().getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL");
        cvLearnMoreConsent.setOnClickListener(this);
        cvPreVisitInformation.setOnClickListener(this);
        cvYourPrivacyProtected.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids outside the four cases fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_agree:
                Intent intent = new Intent(ConsentRequirementActivity.this, TakeProblemPhotoActivity.class);
                intent.putExtra("IE_CHAT_ROOM_DETAIL_MODEL", chatRoomDetail);
                startActivity(intent);
                // Finishing after starting the photo screen removes consent from the back stack,
                // so going back from the photo screen skips it.
                finish();
                break;
            case R.id.cv_learn_more_consent:
                WebViewUtils.open(ConsentRequirementActivity.this, "https://app.clinic.example/Consultation/Learnmore", getResources().getString(R.string.learn_more_about_consent));
                break;
            case R.id.cv_pre_visit_information:
                WebViewUtils.open(ConsentRequirementActivity.this, "https://app.clinic.example/Consultation/seehow", getResources().getString(R.string.pre_visit_information_and_how_to_submit));
                break;
            case R.id.cv_your_privacy_protected:
                WebViewUtils.open(ConsentRequirementActivity.this, "https://app.clinic.example/Consultation/Privancy", getResources().getString(R.string.your_privacy_is_protected));

                break;
        }
    }
}
