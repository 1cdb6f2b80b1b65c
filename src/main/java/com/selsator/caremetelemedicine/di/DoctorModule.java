/*
 * Wires the doctor browsing, chat and booking screens into Dagger. Seven activities get injectors,
 * and five ViewModels go into the map keyed by ViewModel class, from which the ViewModel a screen
 * asks for is created. The doctor API is made from the shared Retrofit. BookingActivity and
 * DoctorChatActivity get injectors here but no ViewModel binding.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.app.main.ui.chat.ChatViewModel;
import com.selsator.caremetelemedicine.data.doctor.DoctorApiService;
import com.selsator.caremetelemedicine.feature.doctorlist.DoctorListViewModel;
import com.selsator.caremetelemedicine.ui.booking.BookingActivity;
import com.selsator.caremetelemedicine.ui.chat.ChatActivity;
import com.selsator.caremetelemedicine.ui.chat.DoctorChatActivity;
import com.selsator.caremetelemedicine.ui.chatroom.ChatroomActivity;
import com.selsator.caremetelemedicine.ui.chatroom_detail.ChatRoomDetailActivity;
import com.selsator.caremetelemedicine.ui.doctor_detail.DoctorDetailActivity;
import com.selsator.caremetelemedicine.ui.doctor_list.DoctorListActivity;
import com.telemedicine.app.screens.chatroomdetail.ChatRoomDetailViewModel;

import app.client.core.ui.doctordetail.DoctorDetailViewModel;
import app.telemed.core.screen.chatroom.ChatroomViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Doctor list and detail, chat, chatrooms, chatroom detail and booking: their injected screens,
 * their ViewModels and the doctor API.
 */
@Module
public abstract class DoctorModule {

    /**
     * DoctorListActivity receives its injected members through this subcomponent, which names no
     * modules and so sees only the parent component's bindings.
     */
    @ContributesAndroidInjector
    abstract DoctorListActivity doctorListActivity();

    @ContributesAndroidInjector
    abstract DoctorDetailActivity doctorDetailActivity();

    @ContributesAndroidInjector
    abstract ChatActivity chatActivity();

    @ContributesAndroidInjector
    abstract ChatroomActivity chatroomActivity();

    @ContributesAndroidInjector
    abstract ChatRoomDetailActivity chatRoomDetailActivity();

    @ContributesAndroidInjector
    abstract BookingActivity bookingActivity();

    @ContributesAndroidInjector
    abstract DoctorChatActivity doctorChatActivity();

    @Binds
    @IntoMap
    @ViewModelKey(DoctorListViewModel.class)
    abstract ViewModel bindDoctorListViewModel(DoctorListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DoctorDetailViewModel.class)
    abstract ViewModel bindDoctorDetailViewModel(DoctorDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel.class)
    abstract ViewModel bindChatViewModel(ChatViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatroomViewModel.class)
    abstract ViewModel bindChatroomViewModel(ChatroomViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatRoomDetailViewModel.class)
    abstract ViewModel bindChatRoomDetailViewModel(ChatRoomDetailViewModel viewModel);

    /**
     * retrofit.create returns a proxy whose methods turn the interface's annotations into HTTP
     * calls; building the proxy does no network work.
     */
    @Provides
    static DoctorApiService doctorApiService(Retrofit retrofit) {
        return retrofit.create(DoctorApiService.class);
    }
}
