package app.shared.core.ui.main.appointment;

import app.client.core.ui.main.appointment.AppointmentListener;

/**
 * The appointment tab's screen, which also listens to its appointment list.
 */
public interface AppointmentView extends AppointmentListener {
}
