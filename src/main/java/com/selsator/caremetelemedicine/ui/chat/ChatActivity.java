/*
 * Shows one chat conversation, named by the IE_DOCTOR_NAME and IE_DOCTOR_APPID extras, and loads
 * message pages through ChatViewModel into a reversed RecyclerView. The static isVisible flag is
 * true from onResume to onPause and tells AppMessagingService whether to forward incoming chats
 * here over EventBus or raise a notification. EventBus registration spans onStart to onStop.
 * onResume reloads from the first page whenever the HAVE_UNREAD_CHAT flag shows that messages came
 * in as notifications.
 */
package com.selsator.caremetelemedicine.ui.chat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.main.events.StickyEvent;
import com.app.main.events.chat.ChatEvent;
import com.app.main.ui.chat.ChatViewModel;
import com.app.main.ui.chat.ErrorObserver;
import com.app.main.ui.chat.MessagesObserver;
import com.app.main.ui.chat.ScrollRunnable;
import com.app.main.ui.chat.SendClickListener;
import com.app.main.utils.CallStatusReporter;
import com.app.main.utils.PagingScrollListener;
import com.google.gson.Gson;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.models.ChatModel;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import app.helper.common.util.AppUtils;
import lib.app.core.model.ChatItem;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements PagingScrollListener.Callback {
    /**
     * This flag is static and shared by every instance, and AppMessagingService reads it when a
     * chat message arrives.
     */
    public static boolean isVisible;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_send)
    public ImageView ivSend;
    @BindView(R.id.et_chat)
    public MyanEditText etChat;
    @BindView(R.id.tvLoading)
    public MyanBoldTextView loading;
    @Inject
    public AppPreferences sessionManager;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public CallStatusReporter notificationHelper;
    // variables
    public ChatViewModel viewModel;
    public ChatAdapter chatAdapter;

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        String doctorName = getIntent().getStringExtra("IE_DOCTOR_NAME");
        toolbar_text.setMyanmarText(doctorName);
        chatAdapter = new ChatAdapter();
        viewModel = new ViewModelProvider(ChatActivity.this, viewModelFactory).get(ChatViewModel.class);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        // With reverse layout, position 0 sits at the bottom, so the newest message belongs at
        // index 0 and scrolling to 0 shows it.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chatAdapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this));
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // A shrinking bottom edge, for example when the soft keyboard opens, scrolls back
                // to the newest message; posting waits until the layout pass has finished.
                if (bottom < oldBottom) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(0);
                        }
                    });
                }
            }
        });

        viewModel.userId = sessionManager.getUserId();
        viewModel.doctorAppId = getIntent().getStringExtra("IE_DOCTOR_APPID");
        ivSend.setOnClickListener(new SendClickListener(this));

        // Each LiveData is created only if it is missing, so a ViewModel kept across a
        // configuration change keeps its data, and the new observers receive it.
        if (viewModel.messagesLiveData == null) {
            viewModel.messagesLiveData = new MutableLiveData<>();
        }
        viewModel.messagesLiveData.observe(this, new MessagesObserver(this));
        if (viewModel.errorLiveData == null) {
            viewModel.errorLiveData = new MutableLiveData<>();
        }
        viewModel.errorLiveData.observe(this, new ErrorObserver(this));
        fetchMessages();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Any exception from loadMessages is shown to the user and logged instead of ending the
     * activity; retry runs this same load again.
     */
    public final void fetchMessages() {
        try {
            viewModel.loadMessages();
        } catch (Exception ex) {
            AppUtils.showMessage(ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void retry() {
        fetchMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChat(ChatEvent chatEvent) {
        //show message to chat
        ChatModel chatModel = new Gson().fromJson(chatEvent.message, ChatModel.class);
        // A new list is built with the incoming message first, because index 0 is the newest in
        // the reversed layout, and then swapped into the adapter; the parsed ChatModel must be a
        // ChatItem to join it.
        ArrayList<ChatItem> items = new ArrayList<>();
        items.add(chatModel);
        items.addAll(chatAdapter.items);
        chatAdapter.items = items;
        chatAdapter.notifyDataSetChanged();
        // ScrollRunnable runs 100 ms later on a main-thread Handler, after notifyDataSetChanged
        // has been processed.
        new Handler().postDelayed(new ScrollRunnable(this), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // AppMessagingService sets this flag when a message arrived while this screen was hidden.
        // The list and the paging state are reset so the next load starts from the first page and
        // includes those messages.
        if (sessionManager.preferences.getBoolean("HAVE_UNREAD_CHAT", false)) {
            // ID 2 is the chat notification ID that AppMessagingService uses.
            notificationHelper.cancel(2);
            SharedPreferences.Editor editor = sessionManager.preferences.edit();
            editor.putBoolean("HAVE_UNREAD_CHAT", false);
            editor.apply();
            chatAdapter.clearItems();
            viewModel.nextPageKey = null;
            viewModel.isFirstLoad = true;
            fetchMessages();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between this call and the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        //get current sticky event and remove it
        StickyEvent stickyEvent = EventBus.getDefault().getStickyEvent(StickyEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


}
