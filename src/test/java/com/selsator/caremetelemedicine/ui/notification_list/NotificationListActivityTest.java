/*
 * Tests the notification list against the shared TestServer. Setup adds twelve read notifications
 * for member 2 and signs in as that member, and each test opens the list and waits until the
 * adapter stops loading. The tests cover opening from a push notification, the first page of ten,
 * paging through to fifteen, the empty state under another token, and the error toast when the
 * server rejects the token.
 */
package com.selsator.caremetelemedicine.ui.notification_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.services.AppMessagingService;
import com.selsator.caremetelemedicine.utils.AppPreferences;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    /** Member 2's seeded 3 unread notifications, with 12 newer read ones of this test before them. */
    private static final String TOKEN_2 = "a7b6c5d4e3f2a1b0c9d8e7f6a5b4c3d2";
    private final AppPreferences prefs = AppPreferences.getInstance();
    private NotificationListActivity a;

    @Before
    public void signIn() {
        // The server is shared and this runs before every test, so the insert is synchronized and
        // guarded by looking for ID 9601. That way the twelve notifications are added only once;
        // adding them again would change every count asserted below.
        synchronized (TestServer.SERVER) {
            if (!TestServer.SERVER.array("notifications").toString().contains("\"ID\":9601")) {
                // Days 1 to 12 give IDs 9601 to 9612, all read, with creation dates rising so that
                // 9612 is the newest.
                for (int day = 1; day <= 12; day++) {
                    JsonObject n = new JsonObject();
                    n.addProperty("ID", 9600 + day);
                    n.addProperty("MemberID", 2);
                    n.addProperty("CreatedDate", String.format("2024-07-%02d 10:00:00", day));
                    n.addProperty("IsRead", true);
                    TestServer.SERVER.array("notifications").add(n);
                }
            }
        }
        prefs.setUserId("2");
        prefs.setToken(TOKEN_2);
    }

    /**
     * The list loads asynchronously after setup, so every test must wait for loading to end before
     * asserting on the items.
     */
    private void open(Intent intent) {
        a = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !a.adapter.isLoading());
    }

    @Test
    public void pushOpensTheListWithTheNewestMarkedAndPagesToTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        // A missed-call push is handed straight to the messaging service. The notification it
        // posts, read back under id 4, carries a content intent whose saved Intent opens the list
        // as tapping the notification would.
        Robolectric.setupService(AppMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("type", "missedcall", "title", "Missed call", "body", "Dr. A")));
        open(shadowOf(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(4).contentIntent).getSavedIntent());
        assertEquals("Notifications", a.toolbar_text.getText().toString());
        // The first page holds 10 of the 15 items. 9612 comes first and is asserted unread even
        // though it was seeded as read, while the item after it stays read.
        assertEquals(10, a.adapter.items.size());
        assertEquals(9612, a.adapter.items.get(0).ID);
        assertFalse(a.adapter.items.get(0).isRead());
        assertTrue(a.adapter.items.get(1).isRead());
        // Scrolling far past the end makes the scroll listener fetch the next page. Twelve seeded
        // here plus member 2's three make 15, with the last one unread, and hasMore turns false
        // once nothing more arrives.
        a.rvNotificationList.scrollBy(0, 100_000);
        TestServer.waitFor(() -> !a.adapter.isLoading());
        assertEquals(15, a.adapter.items.size());
        assertFalse(a.adapter.items.get(14).isRead());
        assertFalse(a.scrollListener.hasMore);
        assertEquals(View.GONE, a.llEmpty.getVisibility());
    }

    @Test
    public void noNotificationsShowsEmptyState() {
        prefs.setToken("0e9d8c7b6a5f4e3d2c1b0a9f8e7d6c5b");
        open(new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class));
        assertEquals(View.VISIBLE, a.llEmpty.getVisibility());
    }

    @Test
    public void failedLoadIsShown() {
        prefs.setToken("unknown");
        // The server answers the unknown token with 404. Its status text reaches the toast, and
        // the list stays empty.
        open(new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class).putExtra(NotificationListActivity.IE_COUNT, 1));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.adapter.getItemCount());
    }
}
