/*
 * Wires sign-in, the main screen and its home and permission fragments into Dagger. Two activities
 * and two fragments get injectors, DeviceViewModel and LoginViewModel join the ViewModel map, and
 * MainApi is built from the shared Retrofit.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.main.MainApi;
import com.selsator.caremetelemedicine.ui.login.LoginActivity;
import com.selsator.caremetelemedicine.ui.login.LoginViewModel;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.ui.main.home.HomeFragment;
import com.selsator.caremetelemedicine.ui.main.needpermission.NeedPermissionFragment;

import app.client.core.ui.main.DeviceViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Sign-in, main screen and home tab: their injected screens, their ViewModels and the sign-in and
 * device API.
 */
@Module
public abstract class MainModule {

    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    /**
     * Fragments get their injector the same way activities do; the fragment's injection call must
     * run before any of its injected members are read.
     */
    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();

    @ContributesAndroidInjector
    abstract NeedPermissionFragment needPermissionFragment();

    @Binds
    @IntoMap
    @ViewModelKey(DeviceViewModel.class)
    abstract ViewModel bindDeviceViewModel(DeviceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);

    @Provides
    static MainApi mainApi(Retrofit retrofit) {
        return retrofit.create(MainApi.class);
    }
}
