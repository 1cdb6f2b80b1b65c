/*
 * Shows one clinic's schedule entries, each row holding a from and a to time. Each holder keeps
 * its own ScheduleTimeFormatter. bindData runs each raw time through changeLanguage, parses it
 * with the formatter's date format, and re-formats it with separate start and end formats.
 */
package com.selsator.caremetelemedicine.ui.doctor_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ClinicScheduleListModel;

import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import app.client.core.util.ScheduleTimeFormatter;

import java.text.ParseException;
import java.util.Date;

/**
 * Adapter for one clinic's schedule entries; every item in items must be a
 * ClinicScheduleListModel.
 */
public class DoctorDetailSchedulesAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Positions index the entries DoctorDetailAdapter added with addItem for the clinic being
        // bound.
        ClinicScheduleListModel itemModel = (ClinicScheduleListModel) this.items.get(position);
        holder.bindData(itemModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedules,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_schedule)
        public MyanTextView tvSchedule;
        public ScheduleTimeFormatter timeFormatter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Created once per holder and reused for every bind of that row.
            timeFormatter = new ScheduleTimeFormatter();
        }

        void bindData(ClinicScheduleListModel itemModel) {
            try {
                // changeLanguage is applied before parsing, so the parser sees its output and not
                // the raw fromtime string; totime takes the same steps.
                Date inStartTime = timeFormatter.getDateFormat().parse(timeFormatter.changeLanguage(itemModel.getFromtime()));
                Date inEndTime = timeFormatter.getDateFormat().parse(timeFormatter.changeLanguage(itemModel.getTotime()));
                // Start and end texts are joined with one space into a single line.
                tvSchedule.setMyanmarText(timeFormatter.getStartTimeFormat().format(inStartTime) + " " + timeFormatter.getEndTimeFormat().format(inEndTime));
            } catch (ParseException e) {
                // On a parse failure the text is blanked so a recycled row does not keep the
                // previous entry's times; only ParseException is caught here.
                tvSchedule.setMyanmarText("");
                e.printStackTrace();
            }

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
