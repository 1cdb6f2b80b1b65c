package app.main.core.ui.call;

import com.selsator.caremetelemedicine.models.MemberRoomModel;
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.ui.video_call.MyVideoCallActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the remote tiles after the hub's members of the room: a member's uuid is the unsigned value
 * of the video uid. The local tile (uid 0) keeps its own label.
 */
public class UserJoinedNoticeRunnable implements Runnable {
    public final MyVideoCallActivity activity;

    public UserJoinedNoticeRunnable(MyVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Before the room loads there are no tiles to name.
        if (activity.bigAdapter == null) {
            return;
        }
        // A copy lets both lists be walked together without changing either adapter's list.
        List<MyUserVideoModel> tiles = new ArrayList<>(activity.bigAdapter.items);
        if (activity.smallAdapter != null) {
            tiles.addAll(activity.smallAdapter.items);
        }
        for (MyUserVideoModel tile : tiles) {
            if (tile.mUid == MyVideoCallActivity.DEFAULT_UID) {
                continue;
            }
            // An int uid can be negative. Masking gives the unsigned value as the hub writes it,
            // e.g. uid -1 gives "4294967295".
            String uuid = String.valueOf(tile.mUid & 0xFFFFFFFFL);
            // When several members share a uuid the last one wins. A tile with no match keeps its
            // label.
            for (MemberRoomModel member : activity.memberList) {
                if (uuid.equals(member.getUuid())) {
                    tile.setUserName(member.getUsername());
                }
            }
        }
        activity.bigAdapter.notifyDataSetChanged();
        if (activity.smallAdapter != null) {
            activity.smallAdapter.notifyDataSetChanged();
        }
    }
}
