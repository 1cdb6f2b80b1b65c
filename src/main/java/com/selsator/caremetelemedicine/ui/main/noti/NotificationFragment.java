package com.selsator.caremetelemedicine.ui.main.noti;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selsator.caremetelemedicine.models.NotiResultModel;
import com.selsator.caremetelemedicine.models.NotificationListModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.notification_list.NotificationListAdapter;

import h.q.m_2;

import app.care.core.base.BaseFragment;
import app.care.core.data.repository.noti.NotiCountErrorHandler;
import app.care.core.data.repository.noti.NotiCountMapper;
import app.care.core.data.repository.noti.NotificationRepository;
import app.care.core.ui.main.noti.NotiCountSourceObserver;
import app.care.core.ui.main.noti.NotificationViewModel;
import app.care.core.utils.AppPreferences;
import app.care.core.utils.EndlessScrollListener;
import app.care.core.viewmodel.ViewModelFactory;
import app.common.core.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class NotificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.OnLoadMoreListener {

    @BindView(com.selsator.caremetelemedicine.R.id.swipetorefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.selsator.caremetelemedicine.R.id.rv_notification)
    public RecyclerView rvNotification;
    @BindView(com.selsator.caremetelemedicine.R.id.ll_no_booking)
    public LinearLayout llNoBooking;
    @BindView(com.selsator.caremetelemedicine.R.id.iv_noti_placeholder)
    public ImageView ivNotiPlaceHolder;
    @BindView(com.selsator.caremetelemedicine.R.id.tv_noti_count)
    public TextView tvNotiCount;

    public ViewModelFactory viewModelFactory;
    public AppPreferences preferences;

    public NotificationViewModel notiViewModel;
    public NotificationListAdapter adapter;
    public EndlessScrollListener scrollListener;
    public int unreadCount = 0;
    public int currentPage = 1;

    @Override
    public int getLayoutId() {
        return com.selsator.caremetelemedicine.R.layout.fragment_notification;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);

        // Reuse the view model kept in this fragment's store, or create it with the factory
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = NotificationViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = viewModelStore.mMap.get(key);
        if (NotificationViewModel.class.isInstance(viewModel)) {
            if ((Object) viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                Objects.requireNonNull((ViewModelProvider.OnRequeryFactory) (Object) viewModelFactory);
            }
        } else {
            viewModel = (Object) viewModelFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) viewModelFactory).create(key, NotificationViewModel.class)
                    : viewModelFactory.create(NotificationViewModel.class);
            ViewModel oldViewModel = viewModelStore.mMap.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.a();
            }
        }
        notiViewModel = (NotificationViewModel) viewModel;

        adapter = new NotificationListAdapter();
        scrollListener = new EndlessScrollListener(this);
        rvNotification.setHasFixedSize(true);
        o();
        rvNotification.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        rvNotification.setAdapter(adapter);
        rvNotification.h(scrollListener);

        currentPage = 1;
        loadNotifications();
    }

    public final void loadNotiCount() {
        SimpleDateFormat fromUserDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat toDateFormat1 = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat fromUserDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        SimpleDateFormat fromUserDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH);
        SimpleDateFormat toDateFormat2 = new SimpleDateFormat("dd MMMM yyyy, h:mm aaa", Locale.ENGLISH);
        SimpleDateFormat serverNotiFormat = new SimpleDateFormat("dd/MM//yyyy HH:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat fromUserDateFormat4 = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat toDateFormatYear = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        SimpleDateFormat senderYearFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormatYM = new SimpleDateFormat("h:mm a - dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat weekFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE : h:mm - ", Locale.ENGLISH);

        String currentFormat = sdf.format(new Date());
        NotificationViewModel notiViewModel = this.notiViewModel;
        String token = preferences.getToken();
        String lastDateTime = CommonUtil.convert(preferences.prefs.getString("USER_NOTI_DATETIME_CACHE", ""));
        Objects.requireNonNull(notiViewModel);
        (notiViewModel.notiCountResult = new MediatorLiveData<>()).j(Resource.loading(null));
        NotificationRepository repository = notiViewModel.notificationRepository;
        l.a.d flowable = repository.apiService.getNotiCount(token, lastDateTime)
                .b(new NotiCountMapper(repository))
                .a(new NotiCountErrorHandler(repository))
                .f(l.a.q.a.a_4);
        m_2 source = new m_2<>(flowable);
        notiViewModel.notiCountResult.addSource(source, new NotiCountSourceObserver(notiViewModel, source));
        notiViewModel.notiCountResult.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                switch (resource.status) {
                    case LOADING:
                        ivNotiPlaceHolder.setVisibility(View.VISIBLE);
                        tvNotiCount.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        swipeRefreshLayout.setRefreshing(false);
                        String convertedFormat = CommonUtil.convert(currentFormat);
                        SharedPreferences.Editor editor = preferences.prefs.edit();
                        editor.putString("USER_NOTI_DATETIME_CACHE", convertedFormat);
                        editor.apply();
                        if (resource.data != null) {
                            if (resource.data > 0) {
                                unreadCount = resource.data;
                                ivNotiPlaceHolder.setVisibility(View.GONE);
                                tvNotiCount.setVisibility(View.VISIBLE);
                                tvNotiCount.setText(String.valueOf(resource.data));
                            } else {
                                ivNotiPlaceHolder.setVisibility(View.VISIBLE);
                                tvNotiCount.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        ivNotiPlaceHolder.setVisibility(View.VISIBLE);
                        tvNotiCount.setVisibility(View.GONE);
                        CommonUtil.showMessage(resource.message);
                        break;
                }
            }
        });
    }

    public final void loadNotifications() {
        adapter.clear();
        notiViewModel.getNotifications(
                preferences.getToken(), 1, 10).observe(this, new Observer<Resource<NotificationListModel>>() {
            @Override
            public void onChanged(Resource<NotificationListModel> resource) {
                switch (resource.status) {
                    case LOADING:
                        if (!adapter.isLoading()) {
                            adapter.showLoading();
                        }
                        break;
                    case SUCCESS:
                        adapter.hideLoading();
                        if(resource.data.getResults() != null) {
                            if (resource.data.getResults().size() > 0) {
                                llNoBooking.setVisibility(View.GONE);
                                rvNotification.setVisibility(View.VISIBLE);
                                for (int i = 0; i < resource.data.getResults().size(); i++) {
                                    NotiResultModel notificationListModel = resource.data.getResults().get(i);
                                    if (i < unreadCount) {
                                        notificationListModel.setRead(false);
                                    }
                                    adapter.add(notificationListModel);
                                }
                            } else {
                                llNoBooking.setVisibility(View.VISIBLE);
                                rvNotification.setVisibility(View.GONE);
                                scrollListener.hasMore = false;
                            }
                        }
                        break;
                    case ERROR:
                        adapter.hideLoading();
                        currentPage = 1;
                        CommonUtil.showMessage(resource.message);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        currentPage += 1;
        notiViewModel.getNotifications(
                preferences.getToken(), currentPage, 10).observe(this, new Observer<Resource<NotificationListModel>>() {
            @Override
            public void onChanged(Resource<NotificationListModel> resource) {
                switch (resource.status) {
                    case LOADING:
                        if (!adapter.isLoading()) {
                            adapter.showLoading();
                        }
                        break;
                    case SUCCESS:
                        adapter.hideLoading();
                        if (resource.data.getResults().size() > 0) {
                            for (int i = 0; i < resource.data.getResults().size(); i++) {
                                NotiResultModel notificationListModel = resource.data.getResults().get(i);
                                if ((currentPage - 1) * 10 + i < unreadCount) {
                                    notificationListModel.setRead(false);
                                }
                                adapter.add(notificationListModel);
                            }
                        } else {
                            scrollListener.hasMore = false;
                        }
                        break;
                    case ERROR:
                        adapter.hideLoading();
                        currentPage = 1;
                        CommonUtil.showMessage(resource.message);
                        break;
                }
            }
        });
    }

    @Override
    public void j0() {
        R = true;
        loadNotiCount();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        currentPage = 1;
        scrollListener.hasMore = true;
        loadNotiCount();
        loadNotifications();
    }
}
