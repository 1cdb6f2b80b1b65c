package app.main.core.ui.call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.main.api.call.CallApi;
import com.selsator.caremetelemedicine.models.TbAppointmentModel;
import com.selsator.caremetelemedicine.models.base.Resource;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The video room of a voucher code: roomData goes loading, then success with the room's
 * appointment or error "Invalid Room" when the server knows no such room.
 */
public class VideoCallViewModel extends ViewModel {
    public final CallApi callApi;
    public String voucherCode;
    /**
     * Must be set before fetchRoom; this class never creates it.
     */
    public MutableLiveData<Resource<TbAppointmentModel>> roomData;

    @Inject
    public VideoCallViewModel(CallApi callApi) {
        this.callApi = callApi;
    }

    /** Throws IllegalArgumentException for a missing voucher code. */
    public void fetchRoom() {
        // The call is built before loading is set, so a missing code throws before observers see
        // loading.
        Call<TbAppointmentModel> call = callApi.getRoom(voucherCode);
        roomData.setValue(Resource.loading(null));
        call.enqueue(new Callback<TbAppointmentModel>() {
            @Override
            public void onResponse(Call<TbAppointmentModel> call, Response<TbAppointmentModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // postValue works from whichever thread the callback runs on.
                    roomData.postValue(Resource.success(response.body()));
                } else {
                    // A non-2xx answer and an empty body both read as no such room.
                    roomData.postValue(Resource.error("Invalid Room", null));
                }
            }

            @Override
            public void onFailure(Call<TbAppointmentModel> call, Throwable t) {
                // The exception's message may be null, and showMessage then shows nothing.
                roomData.postValue(Resource.error(t.getMessage(), null));
            }
        });
    }
}
