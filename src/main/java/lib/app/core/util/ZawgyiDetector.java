package lib.app.core.util;

/**
 * Whether a text is Zawgyi-encoded Myanmar, by Google's myanmar-tools model.
 */
public final class ZawgyiDetector {

    /** Probability above which a text counts as Zawgyi. */
    public static final double THRESHOLD = 0.95;

    private static final com.google.myanmartools.ZawgyiDetector DETECTOR = new com.google.myanmartools.ZawgyiDetector();

    private ZawgyiDetector() {
    }

    public static boolean isZawgyi(String text) {
        // Null and empty text never count as Zawgyi. The probability must be strictly above
        // THRESHOLD, so exactly 0.95 does not count.
        return text != null && !text.isEmpty() && DETECTOR.getZawgyiProbability(text) > THRESHOLD;
    }
}
