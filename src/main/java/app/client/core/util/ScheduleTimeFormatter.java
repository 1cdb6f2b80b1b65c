package app.client.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date and time formats of the booking and schedule rows. The server writes date-times as
 * "2021-03-05T14:30:00" and schedule times as
 * "09:00:00". One instance per row holder: SimpleDateFormat is not thread safe.
 */
public class ScheduleTimeFormatter {
    /** Server date-times after {@link #normalizeDateTime(String)}. */
    public final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /** The same format under the name the chatroom rows use. */
    public final SimpleDateFormat inputFormat = serverFormat;
    /**
     * Locale.ENGLISH keeps month names English on any device, e.g. "05 Mar 2021".
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * 14:30 formats as "2:30 PM". This also serves as the end time of a schedule span.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    /**
     * Parses schedule times such as "09:00:00"; getDateFormat returns it.
     */
    private final SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    /** The start of a schedule span, followed by the end time: "9:00 AM - 12:00 PM". */
    private final SimpleDateFormat startTimeFormat = new SimpleDateFormat("h:mm a -", Locale.ENGLISH);

    /** "2021-03-05T14:30:00" becomes "2021-03-05 14:30:00". */
    public String normalizeDateTime(String value) {
        // Every 'T' becomes a space. The value must not be null.
        return value.replace('T', ' ');
    }

    public String prepareDate(String value) {
        return normalizeDateTime(value);
    }

    /** Myanmar digits (as a Myanmar-language server may send them) become ASCII digits. */
    public String changeLanguage(String time) {
        // A missing time gives empty text rather than an exception.
        if (time == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(time.length());
        for (char c : time.toCharArray()) {
            builder.append(c >= '\u1040' && c <= '\u1049' ? (char) ('0' + c - '\u1040') : c);
        }
        // Surrounding whitespace is trimmed after conversion.
        return builder.toString().trim();
    }

    /** Parses a schedule time such as "09:00:00". */
    public SimpleDateFormat getDateFormat() {
        return clockFormat;
    }

    /**
     * Paired with getEndTimeFormat: "9:00 AM -" followed by "12:00 PM".
     */
    public SimpleDateFormat getStartTimeFormat() {
        return startTimeFormat;
    }

    public SimpleDateFormat getEndTimeFormat() {
        return timeFormat;
    }

    /** "2021-03-05T14:30:00" -> "2:30 PM"; text that does not parse is returned as it is. */
    public String getTimeWithPeriod(String dateTime) {
        try {
            // Seconds are dropped: "2021-03-05T14:30:45" gives "2:30 PM".
            return timeFormat.format(serverFormat.parse(normalizeDateTime(dateTime)));
        } catch (ParseException e) {
            return dateTime == null ? "" : dateTime;
        }
    }

    /** "2021-03-05T14:30:00" -> "05 Mar 2021"; text that does not parse is returned as it is. */
    public String getNationalityDate(String dateTime) {
        try {
            return dateFormat.format(serverFormat.parse(normalizeDateTime(dateTime)));
        } catch (ParseException e) {
            return dateTime == null ? "" : dateTime;
        }
    }
}
