/*
 * Shows a searchable, paged list of doctors. initView gets DoctorListViewModel through the
 * injected factory, attaches a DoctorListAdapter to the RecyclerView and registers a
 * DoctorListObserver on the view model's doctors live data before the first loadDoctors call. The
 * view model's keyword and page fields are the shared state. A search action sets the keyword and
 * resets page to 1, while scrolling to the end through EndlessScrollListener raises page by one.
 * Both then call fetchDoctors, and its results reach the screen only through the observer.
 */
package com.selsator.caremetelemedicine.ui.doctor_list;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.feature.doctorlist.DoctorListObserver;
import com.selsator.caremetelemedicine.feature.doctorlist.DoctorListViewModel;
import com.selsator.caremetelemedicine.utils.EndlessScrollListener;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

public class DoctorListActivity extends BaseActivity implements EndlessScrollListener.OnLoadMoreListener {

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public RequestManager requestManager;

    @BindView(R.id.et_search)
    public MyanEditText etSearch;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    public DoctorListViewModel viewModel;
    public DoctorListAdapter adapter;
    /**
     * onLoadMore advances the page only while this is false.
     */
    public boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(" ");

        // Scoped to this activity, so after a configuration change the same view model comes back,
        // with its keyword, page and doctors data.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(DoctorListViewModel.class);

        adapter = new DoctorListAdapter(requestManager);
        recyclerView.setHasFixedSize(true);
        // The false keeps the list in normal, not reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(this));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here; returning false for other
                // actions lets the text field apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.keyword = etSearch.getText().toString();
                    // A new keyword starts again from the first page: after scrolling to page 3, a
                    // search fetches page 1 for the new term.
                    viewModel.page = 1;
                    loadDoctors();
                    return true;
                }
                return false;
            }
        });

        // The doctor list live data is created lazily
        if (viewModel.doctors == null) {
            viewModel.doctors = new MediatorLiveData<>();
        }
        // The observer is tied to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        viewModel.doctors.observe(this, new DoctorListObserver(this));

        loadDoctors();
    }

    /**
     * Any exception from fetchDoctors is printed and not rethrown, so callers carry on normally.
     */
    public final void loadDoctors(){
        try {
            viewModel.fetchDoctors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        if(!isLoading){
            viewModel.page += 1;
            loadDoctors();
        }
    }
}
