/*
 * Lets the user attach photos to an appointment by loading the photos already stored for it,
 * showing them in the outer adapter, and adding new ones from the camera or a picker, with an
 * upload started for each batch. initView takes the appointment id and voucher code from the
 * intent's chat room detail and seeds the adapter with header, count and grid items at positions
 * 0, 1 and 2. New photos go into the static photoList, and refreshPhotoList pushes the count and
 * list into those positions. setUploadingState controls the next button and whether finish closes
 * the screen.
 */
package com.selsator.caremetelemedicine.ui.take_problem_photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;
import com.selsator.caremetelemedicine.models.ChatRoomDetailModel;
import com.selsator.caremetelemedicine.models.PhotoModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import com.bumptech.glide.RequestManager;
import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import app.client.core.repository.photo.PhotoRepository;
import app.client.core.repository.photo.PhotosErrorHandler;
import app.client.core.repository.photo.PhotosMapper;
import app.client.core.screens.problemphoto.DebouncedClickListener;
import app.client.core.screens.problemphoto.PhotoActionListener;
import app.client.core.screens.problemphoto.PhotoListObserver;
import app.client.core.screens.problemphoto.PhotoLoadObserver;
import app.client.core.screens.problemphoto.ResourceObserver;
import app.client.core.screens.problemphoto.TakeProblemViewModel;
import app.client.core.screens.problemphoto.UploadPhotosTask;
import app.client.core.data.PhotoCountModel;
import app.client.core.data.PhotoListModel;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;
import app.helper.common.util.AppUtils;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TakeProblemPhotoActivity extends BaseActivity implements PhotoActionListener {

    /**
     * Absolute path of the latest file from createImageFile. The camera result reads it back, so
     * it is saved and restored across recreation.
     */
    public String currentPhotoPath;

    @BindView(R.id.recycler_photos)
    public RecyclerView recyclerPhotos;

    @BindView(R.id.btn_go_next)
    public MyanTextView btnGoNext;

    @Inject
    public RequestManager requestManager;

    public boolean hasPhotos = false;
    /**
     * True while an upload runs; finish refuses to close the screen then.
     */
    public boolean uploading = false;

    /**
     * Static, so it is shared by every instance of this activity and replaced by an empty list in
     * each initView.
     */
    public static ArrayList<PhotoModel> photoList;
    /**
     * The single grid item; its photos field is pointed at photoList on each refresh.
     */
    public PhotoListModel photoSection;

    public TakeProblemAdapter adapter;
    public ChatRoomDetailModel chatRoomDetail;

    @Inject
    public ViewModelFactory viewModelFactory;
    public TakeProblemViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_problem_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        toolbar_text.setMyanmarText(" ");
        // the camera may outlive this screen; its file's path comes back with the recreated one
        if (savedInstanceState != null) currentPhotoPath = savedInstanceState.getString("currentPhotoPath");

        // take the view model from the store, creating it through the factory when missing
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TakeProblemViewModel.class);

        // The intent must carry this extra, or chatRoomDetail is null and the next line throws.
        chatRoomDetail = (ChatRoomDetailModel) getIntent().getSerializableExtra("IE_CHAT_ROOM_DETAIL_MODEL");
        viewModel.appointmentId = chatRoomDetail.getAppointmentid();
        viewModel.voucherCode = chatRoomDetail.getVouchercode();
        adapter = new TakeProblemAdapter(requestManager, this);
        photoList = new ArrayList<>();
        photoSection = new PhotoListModel();

        recyclerPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPhotos.setHasFixedSize(true);
        recyclerPhotos.setAdapter(adapter);

        // Order matters here, because refreshPhotoList updates sections 1 and 2 by position; the
        // header, count and grid items must stay at 0, 1 and 2.
        adapter.addItem(new BaseRecyclerAdapter.HeaderItem<>(null));
        adapter.addItem(new PhotoCountModel());
        adapter.addItem(new PhotoListModel());

        btnGoNext.setOnClickListener(new DebouncedClickListener(this, 1000L));

        // The view model outlives a recreated activity, so its live data is created once and
        // reused afterwards.
        if (viewModel.photosLiveData == null) {
            viewModel.photosLiveData = new MediatorLiveData<>();
        }
        viewModel.photosLiveData.observe(this, new PhotoListObserver(this));
        // Photos are fetched only for a positive appointment id that has a voucher code; otherwise
        // the list starts empty.
        if (viewModel.appointmentId > 0 && viewModel.voucherCode != null) {
            adapter.showLoading();
            if (viewModel.resourceLiveData == null) {
                viewModel.resourceLiveData = new MediatorLiveData<>();
            }
            viewModel.resourceLiveData.observe(this, new ResourceObserver(this));
            // Loading is published before the request starts, so observers see that state before
            // any result arrives.
            viewModel.resourceLiveData.setValue(Resource.loading(null));
            PhotoRepository repository = viewModel.photoRepository;
            // The request runs on the io scheduler and its result is mapped to a Resource. An
            // error becomes a value through onErrorReturn instead of ending the stream with an
            // error.
            Flowable<Resource<List<PhotoModel>>> photosFlowable = repository.api.getPhotos(viewModel.appointmentId, viewModel.voucherCode)
                    .map(new PhotosMapper(repository))
                    .onErrorReturn(new PhotosErrorHandler(repository))
                    .subscribeOn(Schedulers.io());
            // fromPublisher subscribes only while the LiveData is active, which begins once it is
            // added as a source of the observed resourceLiveData.
            LiveData<Resource<List<PhotoModel>>> photosSource = LiveDataReactiveStreams.fromPublisher(photosFlowable);
            viewModel.resourceLiveData.addSource(photosSource, new PhotoLoadObserver(viewModel, photosSource));
        }

    }

    public final File createImageFile() throws IOException {
        // The timestamp plus the random suffix that createTempFile appends keeps names unique,
        // giving names of the form JPEG_<timestamp>_<digits>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/";
        File storageDir = new File(path);
        // If the folder cannot be made, createTempFile throws the IOException this method
        // declares.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored so that onActivityResult can find the file once the camera returns.
        currentPhotoPath = file.getAbsolutePath();
        return file;
    }

    /**
     * true means idle: the button is enabled with the next label and finish is allowed. false
     * disables the button, shows the uploading label and blocks finish.
     */
    public final void setUploadingState(boolean state) {
        if (state) {
            btnGoNext.setEnabled(true);
            btnGoNext.setMyanmarText(getResources().getString(R.string.go_next));
            uploading = false;
        } else {
            btnGoNext.setEnabled(false);
            btnGoNext.setMyanmarText(getResources().getString(R.string.uploading_photos));
            uploading = true;
        }

    }

    public final void refreshPhotoList() {
        PhotoCountModel countModel = new PhotoCountModel();
        // For example, three photos produce a count item of 3, which the adapter shows as "3
        // photos".
        countModel.photoCount = photoList.size();
        adapter.updateSection(countModel, 1);
        if (photoList.size() > 0) {
            hasPhotos = true;
        } else {
            hasPhotos = false;
        }
        // The grid item holds the same list object as photoList, so the grid shows its contents as
        // they are at bind time.
        photoSection.photos = photoList;
        adapter.updateSection(photoSection, 2);
    }

    @Override
    public void finish() {
        // While an upload runs, a call to finish only shows a wait message and the screen stays
        // open.
        if (!uploading)
            super.finish();
        else
            AppUtils.showMessage(getResources().getString(R.string.uploading_please_wait));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path across recreation while the camera app is in front.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds only the photos from this result, so each upload task gets just the new batch
        // while photoList keeps all photos.
        ArrayList<PhotoModel> uploadList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            // Request 12 is handled as the camera result, with the photo already written to
            // currentPhotoPath.
            if (requestCode == 12) {
                File file = new File(currentPhotoPath);
                Uri imageUri = Uri.fromFile(file);
                // A media scan broadcast makes the new file visible to gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.sendBroadcast(mediaScanIntent);
                if (imageUri != null) {
                    PhotoModel photo = new PhotoModel();
                    photo.setPhotoUrl(imageUri.toString());
                    photoList.add(photo);
                    uploadList.add(photo);
                    refreshPhotoList();
                }
                // The uploading state is set before the task is queued, so finish is blocked from
                // the start of the upload.
                setUploadingState(false);

                // AsyncTask.execute runs the task on AsyncTask's shared serial background
                // executor.
                AsyncTask.execute(new UploadPhotosTask(this, uploadList));

            } else if (requestCode == 11) {
                if (data != null) {
                    // Request 11 returns the chosen Uris under the imagelist extra, and each one
                    // becomes a PhotoModel added to photoList and to this batch.
                    ArrayList<Uri> resultImages = (ArrayList<Uri>) data.getExtras().getSerializable("imagelist");
                    // A null list, like a null data intent, skips both the state change and the
                    // upload.
                    if (resultImages != null) {
                        for (Uri uri : resultImages) {
                            PhotoModel photo = new PhotoModel();
                            photo.setPhotoUrl(uri.toString());
                            photoList.add(photo);
                            uploadList.add(photo);
                            // refreshPhotoList runs once per picked image, so the count and grid
                            // update after every addition.
                            refreshPhotoList();
                        }

                        setUploadingState(false);

                        AsyncTask.execute(new UploadPhotosTask(this, uploadList));
                    }
                }
            }
        }
    }

}
