package app.shared.core.ui.main.appointment;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The appointment tab's ViewModel; the tab's cards open web pages, so it holds no data.
 */
public class AppointmentViewModel extends ViewModel {

    @Inject
    public AppointmentViewModel() {
    }
}
