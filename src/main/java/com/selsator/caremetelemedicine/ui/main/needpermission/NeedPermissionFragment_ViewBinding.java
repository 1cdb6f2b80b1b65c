package com.selsator.caremetelemedicine.ui.main.needpermission;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanButton;
import com.selsator.caremetelemedicine.custom_control.MyanRadioButton;

public class NeedPermissionFragment_ViewBinding implements Unbinder {
  public NeedPermissionFragment target;

  public NeedPermissionFragment_ViewBinding(NeedPermissionFragment target, View source) {
    this.target = target;

    target.btnPermissions = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'btnPermissions'", MyanButton.class);
    target.rbtnMyan = Utils.findRequiredViewAsType(source, R.id.rbtn_myan, "field 'rbtnMyan'", MyanRadioButton.class);
    target.rbtnEng = Utils.findRequiredViewAsType(source, R.id.rbtn_eng, "field 'rbtnEng'", MyanRadioButton.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.imgbtn_setting, "field 'setting'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NeedPermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPermissions = null;
    target.rbtnMyan = null;
    target.rbtnEng = null;
    target.setting = null;
  }
}
