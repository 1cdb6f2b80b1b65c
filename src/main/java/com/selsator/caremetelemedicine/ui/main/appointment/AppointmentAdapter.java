/*
 * Shows a list of AppointmentModel rows in a RecyclerView. Items come from BaseRecyclerAdapter's
 * items list. Each row is inflated from item_appointment and filled by ViewHolder.bind, which sets
 * every view from one model and attaches an AppointmentItemClickListener carrying the holder and
 * that model. The AppointmentListener passed in is kept in a public field.
 */
package com.selsator.caremetelemedicine.ui.main.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import app.client.core.ui.main.appointment.AppointmentItemClickListener;
import app.client.core.ui.main.appointment.AppointmentListener;
import app.client.core.util.ScheduleTimeFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.AppointmentModel;

import java.text.ParseException;
import java.util.Date;

public class AppointmentAdapter extends BaseRecyclerAdapter {

    public AppointmentListener listener;

    public AppointmentAdapter(AppointmentListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entry in items must be an AppointmentModel, or this cast throws
        // ClassCastException.
        AppointmentModel model = (AppointmentModel) items.get(position);
        viewHolder.bind(model);
    }

    @Override
    public void onViewHolderBound(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btv_booking_time)
        public MyanBoldTextView btvBookingTime;

        @BindView(R.id.mtv_booking_date)
        public MyanTextView mtvBookingDate;

        @BindView(R.id.mtv_booking_no)
        public MyanBoldTextView mtvBookingNo;

        @BindView(R.id.mtv_booking_status)
        public MyanTextView mtvBookingStatus;

        @BindView(R.id.mtv_doctor_name)
        public MyanBoldTextView mtvDoctorName;

        @BindView(R.id.mtv_doctor_degree)
        public MyanTextView mtvDoctorDegree;

        @BindView(R.id.mtv_hospital_name)
        public MyanBoldTextView mtvHospitalName;

        @BindView(R.id.mtv_hospital_address)
        public MyanTextView mtvHospitalAddress;

        @BindView(R.id.mtv_appointment_type)
        public MyanTextView mtvAppointmentType;

        @BindView(R.id.ll_patient)
        public LinearLayout llPatient;

        @BindView(R.id.mtv_patient_name)
        public MyanBoldTextView mtvPatientName;

        @BindView(R.id.tv_age)
        public MyanTextView tvAge;

        /**
         * Taken from the row view and used only to look up strings and drawables.
         */
        public Context context;

        public ScheduleTimeFormatter dateFormatter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            // Fills the @BindView fields through AppointmentAdapter$ViewHolder_ViewBinding. This
            // must happen before bind touches any view.
            ButterKnife.bind(this, itemView);
            dateFormatter = new ScheduleTimeFormatter();
        }

        /**
         * Sets every view on each call, including both visibility states, because RecyclerView
         * reuses holders and old values would otherwise remain.
         */
        public void bind(AppointmentModel appointmentModel) {
            if (appointmentModel.isTelemedicine()) {
                llPatient.setVisibility(View.VISIBLE);
                mtvAppointmentType.setMyanmarText(context.getResources().getString(R.string.telemedicine));
                mtvPatientName.setMyanmarText(appointmentModel.getPatientname());
            } else {
                llPatient.setVisibility(View.GONE);
                mtvAppointmentType.setMyanmarText(context.getResources().getString(R.string.hospital_visit));
            }
            // For ageyear 5 and agemonth 3 the text is "5 year 3 month ". A zero part is skipped,
            // so when both are zero the age view is cleared to an empty string.
            StringBuilder age = new StringBuilder();
            if (appointmentModel.getAgeyear() != 0) {
                age.append(appointmentModel.getAgeyear() + " year ");
            }
            if (appointmentModel.getAgemonth() != 0) {
                age.append(appointmentModel.getAgemonth() + " month ");
            }
            tvAge.setMyanmarText(age.toString());
            // On a parse failure the time and date views are cleared, so a recycled row shows
            // nothing of another item.
            try {
                // The raw datetime is normalized before serverFormat parses it. In the time text
                // each space becomes a line break, so a value like "10:30 AM" shows on two lines.
                Date bookingDate = dateFormatter.serverFormat.parse(dateFormatter.normalizeDateTime(appointmentModel.getAppointmentdatetime()));
                btvBookingTime.setMyanmarText(dateFormatter.timeFormat.format(bookingDate).replace(" ", "\n"));
                mtvBookingDate.setMyanmarText(dateFormatter.dateFormat.format(bookingDate));
            } catch (ParseException e) {
                btvBookingTime.setMyanmarText("");
                mtvBookingDate.setMyanmarText("");
                e.printStackTrace();
            }
            // The booking number is appended straight after "Booking No." with no space between
            // them.
            mtvBookingNo.setMyanmarText("Booking No." + appointmentModel.getBookingnumber());

            // A null status would throw NullPointerException here. CANCEL shows "CANCELLED" on red
            // and CHECKOUT shows on green. WAITING, BOOKED and any other value use yellow, and an
            // unknown status shows its raw text.
            switch (appointmentModel.getBookingstatus()) {
                case "WAITING":
                    mtvBookingStatus.setMyanmarText("WAITING");
                    mtvBookingStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_yellow_gradient));
                    break;

                case "CHECKOUT":
                    mtvBookingStatus.setMyanmarText("CHECKOUT");
                    mtvBookingStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_green_gradient));
                    break;

                case "BOOKED":
                    mtvBookingStatus.setMyanmarText("BOOKED");
                    mtvBookingStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_yellow_gradient));
                    break;

                case "CANCEL":
                    mtvBookingStatus.setMyanmarText("CANCELLED");
                    mtvBookingStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_red_gradient));
                    break;
                default:
                    mtvBookingStatus.setMyanmarText(appointmentModel.getBookingstatus());
                    mtvBookingStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_yellow_gradient));
                    break;
            }

            // These four fields are set directly from the model without any formatting.
            mtvDoctorName.setMyanmarText(appointmentModel.getDoctorname());
            mtvDoctorDegree.setMyanmarText(appointmentModel.getDoctorspecialties());
            mtvHospitalName.setMyanmarText(appointmentModel.getHospitalname());
            mtvHospitalAddress.setMyanmarText(appointmentModel.getHospitaladdress());

            // A new listener on each bind makes a click refer to the model shown now, not one from
            // before the holder was reused.
            itemView.setOnClickListener(new AppointmentItemClickListener(this, appointmentModel));
        }
    }
}
