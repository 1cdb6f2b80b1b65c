package lib.myanmar.text.convert;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

import app.shared.core.locale.font.FontManager;
import lib.app.core.util.ZawgyiDetector;

/**
 * Converts Myanmar text between Zawgyi and Unicode (myanmar-tools transliterators).
 */
public final class UnicodeConverter {

    private static final TransliterateZ2U Z2U = new TransliterateZ2U("Zawgyi to Unicode");
    private static final TransliterateU2Z U2Z = new TransliterateU2Z("Unicode to Zawgyi");

    private UnicodeConverter() {
    }

    /**
     * Text in the encoding the device's font draws: Zawgyi text becomes Unicode on a Unicode
     * device, Unicode text becomes Zawgyi on a Zawgyi device; other text (and null) is returned
     * as it is.
     */
    public static String convert(String text) {
        // Empty text is returned before the detector is asked.
        if (text == null || text.isEmpty()) {
            return text;
        }
        boolean zawgyi = ZawgyiDetector.isZawgyi(text);
        // Any font type other than UNICODE is handled as a Zawgyi device.
        if (FontManager.UNICODE.equals(FontManager.getFontType())) {
            return zawgyi ? toUnicode(text) : text;
        }
        // On a Zawgyi device, all text that is not detected as Zawgyi goes through toZawgyi.
        return zawgyi ? text : toZawgyi(text);
    }

    public static String toUnicode(String zawgyiText) {
        return zawgyiText == null ? null : Z2U.convert(zawgyiText);
    }

    public static String toZawgyi(String unicodeText) {
        return unicodeText == null ? null : U2Z.convert(unicodeText);
    }
}
