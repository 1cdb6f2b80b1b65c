package app.shared.core.ui.ongoingcall;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The incoming call shown by OngoingCallActivity, as the call push described it.
 */
public class OngoingCallViewModel extends ViewModel {
    /**
     * Nothing here sets these fields; they stay null until assigned.
     */
    public String patientName, bookingNo, callerName, callType, videoCallUrl, roomNo;

    @Inject
    public OngoingCallViewModel() {
    }
}
