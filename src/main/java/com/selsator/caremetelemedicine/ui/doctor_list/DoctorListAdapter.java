/*
 * Supplies rows for the doctor list RecyclerView on top of BaseRecyclerAdapter, which holds the
 * items list. Each row is inflated from item_doctor_list and wrapped in a ViewHolder whose fields
 * ButterKnife binds. onBindItemViewHolder then casts the item at that position to DoctorModel and
 * loads its photo with the shared Glide RequestManager. It also picks the name and specialty
 * fields by the stored language and sets a DoctorItemClickListener on the row.
 */
package com.selsator.caremetelemedicine.ui.doctor_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.feature.doctorlist.DoctorItemClickListener;
import com.selsator.caremetelemedicine.models.DoctorModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import com.bumptech.glide.RequestManager;

public class DoctorListAdapter extends BaseRecyclerAdapter {
    /**
     * Glide loader passed in by the activity and used for every row's photo.
     */
    public RequestManager requestManager;

    public DoctorListAdapter(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView adds
        // the view to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, final int position) {
        // Both casts assume the holder came from onCreateItemViewHolder and the entry in items is
        // a DoctorModel; otherwise a ClassCastException is thrown.
        final DoctorListAdapter.ViewHolder holder = (DoctorListAdapter.ViewHolder) vh;
        final DoctorModel item = (DoctorModel) items.get(position);
        // Loading into a reused ImageView replaces any earlier Glide request for that view, so a
        // recycled row does not end up with the previous doctor's photo.
        requestManager.load(item.getPhotoUrl()).into(holder.ivImage);
        // With any language but "en" the Myanmar name and specialty fields are shown; "en" uses the
        // plain fields.
        if (!AppPreferences.getInstance().getLanguage().equals("en")) {
            holder.tvDoctorName.setMyanmarText(item.getNameMyan());
            holder.tvDoctorDegree.setMyanmarText(item.getSpecialtyMyan());
        }else{
            holder.tvDoctorName.setMyanmarText(item.getName());
            holder.tvDoctorDegree.setMyanmarText(item.getSpecialty());
        }
        holder.tvClinicName.setMyanmarText(item.getClinicName());
        holder.tvClinicAddress.setMyanmarText(item.getClinicAddress());

        // A new listener is set on every bind, so a click refers to this bind's holder and item,
        // not to those of an earlier use of the recycled view.
        holder.itemView.setOnClickListener(new DoctorItemClickListener(holder, item));
    }

    @Override
    public void onBindViewHolderWithPayloads(RecyclerView.ViewHolder vh, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_doctor_name)
        public MyanBoldTextView tvDoctorName;
        @BindView(R.id.tv_doctor_degree)
        public MyanTextView tvDoctorDegree;
        @BindView(R.id.tv_clinic_name)
        public MyanBoldTextView tvClinicName;
        @BindView(R.id.tv_clinic_address)
        public MyanTextView tvClinicAddress;
        public Context context;

        public ViewHolder(View v) {
            super(v);
            // Binding in the constructor fills the annotated fields once per holder; later binds
            // reuse those views.
            ButterKnife.bind(this, v);
            context = v.getContext();
        }
    }


}
