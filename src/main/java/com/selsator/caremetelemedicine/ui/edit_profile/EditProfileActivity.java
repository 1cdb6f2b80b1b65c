/*
 * Lets the signed-in member view and edit their profile: name, phone, gender, age group and photo.
 * loadMember builds a fresh MediatorLiveData in the view model, fed from the repository's member
 * Flowable, and fills the form on SUCCESS; swipe-to-refresh runs it again. The photo card offers a
 * gallery pick (request 100) or a camera capture into a file (request 4000). onActivityResult
 * decodes the image at reduced size, turns a captured one upright and keeps it as Base64 in
 * photoBase64. Saving copies the form into member, sends it through the API service and reports
 * the outcome through UpdateProfileObserver.
 */
package com.selsator.caremetelemedicine.ui.edit_profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanEditText;
import com.selsator.caremetelemedicine.data.member.MemberRepository;
import com.selsator.caremetelemedicine.data.member.MemberUpdateErrorHandler;
import com.selsator.caremetelemedicine.data.member.MemberUpdateMapper;
import com.selsator.caremetelemedicine.feature.editprofile.EditProfileViewModel;
import com.selsator.caremetelemedicine.feature.editprofile.MemberSourceObserver;
import com.selsator.caremetelemedicine.feature.editprofile.UpdateProfileObserver;
import com.selsator.caremetelemedicine.feature.editprofile.UpdateProfileSourceObserver;
import com.selsator.caremetelemedicine.models.MemberModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.utils.AppPreferences;
import com.selsator.caremetelemedicine.utils.WebViewUtils;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  {
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public RequestManager requestManager;
    @Inject
    public AppPreferences session;

    @BindView(R.id.ivProfile)
    public ImageView ivProfile;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.cv_upload_photo)
    public CardView cvUploadPhoto;
    @BindView(R.id.cv_your_privacy_is_protected)
    public CardView cvYourPrivacyIsProtected;
    @BindView(R.id.cv_agree_and_save)
    public CardView cvAgreeAndSave;


    @BindView(R.id.etName)
    public MyanEditText etName;
    @BindView(R.id.etPhone)
    public MyanEditText etPhone;

    @BindView(R.id.rbtnMale)
    public RadioButton rbtnMale;
    @BindView(R.id.rbtnFemale)
    public RadioButton rbtnFemale;

    @BindView(R.id.rbtnAgeOneToFive)
    public RadioButton rbtnAgeOneToFive;
    @BindView(R.id.rbtnAgeSixToEighteen)
    public RadioButton rbtnAgeSixToEighteen;
    @BindView(R.id.rbtnAgeEighteenToThirtyfive)
    public RadioButton rbtnAgeEighteenToThirtyfive;
    @BindView(R.id.rbtnAgeThirtyFiveToSixty)
    public RadioButton rbtnAgeThirtyFiveToSixty;
    @BindView(R.id.rbtnAgeOverSixtyfive)
    public RadioButton rbtnAgeOverSixtyfive;

    /**
     * Order matters: the dialog compares the chosen entry with entry 0 for the gallery and entry 1
     * for the camera.
     */
    public final CharSequence[] photoOptions = {"Choose Image", "Take Photo"};
    /**
     * Starts as an empty model until a SUCCESS load replaces it with the fetched member; saving
     * writes the form into whichever object is held.
     */
    public MemberModel member;
    /**
     * JPEG bytes of the last picked or captured photo, as Base64; set in onActivityResult and read
     * when saving.
     */
    public String photoBase64;
    public EditProfileViewModel viewModel;
    /**
     * Absolute path of the file the camera writes to; createImageFile sets it and
     * onSaveInstanceState keeps it.
     */
    public String photoPath;
    public static final int INIT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);
        String title = getString(R.string.menu_edit_profile);
        toolbar_text.setMyanmarText(title);
        // the camera may outlive this screen; its file's path comes back with the recreated one
        if (savedInstanceState != null) photoPath = savedInstanceState.getString("photoPath");
        member = new MemberModel();

        // Scoped to this activity, so the view model and its repository outlive configuration
        // changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditProfileViewModel.class);

        cvAgreeAndSave.setOnClickListener(this);
        cvUploadPhoto.setOnClickListener(this);
        cvYourPrivacyIsProtected.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        loadMember();
    }

    /**
     * Rotates about the origin with filtering on; createBitmap shifts the result back into view,
     * and a 90 or 270 degree turn swaps width and height, so a 400x300 bitmap becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The name is JPEG_ plus the current time as yyyyMMdd_HHmmss, and createTempFile adds a unique
     * part and .jpg. The app-named folder under external storage is created first when missing.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + getString(R.string.app_name) + "/");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Throws IOException when the file cannot be created, which the caller in onClick catches.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Recorded before the camera starts, so onActivityResult can find the file to read or
        // delete.
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the gallery chooser from onClick; its result carries the picked image's
        // content Uri in data.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        try (InputStream inputStream = getContentResolver().openInputStream(selectedImageUri)) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // An inSampleSize of 4 keeps every fourth pixel in each direction, so
                            // a 4000x3000 image decodes as 1000x750 and uses about a sixteenth of
                            // the memory.
                            options.inSampleSize = 4;
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                            // decodeStream returns null for data it cannot decode; photoBase64
                            // then keeps its earlier value.
                            if (bitmap != null) {
                                photoBase64 = encodeImage(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Glide loads the preview from the Uri on its own, even if decoding above
                        // failed.
                        requestManager.asBitmap().load(selectedImageUri).into(ivProfile);
                    }
                }
            }
        }
        // Request 4000 is the camera capture; the photo is in the file at photoPath, not in data.
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                File file = new File(photoPath);
                Uri contentUri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so it appears in gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendBroadcast(mediaScanIntent);
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        if (bitmap != null) {
                            // Rotate the captured photo upright according to its EXIF orientation
                            String path = uri.getPath();
                            int orientation = new ExifInterface(path).getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);
                            // A missing tag gives ORIENTATION_UNDEFINED, which matches no case,
                            // and mirrored orientations aren't handled either, so in those cases
                            // the bitmap stays as decoded.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bitmap = rotateBitmap(bitmap, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bitmap = rotateBitmap(bitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bitmap = rotateBitmap(bitmap, 270);
                                    break;
                            }
                            // Encoded after rotation, so the stored data is upright.
                            photoBase64 = encodeImage(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Glide reads the file itself for the preview.
                    requestManager.asBitmap().load(uri).into(ivProfile);
                }
            } else {
                // On a cancelled or failed capture, the file made by createImageFile is removed so
                // it does not stay in storage.
                File photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    photoFile.delete();
                }
            }
        }
    }

    /**
     * Compresses at JPEG quality 25 out of 100, which gives a small payload at lower detail. It
     * then encodes with Base64.DEFAULT, which puts line breaks every 76 characters.
     */
    public final String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 25, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Each call swaps viewModel.result for a new MediatorLiveData that starts in loading state,
     * gets the repository's values through MemberSourceObserver, and is observed here.
     */
    public final void loadMember(){
        String userId = session.getUserId();
        viewModel.result = new MediatorLiveData<>();
        viewModel.result.setValue(Resource.loading(null));
        Flowable memberFlowable = viewModel.repository.getMember(userId);
        // fromPublisher subscribes only while the live data is active, and the mediator activates
        // its sources only while it has an active observer.
        LiveData source = LiveDataReactiveStreams.fromPublisher(memberFlowable);
        viewModel.result.addSource(source, new MemberSourceObserver(viewModel, source));

        // Observers are tied to this activity's lifecycle; a loading value matches no case and
        // changes nothing.
        viewModel.result.observe(this, o -> {
            Resource resource = (Resource) o;
            switch (resource.status) {
                case SUCCESS:
                    swipeRefreshLayout.setRefreshing(false);
                    member = (MemberModel) resource.data;
                    etName.setMyanmarText(member.getName());
                    etPhone.setMyanmarText(member.getPhone());
                    if(member.getGender()!=null){
                        // Any gender value other than exactly "male" checks the female button.
                        if(member.getGender().equals("male")){
                            rbtnMale.setChecked(true);
                        }else{
                            rbtnFemale.setChecked(true);
                        }
                    }
                    if(member.getAgeGroup()!=null){
                        // The strings must match those written on save exactly; an unknown value
                        // leaves every age button as it was.
                        switch (member.getAgeGroup()){
                            case "1-5":
                                rbtnAgeOneToFive.setChecked(true);
                                break;
                            case "6-18":
                                rbtnAgeSixToEighteen.setChecked(true);
                                break;
                            case "18-35":
                                rbtnAgeEighteenToThirtyfive.setChecked(true);
                                break;
                            case "35-60":
                                rbtnAgeThirtyFiveToSixty.setChecked(true);
                                break;
                            case "over 60":
                                rbtnAgeOverSixtyfive.setChecked(true);
                                break;
                        }
                    }
                    // Shows the stored photo URL in the same view that previews a newly picked
                    // image.
                    requestManager.load(member.getPhotoUrl()).into(ivProfile);
                    break;
                case ERROR:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_upload_photo:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(photoOptions, (dialog, which) -> {
                    if(photoOptions[which].equals(photoOptions[0])) {
                        // The chooser offers apps that handle GET_CONTENT and adds a PICK on the
                        // media store as an extra choice; both return the image Uri to
                        // onActivityResult with request 100.
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        Intent pickIntent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickIntent.setType("image/*");
                        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
                        startActivityForResult(chooserIntent, 100);
                    }else if (photoOptions[which].equals(photoOptions[1])) {
                        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so
                        // the sum is 0 only when both are granted.
                        int values = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                + ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA);
                        if (values != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.CAMERA)) {

                                // The camera starts only in the else branch below, so a tap
                                // without both permissions ends with this request, code 124.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                        124);

                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                        124);
                            }
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // resolveActivity is null when no app handles image capture, and then
                            // nothing starts.
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                File photoFile = null;
                                Uri photoURI = null;
                                try {
                                    photoFile = createImageFile();
                                    // The authority is the package name plus .provider and must
                                    // match a declared FileProvider; the camera app writes through
                                    // this content Uri, not the raw path.
                                    photoURI = FileProvider.getUriForFile(this,
                                            getPackageName() + ".provider",
                                            photoFile);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                                // If creating the file failed, photoURI is null and the camera
                                // is not started.
                                if (photoURI != null) {
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(takePictureIntent, 4000);
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                });
                builder.setOnCancelListener(dialog -> dialog.dismiss());
                builder.show();
                break;
            case R.id.cv_agree_and_save:
                member.setName(etName.getMyanmarText());
                member.setPhone(etPhone.getMyanmarText());
                // With neither button checked the member keeps its loaded gender.
                if(rbtnMale.isChecked()){
                    member.setGender("male");
                }else if(rbtnFemale.isChecked()){
                    member.setGender("female");
                }
                // The checks run in order and the first checked button wins; with none checked,
                // the loaded age group stays.
                if(rbtnAgeOneToFive.isChecked()){
                    member.setAgeGroup("1-5");
                }else if(rbtnAgeSixToEighteen.isChecked()){
                    member.setAgeGroup("6-18");
                }else if(rbtnAgeEighteenToThirtyfive.isChecked()){
                    member.setAgeGroup("18-35");
                }else if(rbtnAgeThirtyFiveToSixty.isChecked()){
                    member.setAgeGroup("35-60");
                }else if(rbtnAgeOverSixtyfive.isChecked()){
                    member.setAgeGroup("over 60");
                }
                // The photo field is built from photoBase64 on every save, whether or not a new
                // image was chosen.
                member.setPhoto("data:image/jpeg:base64," + photoBase64);

                // Another fresh live data in loading state. The response is mapped by
                // MemberUpdateMapper, and errors become values through MemberUpdateErrorHandler
                // instead of ending the stream. The request runs on the io scheduler.
                viewModel.result = new MediatorLiveData<>();
                viewModel.result.setValue(Resource.loading(null));
                MemberRepository repository = viewModel.repository;
                Flowable updateFlowable = repository.apiService.updateMember(member)
                        .map(new MemberUpdateMapper(repository))
                        .onErrorReturn(new MemberUpdateErrorHandler(repository))
                        .subscribeOn(Schedulers.io());
                LiveData updateSource = LiveDataReactiveStreams.fromPublisher(updateFlowable);
                viewModel.result.addSource(updateSource, new UpdateProfileSourceObserver(viewModel, updateSource));

                // Each save adds a new observer on that save's own live data object.
                viewModel.result.observe(this, new UpdateProfileObserver(this));
                break;
            case R.id.cv_your_privacy_is_protected:
                // Opens the privacy policy page in the app's web view, titled with the localized
                // menu string.
                WebViewUtils.open(this, "https://info.example/privacypolicy",
                        getResources().getString(R.string.menu_privacy_policy));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the repository; the SUCCESS and ERROR branches stop the
        // spinner.
        loadMember();
    }
}
