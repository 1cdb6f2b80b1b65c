package com.selsator.caremetelemedicine.feature.doctorlist;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selsator.caremetelemedicine.data.doctor.DoctorRepository;
import com.selsator.caremetelemedicine.models.DoctorListModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * The doctor search of the doctor list: the keyword and page the screen sets, and the answers.
 */
public class DoctorListViewModel extends ViewModel {
    public final DoctorRepository repository;
    /** Loading, then the page that arrived (or the failure); created by the screen. */
    public MediatorLiveData<Resource<DoctorListModel>> doctors;
    /** Matched against name and specialty; empty lists every doctor. */
    public String keyword = "";
    /** The page to fetch, from 1. */
    public int page = 1;

    /**
     * The running search, kept so that a newer fetch or onCleared can dispose it.
     */
    private Disposable request;

    @Inject
    public DoctorListViewModel(DoctorRepository repository) {
        this.repository = repository;
    }

    /** Fetches {@link #page} of {@link #keyword}; an answer still on its way is dropped. */
    public void fetchDoctors() {
        // Disposing stops an older keyword or page from answering after the newer one.
        if (request != null) {
            request.dispose();
        }
        // setValue must run on the main thread, and doctors must already be created.
        doctors.setValue(Resource.loading(null));
        // postValue because the answer may arrive off the main thread.
        request = repository.searchDoctors(keyword, page).subscribe(doctors::postValue);
    }

    @Override
    protected void onCleared() {
        // Stops a late answer once the ViewModel is gone.
        if (request != null) {
            request.dispose();
        }
    }
}
