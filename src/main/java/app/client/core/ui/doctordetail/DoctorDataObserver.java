/*
 * Renders a doctor detail result on the activity. Null and loading values are ignored, and an
 * error only shows its message, leaving the current content. A success fills photo, name and
 * specialty when a doctor is present and replaces the clinic list.
 */
package app.client.core.ui.doctordetail;

import androidx.lifecycle.Observer;

import com.selsator.caremetelemedicine.models.DoctorDetailModel;
import com.selsator.caremetelemedicine.models.DoctorModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.doctor_detail.DoctorDetailActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import app.helper.common.util.AppUtils;

/**
 * Shows the doctor (photo, and name and specialty in the chosen language) and the doctor's
 * clinics; a failure is told to the user.
 */
public class DoctorDataObserver implements Observer<Resource<DoctorDetailModel>> {
    private final DoctorDetailActivity activity;

    public DoctorDataObserver(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<DoctorDetailModel> resource) {
        // A success is expected to carry data; resource.data is dereferenced below without a
        // check.
        if (resource == null || resource.status == Resource.Status.LOADING) {
            return;
        }
        if (resource.status == Resource.Status.ERROR) {
            AppUtils.showMessage(resource.message);
            return;
        }
        DoctorModel doctor = resource.data.getDoctor();
        if (doctor != null) {
            activity.requestManager.load(doctor.getPhotoUrl()).into(activity.ivDoctorImage);
            // Any language other than exactly "en", including none set, selects the Myanmar
            // fields.
            boolean myanmar = !"en".equals(AppPreferences.getInstance().getLanguage());
            activity.tvDoctorName.setMyanmarText(myanmar ? doctor.getNameMyan() : doctor.getName());
            activity.tvDoctorDegree.setMyanmarText(myanmar ? doctor.getSpecialtyMyan() : doctor.getSpecialty());
        }
        // Clearing before adding keeps repeated successes from duplicating clinics; a null clinic
        // list leaves the list empty even when the doctor is missing.
        activity.doctorDetailAdapter.clearItems();
        if (resource.data.getClinicinfo() != null) {
            activity.doctorDetailAdapter.addItems(resource.data.getClinicinfo());
        }
    }
}
