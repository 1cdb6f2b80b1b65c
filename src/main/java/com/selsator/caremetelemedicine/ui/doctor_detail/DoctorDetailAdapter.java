/*
 * Shows each clinic as a row with its name, type and address above a nested two-column grid of
 * schedule entries. Every row holder creates its own DoctorDetailSchedulesAdapter once, in its
 * constructor. Each bind then empties that adapter and refills it from the clinic's schedule list,
 * so a recycled row's grid shows only the clinic currently bound to it.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ClinicInfoModel;
import com.selsator.caremetelemedicine.models.ClinicScheduleListModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;

/**
 * Adapter for the clinic list; every item in items must be a ClinicInfoModel, or the cast in
 * bind throws.
 */
public class DoctorDetailAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ClinicInfoModel itemModel = (ClinicInfoModel) this.items.get(position);
        holder.tvClinicName.setMyanmarText(itemModel.getClinic().getName());
        holder.tvClinicType.setMyanmarText(itemModel.getClinic().getType());
        // Township and state are joined with one space, e.g. township X and state Y give "X Y".
        holder.tvClinicAddress.setMyanmarText(itemModel.getClinic().getTownship() + " " + itemModel.getClinic().getState());
        // Holders are recycled, so the previous clinic's schedules are cleared before this
        // clinic's are added; without this the grid would keep growing across binds.
        holder.schedulesAdapter.clearItems();
        for (ClinicScheduleListModel schedule : itemModel.getClinicScheduleList()) {
            holder.schedulesAdapter.addItem(schedule);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_detail_clinic,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clinic_name)
        public MyanBoldTextView tvClinicName;
        @BindView(R.id.tv_clinic_type)
        public MyanTextView tvClinicType;
        @BindView(R.id.tv_clinic_address)
        public MyanTextView tvClinicAddress;
        @BindView(R.id.rc_schedules)
        public RecyclerView rcSchedules;
        /**
         * Context of the row view, used to build the grid layout manager.
         */
        public Context context;
        /**
         * Owned by this holder and reused across binds; onBindItemViewHolder replaces its contents
         * each time.
         */
        public DoctorDetailSchedulesAdapter schedulesAdapter;

        public ViewHolder(View view) {
            super(view);
            // Must come first: it assigns rcSchedules, which the following lines dereference.
            ButterKnife.bind(this, view);
            schedulesAdapter = new DoctorDetailSchedulesAdapter();
            context = view.getContext();
            rcSchedules.setHasFixedSize(true);
            // Two columns, so entries fill each row left then right, e.g. five schedule entries
            // take three rows.
            rcSchedules.setLayoutManager(new GridLayoutManager(context, 2));
            rcSchedules.setAdapter(schedulesAdapter);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
