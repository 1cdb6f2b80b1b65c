/*
 * Tests the video call screen with a hub server started once for the class, whose address is
 * passed through the careme.hub_url system property. The call helper registers the call service's
 * binder for bindService, starts the screen for a voucher code and builds the activity from the
 * intent that was started. The main test joins a room, checks the encoder settings taken from
 * stored indexes, fakes a remote user through the app's engine event handler, swaps tiles by
 * touch, uses the resolution menu and hangs up. The other tests check that a rebound tile shows
 * the right user's video and that an unknown voucher code shows an invalid-room toast.
 */
package com.selsator.caremetelemedicine.ui.video_call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.*;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selsator.caremetelemedicine.*;
import com.selsator.caremetelemedicine.adapter.BaseRecyclerAdapter;
import com.selsator.caremetelemedicine.models.video_call.MyUserVideoModel;
import com.selsator.caremetelemedicine.models.video_call.MyEngineEventHandler;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc.video.VideoEncoderConfiguration;
import stubs.hub.HubServer;

@RunWith(RobolectricTestRunner.class)
public class MyVideoCallActivityTest {
    static HubServer hub;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startHub() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl then gives the address in use.
        hub = HubServer.start(0);
        System.setProperty("careme.hub_url", hub.baseUrl());
    }

    @AfterClass
    public static void stopHub() {
        // Clearing the property keeps this hub address away from later test classes in the same
        // JVM.
        System.clearProperty("careme.hub_url");
        hub.stop();
    }

    // Robolectric's bindService needs the service's binder at hand
    ActivityController<MyVideoCallActivity> call(String voucherCode) {
        TestServer.SERVER.baseUrl();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoCallService.class), new VideoCallService().binder);
        MyVideoCallActivity.start(app, voucherCode);
        // start only records its intent, so building the activity from that intent tests the
        // extras start puts in.
        return Robolectric.buildActivity(MyVideoCallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Sends a down event and an up event 50 ms apart at the tile's centre, so the list's touch
     * handling sees a real tap rather than a performClick.
     */
    static void tap(RecyclerView list, int position) {
        View tile = list.getLayoutManager().findViewByPosition(position);
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void joinsTheRoomShowsTheVideosAndLeaves() {
        // Resolution index 2 and rate index 0 come out below as width 1280 and 15 fps.
        AppPreferences.getInstance().setVideoResolutionIndex(2);
        AppPreferences.getInstance().setVideoFrameRateIndex(0);
        ActivityController<MyVideoCallActivity> c = call("VC-1001");
        MyVideoCallActivity a = c.get();
        // Waits until the big adapter exists and the local user is the only member.
        TestServer.waitFor(() -> a.bigAdapter != null && a.memberList.size() == 1);
        assertEquals("VC-1001", a.getRtcEngine().getChannel());
        VideoEncoderConfiguration encoding = a.getRtcEngine().getVideoEncoderConfiguration();
        assertEquals(1280, encoding.dimensions.width);
        assertEquals(15, encoding.frameRate);

        MyEngineEventHandler engine = ((CareMeApplication) app).engineEventHandler;
        // Calling the app's engine event handler directly fakes remote user -5 joining and
        // changing its remote video and audio state. The tile added for that user must show both
        // as muted.
        engine.onUserJoined(-5, 0);
        engine.onRemoteVideoStateChanged(-5, 0, 5, 0);
        engine.onRemoteAudioStateChanged(-5, 0, 5, 0);
        TestServer.waitFor(() -> a.bigAdapter.getItemCount() == 2);
        assertTrue(a.bigAdapter.items.get(1).isVideoMuted && a.bigAdapter.items.get(1).isAudioMuted);
        // Tapping the remote tile at position 1 moves it to the top of the big list and puts the
        // local user, uid 0, into the small list.
        tap(a.bigVideoRecyclerView, 1);
        assertEquals(-5, a.bigAdapter.items.get(0).mUid);
        assertEquals(0, a.smallAdapter.items.get(0).mUid);
        // the big video leaves: every video goes back to the big list
        engine.onUserOffline(-5, 0);
        TestServer.waitFor(() -> a.viewMode == 0);
        assertEquals(1, a.bigAdapter.getItemCount());

        // the resolution menu is on the call's bar
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The low resolution item sets width 320, and the high item restores 1280.
        assertTrue(a.toolbar.getMenu().performIdentifierAction(R.id.low_resolution, 0));
        assertEquals(320, a.getRtcEngine().getVideoEncoderConfiguration().dimensions.width);
        assertTrue(a.toolbar.getMenu().performIdentifierAction(R.id.high_resolution, 0));
        assertEquals(1280, a.getRtcEngine().getVideoEncoderConfiguration().dimensions.width);
        a.findViewById(R.id.button_hangup_call).performClick();
        // Pausing, stopping and destroying finishes the leave: the engine's channel becomes null
        // and the hub drops the member.
        c.pause().stop().destroy();
        assertNull(a.getRtcEngine().getChannel());
        TestServer.waitFor(() -> hub.members("VC-1001").isEmpty());
    }

    @Test
    public void aTileBoundToAnotherUserShowsThatUsersVideo() {
        // For both adapters, one holder is bound to user -5 and then rebound to -6. The surface of
        // -5 must be detached and the surface of -6 attached, or a reused tile would keep showing
        // the previous user's video.
        FrameLayout parent = new FrameLayout(app);
        for (BaseRecyclerAdapter<MyUserVideoModel> tiles : new BaseRecyclerAdapter[]{new MyVideoCallAdapter(), new MyVideoCallSmallAdapter()}) {
            tiles.items.add(new MyUserVideoModel(-5, new SurfaceView(app), false, false));
            tiles.items.add(new MyUserVideoModel(-6, new SurfaceView(app), false, false));
            RecyclerView.ViewHolder tile = tiles.onCreateViewHolder(parent, 0);
            tiles.onBindViewHolder(tile, 0);
            tiles.onBindViewHolder(tile, 1);
            assertNull(tiles.items.get(0).mView.getParent());
            assertNotNull(tiles.items.get(1).mView.getParent());
        }
    }

    @Test
    public void unknownVoucherCodeShowsInvalidRoom() {
        MyVideoCallActivity a = call("VC-404").get();
        // The toast arrives asynchronously, so the wait polls for it; no channel is joined.
        TestServer.waitFor(() -> "Invalid Room".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.getRtcEngine().getChannel());
    }
}
