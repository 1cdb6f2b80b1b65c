/*
 * Binds the detail screen's views to the activity's public fields by resource id and clears them
 * again on unbind. Calling the superclass constructor first binds the base activity's views before
 * these.
 */
package com.selsator.caremetelemedicine.ui.chatroom_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

import butterknife.internal.Utils;

public class ChatRoomDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChatRoomDetailActivity target;

  /**
   * Each lookup finds the id under `source` and casts it to the given class. ButterKnife throws if
   * a view is absent or of another type, naming the field in the message.
   */
  public ChatRoomDetailActivity_ViewBinding(ChatRoomDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", MyanBoldTextView.class);
    target.tvDoctorDegree = Utils.findRequiredViewAsType(source, R.id.tv_doctor_degree, "field 'tvDoctorDegree'", MyanTextView.class);
    target.tvBookingNo = Utils.findRequiredViewAsType(source, R.id.tv_booking_no, "field 'tvBookingNo'", MyanBoldTextView.class);
    target.tvBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_booking_time, "field 'tvBookingTime'", MyanBoldTextView.class);
    target.tvBookingStatus = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'tvBookingStatus'", MyanTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MyanTextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", MyanBoldTextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", MyanBoldTextView.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'", MyanTextView.class);
    target.cvPrepareConsultation = Utils.findRequiredViewAsType(source, R.id.cv_prepare_consultation, "field 'cvPrepareConsultation'", CardView.class);
    target.cvEnterChatroom = Utils.findRequiredViewAsType(source, R.id.cv_enter_chatroom, "field 'cvEnterChatroom'", CardView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // `target` is read and nulled before any field is cleared, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    ChatRoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views so they are not kept alive through the
    // activity; any later use of these fields in the activity will throw a NullPointerException.
    target.tvDoctorName = null;
    target.tvDoctorDegree = null;
    target.tvBookingNo = null;
    target.tvBookingTime = null;
    target.tvBookingStatus = null;
    target.tvDate = null;
    target.tvPatientName = null;
    target.tvHospitalName = null;
    target.tvHospitalAddress = null;
    target.cvPrepareConsultation = null;
    target.cvEnterChatroom = null;
    target.ivOne = null;
    target.ivTwo = null;

    // The superclass is unbound last, after this class's own fields, reversing the order used in
    // the constructor.
    super.unbind();
  }
}
