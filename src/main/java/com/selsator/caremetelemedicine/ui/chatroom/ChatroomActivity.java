/*
 * Lists the user's chatrooms and offers booking when there are none. initView wires the list,
 * swipe-to-refresh and the book-now card, obtains ChatroomViewModel through the injected factory
 * and observes its chatroomLiveData. Each resume and each pull to refresh clears the adapter and
 * asks the view model to fetch again. Results come back through handleChatroom, which drives the
 * refresh spinner, fills the list or shows the empty state, and reports failures. Because results
 * are appended, the clear in loadChatrooms must come before each fetch.
 */
package com.selsator.caremetelemedicine.ui.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.models.RecyclerDataViewModel;
import com.selsator.caremetelemedicine.models.RequestStatus;
import com.selsator.caremetelemedicine.ui.booking.BookingActivity;

import app.helper.common.util.AppUtils;
import app.telemed.core.screen.chatroom.ChatroomViewModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import javax.inject.Inject;

public class ChatroomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public AppPreferences userSession;
    public ChatroomViewModel viewModel;
    public ChatroomAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatroom;
    }

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_no_booking)
    public LinearLayout llNoBooking;

    @BindView(R.id.cv_book_now)
    public CardView cvBookNow;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public void initView(Bundle savedInstanceState) {

        setupToolbar(true);
        String title = getResources().getString(R.string.get_prepared_and_enter_chatroom);
        toolbar_text.setMyanmarText(title);
        // The view model lives in this activity's ViewModelStore, so it outlives configuration
        // changes; viewModelFactory must already be injected when initView runs.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(ChatroomViewModel.class);
        adapter = new ChatroomAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        cvBookNow.setOnClickListener(view -> {
            Intent intent = new Intent(ChatroomActivity.this, BookingActivity.class);
            startActivity(intent);
        });

        // Created here only when absent, so observe always has a LiveData to attach to; with the
        // activity as owner, updates stop once it is destroyed.
        if (viewModel.chatroomLiveData == null) {
            viewModel.chatroomLiveData = new MutableLiveData<>();
        }
        viewModel.chatroomLiveData.observe(this, this::handleChatroom);
    }

    public final void loadChatrooms() {
        // Clears first because a successful result is appended with addItems; without it, rows
        // would repeat on every resume or refresh.
        adapter.clearItems();
        try {
            viewModel.fetchChatrooms();
        } catch (Exception e) {
            AppUtils.showMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on each resume also refreshes the list when the user returns from another
        // screen.
        loadChatrooms();
    }

    @Override
    public void onRefresh() {
        loadChatrooms();
    }

    public void handleChatroom(RecyclerDataViewModel data) {
        // Null values are ignored, and statuses other than the three handled below pass through
        // the switch with no effect.
        if (data == null) {
            return;
        }
        switch (data.getRequestStatus()) {
            case RequestStatus.IN_PROGRESS:
                swipeRefreshLayout.setRefreshing(true);
                break;

            case RequestStatus.SUCCESS:
                swipeRefreshLayout.setRefreshing(false);

                // Non-empty results are added and hide the empty state a former load showed.
                if (data.getData().size() > 0) {
                    adapter.addItems(data.getData());
                    llNoBooking.setVisibility(View.GONE);

                } else if (data.getData().size() == 0) {
                    cvBookNow.setVisibility(View.VISIBLE);
                    llNoBooking.setVisibility(View.VISIBLE);
                }
                break;

            case RequestStatus.FAILED:
                swipeRefreshLayout.setRefreshing(false);
                // The failure message from the result is shown as is.
                AppUtils.showMessage(data.getMessage());
                break;
        }
    }
}
