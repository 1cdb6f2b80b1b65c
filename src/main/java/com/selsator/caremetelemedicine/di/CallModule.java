/*
 * Registers the call and messaging part of the app with Dagger. Each @ContributesAndroidInjector
 * method makes a subcomponent, so the named activity, service or receiver can receive field
 * injection. Each @Binds @IntoMap method adds a ViewModel to the map keyed by its class, and each
 * @Provides method turns the shared Retrofit into an API proxy. The module is abstract and its
 * providers are static, so Dagger never creates an instance of it.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.app.main.api.StatusApi;
import com.app.main.api.call.CallApi;
import com.selsator.caremetelemedicine.services.AppMessagingService;
import com.selsator.caremetelemedicine.services.NotificationBroadcastReceiver;
import com.selsator.caremetelemedicine.services.SendUserRejectOrMissService;
import com.selsator.caremetelemedicine.services.UpdateUserStatusService;
import com.selsator.caremetelemedicine.ui.ongoing_call.OngoingCallActivity;
import com.selsator.caremetelemedicine.ui.setting.SettingActivity;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import app.main.core.ui.call.VideoCallViewModel;
import app.shared.core.ui.ongoingcall.OngoingCallViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Calls, push messages, video and settings: their injected screens, services and receiver, their
 * ViewModels and the call and status APIs.
 */
@Module
public abstract class CallModule {

    /**
     * The generated subcomponent lists no modules, so the injected screen sees only the bindings
     * of the component that installs this module.
     */
    @ContributesAndroidInjector
    abstract OngoingCallActivity ongoingCallActivity();

    @ContributesAndroidInjector
    abstract MyVideoCallActivity myVideoCallActivity();

    @ContributesAndroidInjector
    abstract SettingActivity settingActivity();

    @ContributesAndroidInjector
    abstract AppMessagingService appMessagingService();

    @ContributesAndroidInjector
    abstract UpdateUserStatusService updateUserStatusService();

    @ContributesAndroidInjector
    abstract SendUserRejectOrMissService sendUserRejectOrMissService();

    @ContributesAndroidInjector
    abstract NotificationBroadcastReceiver notificationBroadcastReceiver();

    /**
     * The map key must be unique across every module in the component; a second binding under
     * OngoingCallViewModel.class fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OngoingCallViewModel.class)
    abstract ViewModel bindOngoingCallViewModel(OngoingCallViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VideoCallViewModel.class)
    abstract ViewModel bindVideoCallViewModel(VideoCallViewModel viewModel);

    @Provides
    static CallApi callApi(Retrofit retrofit) {
        return retrofit.create(CallApi.class);
    }

    @Provides
    static StatusApi statusApi(Retrofit retrofit) {
        return retrofit.create(StatusApi.class);
    }
}
