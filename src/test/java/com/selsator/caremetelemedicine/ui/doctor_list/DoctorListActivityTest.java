/*
 * Tests DoctorListActivity against the shared doctors array. The list shows 5 doctors first, and
 * scrolling to the bottom loads more until every doctor is listed. A search from the keyboard
 * starts again from page 1. JUnit makes a new instance for each test, so each test builds its own
 * activity in the field initializers.
 */
package com.selsator.caremetelemedicine.ui.doctor_list;

import static com.selsator.caremetelemedicine.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.selsator.caremetelemedicine.TestServer;
import com.selsator.caremetelemedicine.models.DoctorModel;
import com.selsator.caremetelemedicine.models.base.Resource;
import com.selsator.caremetelemedicine.ui.doctor_detail.DoctorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorListActivityTest {

    /**
     * The total is read from the server, so adding doctors there does not break the paging
     * assertions.
     */
    private final int doctors = TestServer.SERVER.array("doctors").size();
    private final DoctorListActivity activity = Robolectric.buildActivity(DoctorListActivity.class).setup().get();

    /**
     * Sending the IME search action submits the keyword. The view model's doctors data leaving
     * LOADING marks the end of the request.
     */
    private void search(String keyword) {
        activity.etSearch.setText(keyword);
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.viewModel.doctors.getValue().status != Resource.Status.LOADING);
    }

    private String name(int position) {
        return ((DoctorModel) activity.adapter.items.get(position)).getName();
    }

    @Test
    public void opensDoctorAndPagesOnScroll() {
        // The first page holds 5 doctors.
        waitFor(() -> activity.adapter.getItemCount() == 5);
        // the app's language is English: the plain name is shown
        DoctorListAdapter.ViewHolder row = (DoctorListAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Aung Kyaw", row.tvDoctorName.getText().toString());
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("IE_DOCTOR_ID", -1));
        assertEquals("DR0001", next.getStringExtra("IE_APP_ID"));

        // Scrolling to the bottom keeps loading pages until all doctors are listed, and the last
        // one is the array's final entry.
        activity.recyclerView.scrollBy(0, 100000);
        waitFor(() -> activity.adapter.getItemCount() == doctors);
        assertEquals("Zaw Lin", name(doctors - 1));
    }

    @Test
    public void searchRestartsFromFirstPage() {
        waitFor(() -> activity.adapter.getItemCount() == 5);
        activity.recyclerView.scrollBy(0, 100000);
        waitFor(() -> activity.adapter.getItemCount() == doctors);

        search("pediatrics");
        // The search resets paging to page 1, and it matches two doctors.
        assertEquals(1, activity.viewModel.page);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Thida Win", name(0));

        // A keyword with no matches empties the list. The scroll after it does not move past page
        // 1.
        search("nobody");
        assertEquals(0, activity.adapter.getItemCount());
        activity.recyclerView.scrollBy(0, 100000);
        assertEquals(1, activity.viewModel.page);
    }
}
