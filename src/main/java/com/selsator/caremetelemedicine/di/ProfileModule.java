/*
 * Wires the profile and appointment tabs, the edit profile screen and the vaccination screen into
 * Dagger. Two fragments and two activities get injectors, three ViewModels join the class-keyed
 * map, and MemberApiService is built from the shared Retrofit.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.health.app.ui.main.profile.ProfileViewModel;
import com.selsator.caremetelemedicine.data.member.MemberApiService;
import com.selsator.caremetelemedicine.feature.editprofile.EditProfileViewModel;
import com.selsator.caremetelemedicine.ui.covid_vaccination.CovidVaccinationActivity;
import com.selsator.caremetelemedicine.ui.edit_profile.EditProfileActivity;
import com.selsator.caremetelemedicine.ui.main.appointment.AppointmentFragment;
import com.selsator.caremetelemedicine.ui.main.profile.ProfileFragment;

import app.shared.core.ui.main.appointment.AppointmentViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Profile tab, edit profile, appointment tab and covid vaccination: their injected screens, their
 * ViewModels and the member API.
 */
@Module
public abstract class ProfileModule {

    @ContributesAndroidInjector
    abstract ProfileFragment profileFragment();

    @ContributesAndroidInjector
    abstract AppointmentFragment appointmentFragment();

    @ContributesAndroidInjector
    abstract EditProfileActivity editProfileActivity();

    @ContributesAndroidInjector
    abstract CovidVaccinationActivity covidVaccinationActivity();

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel bindProfileViewModel(ProfileViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(EditProfileViewModel.class)
    abstract ViewModel bindEditProfileViewModel(EditProfileViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentViewModel.class)
    abstract ViewModel bindAppointmentViewModel(AppointmentViewModel viewModel);

    /**
     * This provider is unscoped, so each injection of MemberApiService gets a fresh proxy over the
     * same Retrofit.
     */
    @Provides
    static MemberApiService memberApiService(Retrofit retrofit) {
        return retrofit.create(MemberApiService.class);
    }
}
