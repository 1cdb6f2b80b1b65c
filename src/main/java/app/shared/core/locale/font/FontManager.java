package app.shared.core.locale.font;

import android.graphics.Paint;

/**
 * Tells which Myanmar encoding the device's font draws: "uni" (Unicode) or "zg" (Zawgyi).
 * A Unicode font stacks the consonant pair U+1000 U+1039 U+1000 into one cluster as wide as
 * U+1000 alone; a Zawgyi font draws the pair side by side.
 */
public final class FontManager {

    public static final String UNICODE = "uni";
    public static final String ZAWGYI = "zg";

    private static String fontType;

    private FontManager() {
    }

    /**
     * synchronized so concurrent first calls detect once. The result is kept for the life of the
     * process.
     */
    public static synchronized String getFontType() {
        if (fontType == null) {
            fontType = detect();
        }
        return fontType;
    }

    private static String detect() {
        Paint paint = new Paint();
        // A large text size keeps the width difference well clear of rounding.
        paint.setTextSize(48f);
        float single = paint.measureText("\u1000");
        float stacked = paint.measureText("\u1000\u1039\u1000");
        // A width of one unit per character means the host has no font metrics (no text
        // rendering); the platform's own font, Unicode, is then what applies.
        if (paint.measureText("a") == 1f && single == 1f) {
            return UNICODE;
        }
        // A stacked cluster measures about one glyph and a side-by-side pair about two. With
        // single 40, stacked 40 gives uni and stacked 80 gives zg.
        return stacked <= single * 1.5f ? UNICODE : ZAWGYI;
    }
}
