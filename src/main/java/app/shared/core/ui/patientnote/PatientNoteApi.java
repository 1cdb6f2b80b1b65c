package app.shared.core.ui.patientnote;

import com.selsator.caremetelemedicine.models.PatientNoteModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The patient note of an appointment on the server: read and saved.
 */
public interface PatientNoteApi {

    /**
     * Reading and saving share this path, and the path id picks the appointment.
     */
    @GET("api/appointments/{appointmentId}/note")
    Call<PatientNoteModel> getPatientNote(@Path("appointmentId") int appointmentId);

    @POST("api/appointments/{appointmentId}/note")
    Call<PatientNoteModel> savePatientNote(@Path("appointmentId") int appointmentId, @Body PatientNoteModel note);
}
