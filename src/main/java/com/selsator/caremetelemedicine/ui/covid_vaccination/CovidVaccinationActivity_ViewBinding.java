/*
 * Binds the vaccination screen's four cards and three icon views to the activity's fields by id,
 * after the base bindings, and clears them on unbind.
 */
package com.selsator.caremetelemedicine.ui.covid_vaccination;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class CovidVaccinationActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CovidVaccinationActivity target;

  public CovidVaccinationActivity_ViewBinding(CovidVaccinationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field's id must exist in `source` with a matching view class, or the lookup throws and
    // names the field. The activity's `initView` registers listeners on these cards and would fail
    // if they were left null.
    target.cvAppointment = Utils.findRequiredViewAsType(source, R.id.cv_covid_vaccination_appointment, "field 'cvAppointment'", CardView.class);
    target.cvBookingAndRecords = Utils.findRequiredViewAsType(source, R.id.cv_view_booking_and_records, "field 'cvBookingAndRecords'", CardView.class);
    target.cvPayments = Utils.findRequiredViewAsType(source, R.id.cv_payments, "field 'cvPayments'", CardView.class);
    target.cvFaq = Utils.findRequiredViewAsType(source, R.id.cv_faq, "field 'cvFaq'", CardView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because `target` is nulled before the activity's fields are cleared.
    CovidVaccinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAppointment = null;
    target.cvBookingAndRecords = null;
    target.cvPayments = null;
    target.cvFaq = null;
    target.ivThree = null;
    target.ivTwo = null;
    target.ivFour = null;

    // The base bindings are released only after this class's own fields have been cleared.
    super.unbind();
  }
}
