/*
 * Wires the notification tab and the notification list into Dagger. The fragment and the activity
 * get injectors, NotificationViewModel joins the ViewModel map under its class, and
 * NotificationApiService is built from the shared Retrofit.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.ui.main.noti.NotificationFragment;
import com.selsator.caremetelemedicine.ui.notification_list.NotificationListActivity;

import app.care.core.data.repository.noti.NotificationApiService;
import app.care.core.ui.main.noti.NotificationViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Notification tab and notification list: their injected screens, their ViewModel and the
 * notification API.
 */
@Module
public abstract class NotificationModule {

    @ContributesAndroidInjector
    abstract NotificationFragment notificationFragment();

    @ContributesAndroidInjector
    abstract NotificationListActivity notificationListActivity();

    /**
     * Both screens can ask for this one binding, but each ViewModelStore still holds its own
     * instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel.class)
    abstract ViewModel bindNotificationViewModel(NotificationViewModel viewModel);

    @Provides
    static NotificationApiService notificationApiService(Retrofit retrofit) {
        return retrofit.create(NotificationApiService.class);
    }
}
