/*
 * Shows the user's chatrooms as rows of booking details: doctor, date and time, booking number and
 * status, patient and hospital. Each bind fills a row from a ChatRoomModel and splits the
 * appointment date into time and date with the holder's ScheduleTimeFormatter. It also sets a
 * click listener that packs the booking details into a string_model and opens DoctorChatActivity
 * with them and the booking's status and fill-info flag. Each of the row's views is set on every
 * bind, so values left from an earlier row are overwritten.
 */
package com.selsator.caremetelemedicine.ui.chatroom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.AppConstants;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ChatRoomModel;
import com.selsator.caremetelemedicine.models.string_model;
import com.selsator.caremetelemedicine.ui.chat.DoctorChatActivity;

import app.helper.common.util.AppUtils;
import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

import app.client.core.util.ScheduleTimeFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class ChatroomAdapter
        extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chatroom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Items must be ChatRoomModel instances; any other type in the list fails at this cast.
        final ChatRoomModel model = (ChatRoomModel) items.get(position);
        holder.btvDoctorName.setMyanmarText(model.getDoctorname());
        holder.tvDoctorDegree.setMyanmarText(model.getDoctorspecialty());

        // Visibility is set in both branches because holders are reused; without the else, a row
        // could keep the section shown for an earlier row.
        if(model.isFillInfo()){
            holder.llFilledInfo.setVisibility(View.VISIBLE);
        }else{
            holder.llFilledInfo.setVisibility(View.GONE);
        }

        try {

            // On a successful parse the time and the date go to separate views. On failure the
            // date view gets the prepared raw text and the time view is cleared.
            Date inputDate = holder.dateFormatter.inputFormat.parse( holder.dateFormatter.prepareDate(model.getAppointmentdate()));
            holder.btvBookingTime.setMyanmarText(holder.dateFormatter.timeFormat.format(inputDate));
            holder.tvDate.setMyanmarText(holder.dateFormatter.dateFormat.format(inputDate));
        } catch (ParseException e) {
            holder.btvBookingTime.setMyanmarText("");
            holder.tvDate.setMyanmarText(holder.dateFormatter.prepareDate(model.getAppointmentdate()));
            e.printStackTrace();
        }


        holder.tvBookingNo.setMyanmarText("Booking No." + model.getBookingnumber());


        holder.tvBookingStatus.setMyanmarText(AppUtils.getStatusText(model.getStatus()));

        holder.btvPatientName.setMyanmarText(model.getPatientname());
        StringBuilder ageBuilder = new StringBuilder();
        // Only nonzero parts are added: 3 years, 2 months and 0 days give "3yr 2month " with a
        // trailing space, and all zeros give an empty label.
        if(model.getPatientage()>0) ageBuilder.append(model.getPatientage()+"yr ");
        if(model.getPatientagemonth()>0) ageBuilder.append(model.getPatientagemonth()+"month ");
        if(model.getPatientageday()>0) ageBuilder.append(model.getPatientageday()+"day");
        holder.tvPatientAge.setMyanmarText(ageBuilder.toString());
        holder.tvPatientContact.setMyanmarText(model.getPatientphone());

        holder.btvHospitalName.setMyanmarText(model.getHospitalname());
        holder.tvHospitalContact.setMyanmarText(model.getHospitalphone());

        // A new listener is set on each bind, so it captures this row's model rather than one the
        // holder showed before.
        holder.itemView.setOnClickListener(v->{

            // DoctorChatActivity receives the details as a one-element list under the information
            // key.
            ArrayList<string_model> doctorlist =new ArrayList<>();
            string_model string_model =new string_model();
            string_model.doctorname=model.getDoctorname();
            string_model.speciality=model.getDoctorspecialty();
            string_model.bookingID=model.getAppointmentid();
            string_model.patientName = model.getPatientname();
            string_model.patientContact =model.getPatientphone();
            string_model.hospitalName = model.getHospitalname();
            string_model.hospitalContact =model.getHospitalphone();
            string_model.bookingNumber =model.getBookingnumber();
            string_model.appointmentdate = model.getAppointmentdate();
            doctorlist.add(string_model);
            // holder.context is the row view's context, taken when the holder was created.
            Intent intent=new Intent(holder.context, DoctorChatActivity.class);
            // An ArrayList goes through the Serializable overload of putExtra, so string_model
            // must be serializable for the intent to be delivered.
            intent.putExtra("information",doctorlist);
            intent.putExtra(AppConstants.APPOINTMENT_STATUS, model.getStatus());
            intent.putExtra(AppConstants.CHATROOM_STATUS, model.isFillInfo());
            holder.context.startActivity(intent);
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btv_doctor_name)
        public MyanBoldTextView btvDoctorName;

        @BindView(R.id.tv_doctor_degree)
        public MyanTextView tvDoctorDegree;


        @BindView(R.id.tv_date)
        public MyanTextView tvDate;



        @BindView(R.id.ll_fill_info)
        public LinearLayout llFilledInfo;

        @BindView(R.id.tv_booking_no)
        public MyanBoldTextView tvBookingNo;

        @BindView(R.id.btv_booking_time)
        public MyanBoldTextView btvBookingTime;

        @BindView(R.id.tv_booking_status)
        public MyanTextView tvBookingStatus;

        @BindView(R.id.btv_patient_name)
        public MyanBoldTextView btvPatientName;

        @BindView(R.id.tv_patient_age)
        public MyanTextView tvPatientAge;

        @BindView(R.id.tv_patient_contact)
        public MyanTextView tvPatientContact;

        @BindView(R.id.btv_hospital_name)
        public MyanBoldTextView btvHospitalName;

        @BindView(R.id.tv_hospital_contact)
        public MyanTextView tvHospitalContact;


        /**
         * Each holder has its own formatter, created in the constructor and used on every bind for
         * the date and time views.
         */
        public ScheduleTimeFormatter dateFormatter;

        public Context context;
        public ViewHolder(View v) {
            super(v);
            // The view's context is kept so the click listener can start DoctorChatActivity from
            // it.
            context = v.getContext();
            // ButterKnife.bind fills the @BindView fields; it must run before any bind touches
            // them.
            ButterKnife.bind(this, v);
            dateFormatter = new ScheduleTimeFormatter();

        }


    }
}
