/*
 * Finds DoctorListActivity's search field and list view in the layout by id, after the base
 * binding has handled the shared views, and sets them back to null on unbind.
 */
package com.selsator.caremetelemedicine.ui.doctor_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity_ViewBinding;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;

public class DoctorListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DoctorListActivity target;

    public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", MyanEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorListActivity target = this.target;

        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
