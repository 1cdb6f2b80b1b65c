/*
 * Loads the patient note for the appointment of the chat room passed in the intent. The activity
 * reads a ChatRoomDetailModel extra and copies its appointment id into the ViewModel. It observes
 * the note LiveData through a PatientNoteObserver and then asks the ViewModel to load the note.
 * The finish button's clicks go to a DebouncedClickListener built with this activity.
 */
package com.selsator.caremetelemedicine.ui.patient_note;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.PatientNoteModel;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import app.helper.common.util.AppUtils;
import app.shared.core.ui.patientnote.DebouncedClickListener;
import app.shared.core.ui.patientnote.PatientNoteObserver;
import app.shared.core.ui.patientnote.PatientNoteViewModel;

import javax.inject.Inject;

public class PatientNoteActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;
    @Inject
    public ViewModelFactory viewModelFactory;

    @BindView(R.id.edt_know_problem)
    public MyanEditText edtKnowProblem;

    @BindView(R.id.btn_finish)
    public MyanTextView btnFinish;


    public ChatRoomDetailModel chatRoomDetail;

    public PatientNoteViewModel viewModel;

    public PatientNoteModel patientNote;
    /**
     * This reads the "photo" extra and is false when the intent lacks it.
     */
    public boolean fromPhoto;

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(" ");
        patientNote = new PatientNoteModel();
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PatientNoteViewModel.class);

        // If the intent lacks this extra, the cast yields null and the getAppointmentid call on
        // the next lines throws a NullPointerException.
        chatRoomDetail = (ChatRoomDetailModel) getIntent().getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL");
        fromPhoto = getIntent().getBooleanExtra("photo", false);
        viewModel.appointmentId = chatRoomDetail.getAppointmentid();

        // The ViewModel can outlive a recreated activity, so the LiveData is created only when it
        // does not exist yet. A stored note therefore survives rotation.
        if (viewModel.patientNoteLiveData == null) {
            viewModel.patientNoteLiveData = new MutableLiveData<>();
        }
        // The observer is attached before the load starts so it is already listening when the note
        // arrives. It stops receiving updates when this activity's lifecycle ends.
        viewModel.patientNoteLiveData.observe(this, new PatientNoteObserver(this));
        try {
            // Any exception thrown by the load is printed and shown as a message instead of
            // crashing the screen.
            viewModel.loadPatientNote(viewModel.appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(e.getMessage());
        }

        // The click handling lives in DebouncedClickListener, which is given this activity and the
        // value 1000L.
        btnFinish.setOnClickListener(new DebouncedClickListener(this, 1000L));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_note;
    }
}
