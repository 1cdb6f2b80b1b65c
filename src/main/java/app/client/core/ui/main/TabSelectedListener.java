/*
 * Turns a bottom-navigation position into a fragment tag and asks the activity to show that
 * fragment on each selection, reselection included.
 */
package app.client.core.ui.main;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.selsator.caremetelemedicine.ui.main.MainActivity;

/**
 * Shows the fragment of the selected tab; tabs are home, appointment, notification, profile.
 */
public class TabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {

    /**
     * The index is the tab position: position 2 gives "NOTI_FRAGMENT", and a position of 4 or more
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] FRAGMENTS = {"HOME_FRAGMENT", "APPOINTMENT_FRAGMENT", "NOTI_FRAGMENT", "PROFILE_FRAGMENT"};

    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        activity.showFragment("", FRAGMENTS[position]);
        return true;
    }
}
