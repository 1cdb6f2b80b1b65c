/*
 * Runs the main screen after sign-in. On start it sends this phone's details to
 * DeviceViewModel.saveDevice, with SaveDeviceObserver watching the result, and asks Firebase for a
 * push token. Then it either shows the permission gate or builds the bottom tabs, whose
 * TabSelectedListener swaps fragments through showFragment. When the gate calls
 * requestCameraAndLocationPermission, the request uses code 123. Once both permissions are
 * granted, EasyPermissions calls methodRequiresTwoPermission again, and that builds the tabs. Back
 * press returns to the home tab before it closes the activity.
 */
package com.selsator.caremetelemedicine.ui.main;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.client.core.base.BaseFragment;
import app.client.core.ui.main.DeviceViewModel;
import app.client.core.ui.main.MainView;
import app.client.core.ui.main.PopupCancelListener;
import app.client.core.ui.main.PopupOkListener;
import app.client.core.ui.main.SaveDeviceObserver;
import app.client.core.ui.main.TabSelectedListener;
import app.client.core.ui.main.TokenFailureListener;
import app.client.core.ui.main.TokenSuccessListener;
import app.client.core.utils.AppPermissions;
import app.client.core.utils.PermissionHelper;
import app.helper.common.util.AppUtils;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.models.SaveDeviceModel;
import com.selsator.caremetelemedicine.ui.main.appointment.AppointmentFragment;
import com.selsator.caremetelemedicine.ui.main.home.HomeFragment;
import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;
import com.selsator.caremetelemedicine.ui.main.noti.NotificationFragment;
import com.selsator.caremetelemedicine.ui.main.profile.ProfileFragment;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements MainView, EasyPermissions.PermissionCallbacks {

    /**
     * Position of the home tab in the item order that setupNavigation creates. onBackPressed uses
     * it to choose between going home and finishing.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by MainActivity_ViewBinding from R.id.bottom_navigation. It is null before binding and
     * after unbind.
     */
    @BindView(R.id.bottom_navigation)
    public AHBottomNavigation navigationView;

    /**
     * Must be injected before initView, which reads the user app id and the popup flag from it.
     */
    @Inject
    public AppPreferences preferenceManager;

    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Taken from this activity's ViewModelStore, so repeated lookups within the same store return
     * the same instance.
     */
    public DeviceViewModel deviceViewModel;

    public PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Made first because the permission check at the end of initView depends on it.
        permissionHelper = new PermissionHelper(this);
        deviceViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(DeviceViewModel.class);
        // Observed with this activity as lifecycle owner, so the observer stops getting updates
        // once the activity is destroyed.
        deviceViewModel.getSaveDeviceResult().observe(this, new SaveDeviceObserver(this));

        //Save Device
        SaveDeviceModel saveDeviceModel = new SaveDeviceModel();
        // The device record holds the integer API level and the model, manufacturer and brand
        // strings reported by the OS, tied to the stored user app id.
        int currentApiVersion = Build.VERSION.SDK_INT;
        String deviceModel = Build.MODEL;
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceBrand = Build.BRAND;
        saveDeviceModel.setUserAppID(preferenceManager.getUserAppId());
        saveDeviceModel.setDeviceAPI(currentApiVersion);
        saveDeviceModel.setDeviceModel(deviceModel);
        saveDeviceModel.setDeviceManufacturer(deviceManufacturer);
        saveDeviceModel.setDeviceBrand(deviceBrand);
        // An exception thrown directly by saveDevice is logged and shown as a message, so the rest
        // of startup still runs.
        try {
            deviceViewModel.saveDevice(saveDeviceModel);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showMessage(e.getLocalizedMessage());
        }

        //push token
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessListener(this))
                .addOnFailureListener(new TokenFailureListener(this));

        //check permission: the tabs when granted, else the permission gate
        if (!permissionHelper.checkHasPermission(AppPermissions.CAMERA_AND_LOCATION)) {
            // An empty target name falls through to the switch default in showFragment, so the
            // permission gate is shown and no tabs are built.
            showFragment("", "");
        } else {
            setupNavigation();
            // The dialog appears only while the stored popup flag is false. It cannot be
            // cancelled, so the user must press OK or Cancel, and both listeners receive this
            // activity.
            if (!preferenceManager.getPopUpStatus()) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.pop_up_notification_request)
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel_task, new PopupCancelListener(this))
                        .setPositiveButton(R.string.ok_task, new PopupOkListener(this))
                        .create();
                alertDialog.show();
            }
        }

        // Lets the hardware volume keys follow the system's default stream choice.
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    /**
     * Picks the fragment by exact match on to; any other value, including "", gives
     * NeedPermissionFragment. Both arguments must be non-null, because switching on a null string
     * and calling equals on null both throw NullPointerException. The replace swaps out whatever
     * is in fragment_container, and commit runs later rather than at once.
     */
    public final void showFragment(String callBack, String to) {
        BaseFragment fragment;
        switch (to) {
            case "HOME_FRAGMENT":
                fragment = new HomeFragment();
                break;
            case "PROFILE_FRAGMENT":
                fragment = new ProfileFragment();
                break;
            case "APPOINTMENT_FRAGMENT":
                fragment = new AppointmentFragment();
                break;
            case "NOTI_FRAGMENT":
                fragment = new NotificationFragment();
                break;
            default:
                fragment = new NeedPermissionFragment();
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        if (!callBack.equals("")) {
            toolbar_text.setMyanmarText(" ");
        } else {
            toolbar_text.setMyanmarText(" ");
        }
    }

    public final void setupNavigation() {
        // Items get a null title because titles are hidden anyway by ALWAYS_HIDE below.
        AHBottomNavigationItem bottomNavigationItem1 = new AHBottomNavigationItem(null, R.drawable.nav_home);
        AHBottomNavigationItem bottomNavigationItem2 = new AHBottomNavigationItem(null, R.drawable.nav_appointment);
        AHBottomNavigationItem bottomNavigationItem3 = new AHBottomNavigationItem(null, R.drawable.nav_profile);
        AHBottomNavigationItem bottomNavigationItem4 = new AHBottomNavigationItem(null, R.drawable.nav_noti);

        // Adding in this order fixes the tab indices: 0 home, 1 appointment, 2 notifications, 3
        // profile. TabSelectedListener and DEFAULT_INDEX depend on these positions.
        navigationView.addItem(bottomNavigationItem1);
        navigationView.addItem(bottomNavigationItem2);
        navigationView.addItem(bottomNavigationItem4);
        navigationView.addItem(bottomNavigationItem3);
        navigationView.setAccentColor(Color.parseColor("#19BEED"));
        navigationView.setInactiveColor(Color.parseColor("#BABABA"));
        navigationView.setForceTint(true);
        navigationView.setBehaviorTranslationEnabled(true);
        navigationView.setTranslucentNavigationEnabled(true);
        navigationView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);

        navigationView.setDefaultBackgroundColor(getResources().getColor(R.color.colorWhite));
        // The tab listener is attached before the default item is selected.
        navigationView.setOnTabSelectedListener(new TabSelectedListener(this));
        navigationView.setCurrentItem(DEFAULT_INDEX);
    }

    @Override
    public void onBackPressed() {
        // From any tab other than home, back shows HomeFragment and moves the selection to tab 0
        // instead of leaving. Only a back press on home finishes the activity.
        if (!(navigationView.getCurrentItem() == DEFAULT_INDEX)) {
            showFragment("", "HOME_FRAGMENT");
            navigationView.setCurrentItem(DEFAULT_INDEX);
        } else {
            finish();
        }
    }

    // Invoked again by EasyPermissions once all requested permissions are granted
    @AfterPermissionGranted(123)
    private void methodRequiresTwoPermission() {
        // Uses the same permission set and request code 123 as requestCameraAndLocationPermission,
        // so a grant from either request leads here.
        String[] perms = AppPermissions.CAMERA_AND_LOCATION;
        if (EasyPermissions.hasPermissions(this, perms)) {
            setupNavigation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_and_location_rationale), 123, perms);
        }
    }

    @Override
    public void requestCameraAndLocationPermission() {
        // After the user grants everything, request code 123 makes EasyPermissions call
        // methodRequiresTwoPermission, which builds the tabs.
        EasyPermissions.requestPermissions(this, getString(R.string.camera_and_location_rationale), 123, AppPermissions.CAMERA_AND_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // True when the user blocked a permission from being asked again. Only the system settings
        // can then grant it, so the dialog below offers to open them. Otherwise nothing is shown
        // and the gate fragment stays.
        boolean shouldShowRationale = EasyPermissions.somePermissionPermanentlyDenied(this, perms);

        if (shouldShowRationale) {
            String rationale = getString(R.string.rationale_ask_again);
            String title = getString(R.string.title_settings_dialog);
            String positiveButton = getString(android.R.string.ok);
            String negativeButton = getString(android.R.string.cancel);

            new AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiveButton)
                    .setNegativeButton(negativeButton)
                    .build()
                    .show();
        }

    }
}
