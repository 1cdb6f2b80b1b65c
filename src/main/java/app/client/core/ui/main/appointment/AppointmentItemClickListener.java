/*
 * Binds one adapter row to its appointment: the holder supplies the context, and the appointment
 * supplies the URL and booking number used when the row is tapped.
 */
package app.client.core.ui.main.appointment;

import android.view.View;

import com.selsator.caremetelemedicine.models.AppointmentModel;
import com.selsator.caremetelemedicine.ui.main.appointment.AppointmentAdapter;
import com.selsator.caremetelemedicine.utils.WebViewUtils;

/**
 * A tap on an appointment row opens the appointment's web page, titled with its booking number.
 */
public class AppointmentItemClickListener implements View.OnClickListener {

    public final AppointmentAdapter.ViewHolder holder;
    public final AppointmentModel appointment;

    public AppointmentItemClickListener(AppointmentAdapter.ViewHolder holder, AppointmentModel appointment) {
        this.holder = holder;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        // Example title: booking number 1024 gives "Booking No.1024", with no space after the dot.
        WebViewUtils.open(holder.context, appointment.getWeburl(), "Booking No." + appointment.getBookingnumber());
    }
}
