package app.main.core.ui.call;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.signalr.Action4;
import com.selsator.caremetelemedicine.models.MemberRoomModel;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import java.util.List;

import timber.log.Timber;

/**
 * The hub's UserJoined(roomName, username, uuid, members): members, everyone now in the room,
 * becomes the screen's member list, and the tiles are named after it.
 */
public class HubUserJoinedAction implements Action4<Object, Object, Object, Object> {
    public final MyVideoCallActivity activity;

    public HubUserJoinedAction(MyVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(Object roomName, Object username, Object uuid, Object members) {
        Timber.d("UserJoined: %s in %s", username, roomName);
        Gson gson = new Gson();
        // members arrives as a plain Object. Turning it into a JSON tree and back types it as a
        // MemberRoomModel list.
        List<MemberRoomModel> list = gson.fromJson(gson.toJsonTree(members),
                new TypeToken<List<MemberRoomModel>>() {
                }.getType());
        // The list is read on the UI thread, so it is replaced there.
        activity.runOnUiThread(() -> {
            activity.memberList.clear();
            // A missing members value parses to null and leaves the list empty.
            if (list != null) {
                activity.memberList.addAll(list);
            }
        });
        // This is queued after the replacement on the same UI thread, so tiles are named from the
        // new list.
        activity.runOnUiThread(new UserJoinedNoticeRunnable(activity));
    }
}
