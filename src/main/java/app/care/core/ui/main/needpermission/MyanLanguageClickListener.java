/*
 * Holds one shared, stateless listener for the Myanmar choice; each click writes "mm" through
 * AppPreferences, and DoctorDataObserver treats any language other than "en" as Myanmar.
 */
package app.care.core.ui.main.needpermission;

import android.view.View;

import com.selsator.caremetelemedicine.utils.AppPreferences;

/**
 * The Myanmar radio: stores Myanmar as the app's language.
 */
public final class MyanLanguageClickListener implements View.OnClickListener {

    public static final MyanLanguageClickListener INSTANCE = new MyanLanguageClickListener();

    private MyanLanguageClickListener() {
    }

    @Override
    public void onClick(View v) {
        AppPreferences.getInstance().setLanguage("mm");
    }
}
