/*
 * Loads notifications one page of PAGE_SIZE at a time through NotificationViewModel, using the
 * stored token, and appends each page to NotificationListAdapter. EndlessScrollListener calls
 * onLoadMore when the last row is visible, which asks for currentPage + 1. The SUCCESS branch
 * advances currentPage and sets hasMore to false after the last page. The first page is requested
 * from initView, once the adapter and the listener are attached.
 */
package com.selsator.caremetelemedicine.ui.notification_list;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.models.NotiResultModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.EndlessScrollListener;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import app.care.core.ui.main.noti.NotificationViewModel;
import app.helper.common.util.AppUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The user's notifications, opened from a push notification: {@link #IE_COUNT} newest ones are
 * marked unread; scrolling to the end loads the next page until the last one.
 */
public class NotificationListActivity extends BaseActivity implements EndlessScrollListener.OnLoadMoreListener {

    public static final String IE_COUNT = "IE_COUNT";
    public static final int PAGE_SIZE = 10;

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public AppPreferences preferences;

    public RecyclerView rvNotificationList;
    public View llEmpty;

    public NotificationViewModel viewModel;
    public NotificationListAdapter adapter;
    public EndlessScrollListener scrollListener;
    /**
     * How many of the newest notifications are marked unread, taken from IE_COUNT. It is 0 when
     * the extra is absent, so no notification is marked.
     */
    public int unreadCount;
    /** The last page shown. */
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(getString(R.string.notification_list_title));
        unreadCount = getIntent().getIntExtra(IE_COUNT, 0);
        rvNotificationList = findViewById(R.id.rv_notification_list);
        llEmpty = findViewById(R.id.ll_notification_empty);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationViewModel.class);
        adapter = new NotificationListAdapter();
        scrollListener = new EndlessScrollListener(this);
        rvNotificationList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvNotificationList.setAdapter(adapter);
        rvNotificationList.addOnScrollListener(scrollListener);
        // Page numbers start at 1; currentPage stays 0 until this page succeeds.
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // After a failed page currentPage is unchanged, so the next scroll to the end asks for the
        // same page again.
        loadPage(currentPage + 1);
    }

    public final void loadPage(int page) {
        // Each call observes the LiveData returned for that page, with this activity as the
        // lifecycle owner.
        viewModel.getNotifications(preferences.getToken(), page, PAGE_SIZE).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    adapter.showLoading();
                    break;
                case SUCCESS:
                    adapter.hideLoading();
                    currentPage = page;
                    List<NotiResultModel> results = resource.data.getResults();
                    for (int i = 0; i < results.size(); i++) {
                        NotiResultModel notification = results.get(i);
                        // The position is counted across all pages. With PAGE_SIZE 10 and
                        // unreadCount 13, page 1 marks items 0 to 9 and page 2 marks its items 0
                        // to 2 (10 to 12 overall). Items past the count keep the read flag the
                        // server sent.
                        if ((page - 1) * PAGE_SIZE + i < unreadCount) {
                            notification.setRead(false);
                        }
                        adapter.addItem(notification);
                    }
                    // The response's TotalPages ends paging. With 3 pages, a successful page 3
                    // sets hasMore to false and the listener stops asking. A TotalPages of 0 or 1
                    // stops it after page 1.
                    scrollListener.hasMore = page < resource.data.TotalPages;
                    // Checked after each successful page against everything the adapter holds; the
                    // empty view is hidden once any notification is shown.
                    llEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    break;
                case ERROR:
                    // A failed page shows the server's message and leaves hasMore and currentPage
                    // as they were.
                    adapter.hideLoading();
                    AppUtils.showMessage(resource.message);
                    break;
            }
        });
    }
}
