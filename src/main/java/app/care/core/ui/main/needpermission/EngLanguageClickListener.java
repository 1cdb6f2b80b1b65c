/*
 * Holds one shared, stateless listener for the English choice; the private constructor leaves
 * INSTANCE as the only object, and each click writes "en" through AppPreferences.
 */
package app.care.core.ui.main.needpermission;

import android.view.View;

import com.selsator.caremetelemedicine.utils.AppPreferences;

/**
 * The English radio: stores English as the app's language.
 */
public final class EngLanguageClickListener implements View.OnClickListener {

    public static final EngLanguageClickListener INSTANCE = new EngLanguageClickListener();

    private EngLanguageClickListener() {
    }

    @Override
    public void onClick(View v) {
        AppPreferences.getInstance().setLanguage("en");
    }
}
