/*
 * Drives the notification tab of MainActivity against the shared server, where the stored token
 * chooses the member. Member 1's token yields notifications, the other token yields none, and an
 * unknown token makes requests fail. openTab waits until both the unread count and the first page
 * have settled. scrollToEnd scrolls far enough for the list to ask for the next page, then waits
 * for it. The badge counts against a time the tab keeps in preferences; overwriting that time and
 * resuming shows the recount.
 */
package com.selsator.caremetelemedicine.ui.main.noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.main.MainActivity;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The notification tab of MainActivity against the seeded member 1 (23 notifications, newest 4 unread). */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * Tokens for member 1 and for a member with no notifications; the server picks the member by
     * the token.
     */
    static final String TOKEN_1 = "5f1c0d2a9b7e4c3f8a6d1e2b3c4d5e6f", TOKEN_3 = "0e9d8c7b6a5f4e3d2c1b0a9f8e7d6c5b";
    private final AppPreferences prefs = AppPreferences.getInstance();
    private ActivityController<MainActivity> controller;
    private NotificationFragment f;

    @Before
    public void signIn() {
        TestServer.SERVER.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        prefs.setPopUpStatus(true);
        prefs.setUserId("1");
        prefs.setUserAppId("CM000001");
        prefs.setToken(TOKEN_1);
    }

    private void openTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().navigationView.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        f = (NotificationFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Settled means the count has left LOADING and either a first page is shown with nothing
        // loading, or the empty-state layout is visible; && binds tighter than ||.
        TestServer.waitFor(() -> f.notiViewModel.notiCountResult.getValue().status != Resource.Status.LOADING
                && (f.adapter.getItemCount() > 0 && !f.adapter.isLoading() || f.llNoBooking.getVisibility() == View.VISIBLE));
    }

    private void scrollToEnd() {
        // Far more than the list's height, so the last row comes into view and the scroll listener
        // asks for the next page.
        f.rvNotification.scrollBy(0, 100_000);
        TestServer.waitFor(() -> !f.adapter.isLoading());
    }

    @Test
    public void countsUnreadSinceLastVisitAndPagesToTheEnd() {
        openTab();
        assertEquals("4", f.tvNotiCount.getText().toString());
        assertEquals(View.GONE, f.ivNotiPlaceHolder.getVisibility());
        // Pages hold ten items; the four newest, indices 0 to 3, are unread and index 4 is read.
        assertEquals(10, f.adapter.items.size());
        assertFalse(f.adapter.items.get(3).isRead());
        assertTrue(f.adapter.items.get(4).isRead());
        assertEquals(View.VISIBLE, f.rvNotification.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_notification_unread).getVisibility());
        for (int page = 2; page <= 4; page++) {
            scrollToEnd(); // pages 2, 3 and the empty 4
        }
        // 10 + 10 + 3 gives 23 rows after the fourth, empty page; the last row has ID 1, so rows
        // run newest first, and the empty page turns hasMore false.
        assertEquals(23, f.adapter.items.size());
        assertEquals(1, f.adapter.items.get(22).ID);
        assertFalse(f.scrollListener.hasMore);
        // the next visit counts only what came after the stored time
        assertTrue(prefs.preferences.getString("USER_NOTI_DATETIME_CACHE", "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        prefs.preferences.edit().putString("USER_NOTI_DATETIME_CACHE", "2024-05-11 12:00:00").commit();
        // Pause then resume reruns the unread count.
        controller.pause().resume();
        TestServer.waitFor(() -> f.notiViewModel.notiCountResult.getValue().status == Resource.Status.SUCCESS);
        assertEquals("2", f.tvNotiCount.getText().toString());
    }

    @Test
    public void noNotificationsShowsEmptyState() {
        prefs.setToken(TOKEN_3);
        openTab();
        assertEquals(View.VISIBLE, f.llNoBooking.getVisibility());
        assertEquals(View.GONE, f.rvNotification.getVisibility());
        assertEquals(View.VISIBLE, f.ivNotiPlaceHolder.getVisibility());
        assertEquals(View.GONE, f.tvNotiCount.getVisibility());
    }

    @Test
    public void failedPageIsShownAndAskedForAgain() {
        openTab();
        scrollToEnd();
        prefs.setToken("unknown");
        // Reset so the toast read below can only come from the failing page.
        ShadowToast.reset();
        scrollToEnd();
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        // A failed page leaves currentPage at 2 and the list at its 20 rows, so page 3 is still
        // the one to ask for.
        assertEquals(2, f.currentPage);
        assertEquals(20, f.adapter.getItemCount());
        // the user drags back and to the end again: page 3 comes
        prefs.setToken(TOKEN_1);
        // Dragging down moves the list back from its end, and dragging up again brings the end
        // into view, so the scroll listener asks for page 3, now with a valid token.
        drag(50, 250);
        drag(250, 0);
        TestServer.waitFor(() -> !f.adapter.isLoading());
        assertEquals(23, f.adapter.getItemCount());
        // Row 20 is the first of page 3, with ID 3, for 23 rows in all.
        assertEquals(3, f.adapter.items.get(20).ID);
        // a failed count hides the badge
        prefs.setToken("unknown");
        controller.pause().resume();
        TestServer.waitFor(() -> f.notiViewModel.notiCountResult.getValue().status == Resource.Status.ERROR);
        // With the count failed, the placeholder image shows and the badge is hidden.
        assertEquals(View.VISIBLE, f.ivNotiPlaceHolder.getVisibility());
        assertEquals(View.GONE, f.tvNotiCount.getVisibility());
    }

    private void drag(int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        // Sends down, a move to the midpoint, a move to toY, and up, all at x 100 with down and
        // event time both t; e.g. drag(50, 250) passes through y 150.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, (fromY + toY) / 2}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            f.rvNotification.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Idling runs the scroll and any page request it posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
