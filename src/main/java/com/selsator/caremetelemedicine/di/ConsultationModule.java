/*
 * Wires the consultation preparation screens into Dagger. Four activities get injectors and three
 * ViewModels enter the class-keyed ViewModel map. The photo and patient note APIs are built from
 * the one Retrofit the component supplies, so they share its base URL, client and converters.
 */
package com.selsator.caremetelemedicine.di;

import androidx.lifecycle.ViewModel;

import com.health.app.ui.multiimage.MultiImageViewModel;
import com.selsator.caremetelemedicine.ui.consent_requirement.ConsentRequirementActivity;
import com.selsator.caremetelemedicine.ui.multi_image.MultiImageActivity;
import com.selsator.caremetelemedicine.ui.patient_note.PatientNoteActivity;
import com.selsator.caremetelemedicine.ui.take_problem_photo.TakeProblemPhotoActivity;

import app.client.core.repository.photo.PhotoApi;
import app.client.core.screens.problemphoto.TakeProblemViewModel;
import app.shared.core.ui.patientnote.PatientNoteApi;
import app.shared.core.ui.patientnote.PatientNoteViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * Consultation preparation: consent, problem photos, multi image picker and patient note.
 */
@Module
public abstract class ConsultationModule {

    @ContributesAndroidInjector
    abstract ConsentRequirementActivity consentRequirementActivity();

    @ContributesAndroidInjector
    abstract TakeProblemPhotoActivity takeProblemPhotoActivity();

    @ContributesAndroidInjector
    abstract MultiImageActivity multiImageActivity();

    @ContributesAndroidInjector
    abstract PatientNoteActivity patientNoteActivity();

    @Binds
    @IntoMap
    @ViewModelKey(TakeProblemViewModel.class)
    abstract ViewModel bindTakeProblemViewModel(TakeProblemViewModel vm);

    @Binds
    @IntoMap
    @ViewModelKey(MultiImageViewModel.class)
    abstract ViewModel bindMultiImageViewModel(MultiImageViewModel vm);

    @Binds
    @IntoMap
    @ViewModelKey(PatientNoteViewModel.class)
    abstract ViewModel bindPatientNoteViewModel(PatientNoteViewModel vm);

    /**
     * This provider has no scope annotation, so it runs for each request of PhotoApi and every
     * injection point gets its own Retrofit proxy.
     */
    @Provides
    static PhotoApi photoApi(Retrofit retrofit) {
        return retrofit.create(PhotoApi.class);
    }

    @Provides
    static PatientNoteApi patientNoteApi(Retrofit retrofit) {
        return retrofit.create(PatientNoteApi.class);
    }
}
