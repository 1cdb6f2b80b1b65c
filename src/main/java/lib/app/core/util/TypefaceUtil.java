package lib.app.core.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the app's fonts from assets/fonts/ once and keeps them. Callers without a context rely on
 * the application context given to {@link #init(Context)}.
 */
public final class TypefaceUtil {

    private static final Map<String, Typeface> CACHE = new HashMap<>();
    private static Context appContext;

    private TypefaceUtil() {
    }

    public static synchronized void init(Context context) {
        // The static field holds the application context rather than the given one, so no Activity
        // is kept alive by it.
        appContext = context.getApplicationContext();
        // Drops fonts loaded from an earlier context.
        CACHE.clear();
    }

    /** The font assets/fonts/{@code name}; the default font when it cannot be read. */
    public static synchronized Typeface load(String name, Context context) {
        Typeface typeface = CACHE.get(name);
        if (typeface != null) {
            return typeface;
        }
        // A given context wins over the one from init. With neither, the default is returned
        // uncached, so a call made after init can still load the real font.
        Context source = context != null ? context.getApplicationContext() : appContext;
        if (source == null) {
            return Typeface.DEFAULT;
        }
        try {
            typeface = Typeface.createFromAsset(source.getAssets(), "fonts/" + name);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        // A failed load is cached as the default too, so a missing asset is not retried on every
        // call.
        CACHE.put(name, typeface);
        return typeface;
    }
}
