package com.selsator.caremetelemedicine.ui.main.needpermission;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;

import com.selsator.caremetelemedicine.custom_control.MyanButton;
import com.selsator.caremetelemedicine.custom_control.MyanRadioButton;

import javax.inject.Inject;

import app.client.core.base.BaseFragment;
import app.client.core.ui.main.MainView;
import app.care.core.ui.main.needpermission.EngLanguageClickListener;
import app.care.core.ui.main.needpermission.MyanLanguageClickListener;
import app.care.core.ui.main.needpermission.PermissionButtonClickListener;
import app.care.core.ui.main.needpermission.SettingButtonClickListener;
import com.selsator.caremetelemedicine.utils.AppPreferences;

public class NeedPermissionFragment extends BaseFragment {

    @BindView(com.selsator.caremetelemedicine.R.id.btn_permission)
    public MyanButton btnPermissions;
    @BindView(com.selsator.caremetelemedicine.R.id.rbtn_myan)
    public MyanRadioButton rbtnMyan;
    @BindView(com.selsator.caremetelemedicine.R.id.rbtn_eng)
    public MyanRadioButton rbtnEng;
    @BindView(com.selsator.caremetelemedicine.R.id.imgbtn_setting)
    public ImageButton setting;

    public MainView mainDelegate;
    @Inject
    public AppPreferences languagePrefs;
    public static final int DEFAULT_INDEX = 0;

    public NeedPermissionFragment() {
    }

    @Override
    public int getLayoutId() {
        return com.selsator.caremetelemedicine.R.layout.fragment_need_permission;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!languagePrefs.getLanguage().equals("en")) {
            rbtnMyan.setChecked(true);
        } else {
            rbtnEng.setChecked(true);
        }

        rbtnEng.setOnClickListener(EngLanguageClickListener.INSTANCE);
        rbtnMyan.setOnClickListener(MyanLanguageClickListener.INSTANCE);

        btnPermissions.setOnClickListener(new PermissionButtonClickListener(this));
        setting.setOnClickListener(new SettingButtonClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mainDelegate = (MainView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must implement MainView");
        }
    }
}
