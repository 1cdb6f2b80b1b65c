/*
 * Fetches and saves an appointment's patient note through PatientNoteApi and turns each server
 * answer into a Resource on a LiveData, with ResourceCallback doing the mapping for both paths. A
 * load posts to patientNoteLiveData, which the screen must create before loadPatientNote is
 * called. Each save gets a fresh LiveData that starts at loading with the note and ends at success
 * or error.
 */
package app.shared.core.ui.patientnote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.PatientNoteModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads and saves the patient note of an appointment.
 */
public class PatientNoteViewModel extends ViewModel {

    public final PatientNoteApi api;
    /**
     * Set by the screen before savePatientNote, which takes the id from this field, while
     * loadPatientNote takes it as an argument.
     */
    public int appointmentId;
    /** The loaded note, or the load's error. */
    public MutableLiveData<Resource<PatientNoteModel>> patientNoteLiveData;

    @Inject
    public PatientNoteViewModel(PatientNoteApi api) {
        this.api = api;
    }

    public void loadPatientNote(int appointmentId) {
        api.getPatientNote(appointmentId).enqueue(new ResourceCallback(patientNoteLiveData));
    }

    /** Saves the note for the appointment; the result tells when the server answered. */
    public LiveData<Resource<PatientNoteModel>> savePatientNote(PatientNoteModel note) {
        // Starts at loading and carries the note, so an observer sees a value at once; the
        // callback replaces it later.
        MutableLiveData<Resource<PatientNoteModel>> result = new MutableLiveData<>(Resource.loading(note));
        api.savePatientNote(appointmentId, note).enqueue(new ResourceCallback(result));
        return result;
    }

    /** Posts the server's answer to a live data, from whichever thread it comes on. */
    public static class ResourceCallback implements Callback<PatientNoteModel> {
        public final MutableLiveData<Resource<PatientNoteModel>> target;

        public ResourceCallback(MutableLiveData<Resource<PatientNoteModel>> target) {
            this.target = target;
        }

        @Override
        public void onResponse(Call<PatientNoteModel> call, Response<PatientNoteModel> response) {
            if (response.isSuccessful()) {
                // A 2xx answer with an empty body becomes a success with null data, which
                // PatientNoteObserver then ignores.
                target.postValue(Resource.success(response.body()));
            } else {
                // Any non-2xx answer becomes an error with null data, and
                // DoctorRepository.errorMessage derives the message from the HTTP error.
                target.postValue(Resource.error(DoctorRepository.errorMessage(new HttpException(response)), null));
            }
        }

        @Override
        public void onFailure(Call<PatientNoteModel> call, Throwable t) {
            // A network or conversion failure passes on the exception's own message, which can be
            // null.
            target.postValue(Resource.error(t.getMessage(), null));
        }
    }
}
