package com.selsator.caremetelemedicine.ui.main.noti;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selsator.caremetelemedicine.models.NotiResultModel;
import com.selsator.caremetelemedicine.models.NotificationListModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.notification_list.NotificationListAdapter;

import app.client.core.base.BaseFragment;
import app.care.core.data.repository.noti.NotiCountErrorHandler;
import app.care.core.data.repository.noti.NotiCountMapper;
import app.care.core.data.repository.noti.NotificationRepository;
import app.care.core.ui.main.noti.NotiCountSourceObserver;
import app.care.core.ui.main.noti.NotificationViewModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.EndlessScrollListener;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;
import app.helper.common.util.AppUtils;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import lib.myanmar.text.convert.UnicodeConverter;

import javax.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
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
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Reuse the view model kept in this fragment's store, or create it with the factory
        notiViewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);

        adapter = new NotificationListAdapter();
        scrollListener = new EndlessScrollListener(this);
        rvNotification.setHasFixedSize(true);
        rvNotification.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        rvNotification.setAdapter(adapter);
        rvNotification.addOnScrollListener(scrollListener);

        currentPage = 1;
        loadNotifications();
    }

    public final void loadNotiCount() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        String currentFormat = sdf.format(new Date());
        String token = preferences.getToken();
        String lastDateTime = UnicodeConverter.convert(preferences.preferences.getString("USER_NOTI_DATETIME_CACHE", ""));
        notiViewModel.notiCountResult = new MediatorLiveData<>();
        notiViewModel.notiCountResult.setValue(Resource.loading(null));
        NotificationRepository repository = notiViewModel.notificationRepository;
        Flowable<Resource<Integer>> flowable = repository.apiService.getNotiCount(token, lastDateTime)
                .map(new NotiCountMapper(repository))
                .onErrorReturn(new NotiCountErrorHandler(repository))
                .subscribeOn(Schedulers.io());
        LiveData<Resource<Integer>> source = LiveDataReactiveStreams.fromPublisher(flowable);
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
                        String convertedFormat = UnicodeConverter.convert(currentFormat);
                        SharedPreferences.Editor editor = preferences.preferences.edit();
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
                        AppUtils.showMessage(resource.message);
                        break;
                }
            }
        });
    }

    public final void loadNotifications() {
        adapter.clearItems();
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
                                    NotiResultModel notification = resource.data.getResults().get(i);
                                    if (i < unreadCount) {
                                        notification.setRead(false);
                                    }
                                    adapter.addItem(notification);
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
                        AppUtils.showMessage(resource.message);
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
                                NotiResultModel notification = resource.data.getResults().get(i);
                                if ((currentPage - 1) * 10 + i < unreadCount) {
                                    notification.setRead(false);
                                }
                                adapter.addItem(notification);
                            }
                        } else {
                            scrollListener.hasMore = false;
                        }
                        break;
                    case ERROR:
                        adapter.hideLoading();
                        currentPage -= 1;
                        AppUtils.showMessage(resource.message);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
