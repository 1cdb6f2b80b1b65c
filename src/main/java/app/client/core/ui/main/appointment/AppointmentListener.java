package app.client.core.ui.main.appointment;

/**
 * What an AppointmentAdapter is given to serve: the screen showing the appointments.
 */
public interface AppointmentListener {
}
