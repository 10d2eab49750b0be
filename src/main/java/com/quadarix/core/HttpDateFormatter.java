package com.quadarix.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

final class HttpDateFormatter
{
    /**
     * Holds only the formatter used by the last format call; it is not a separate instance.
     */
    private static SimpleDateFormat sharedFormatter;

    // Date formatters in priority order:
    private static final LinkedHashMap<String, SimpleDateFormat> formatters = new LinkedHashMap<String, SimpleDateFormat>(4) {{
        // LinkedHashMap keeps insertion order, which is the order in which parseDate tries the
        // patterns.
        put("RFC", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.UK));										// Sat, 22 May 1999 19:08:08 GMT / Sat, 22 May 1999 19:08:08 +0300
        put("ISO8601", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.UK));				// 2017-02-23T08:50:02.269Z
        put("UTC", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss.SSS z", Locale.UK));						// Sat, 22 May 1999 19:08:08 UTC
        put("YMD", new SimpleDateFormat("yyyy-MM-dd", Locale.UK));															// 2017-02-23
    }};

    /**
     * Parses a date from the specified string as either one of the four date formats
     * defined above.
     * @param dateString The date string to parse.
     * @return The parsed date, or {@code null} if unable to parse the string.
     */
    static Date parseDate(String dateString)
    {
        // NB. In java SimpleDateFormat is NOT thread-safe
        if(dateString == null)
        {
            return null;
        }
        Date parseDate = null;
        Set<String> keys = formatters.keySet();
        // The first pattern that parses wins. For example, "2017-02-23" fails RFC, ISO8601 (no
        // 'T') and UTC, and YMD then gives midnight GMT. If nothing matches, the result stays
        // null.
        for( String key : keys)
        {
            try
            {
                SimpleDateFormat formatter = formatters.get(key);
                // The zone applies to strings that carry none, such as the YMD form.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                parseDate = formatter.parse(dateString);

                // Success:
                break;
            }
            catch( NumberFormatException | ParseException |ArrayIndexOutOfBoundsException ignore)
            {
                // Fall through to next format, as necessary.
            }
        }

        return parseDate;
    }

    static String formatNowUtc() {
        long now = System.currentTimeMillis();
        // Output looks like "Sat, 22 May 1999 19:08:08.000 UTC".
        sharedFormatter = formatters.get("UTC");
        sharedFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sharedFormatter.format(new Date(now));
    }

    /**
     * Formats the date as a GMT string according to one of the four date formats
     * defined above.
     * @param d The date to format.
     * @param fmt The format to use for formatting the date.
     * @return The formatted date string, or {@code null} if the format is unknown.
     */
    static String formatDate( Date d, String fmt )
    {
        // NB. In java SimpleDateFormat is NOT thread-safe
        SimpleDateFormat formatter = formatters.get(fmt);

        if(formatter == null) return null;

        // This sets strict mode on the shared instance, so later parseDate calls with this pattern
        // are strict too.
        formatter.setLenient( false );
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        return formatter.format( d );
    }

    /**
     * Formats the date as a UTC string using the RFC format.
     * NB. In java SimpleDateFormat is NOT thread-safe
     *
     * @param millis Number of milliseconds
     *
     * @return The formatted date string.
     */
    static String formatRfc1123(long millis )
    {
        sharedFormatter = formatters.get("RFC");
        sharedFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Pattern Z prints a numeric offset rather than "GMT", e.g. "Sat, 22 May 1999 19:08:08
        // +0000".
        return sharedFormatter.format(new Date(millis));
    }

    static String formatNowIso8601()
    {
        long now = System.currentTimeMillis();
        Date d = new Date(now);

        sharedFormatter = (formatters.get("ISO8601"));
        sharedFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        // XXX prints "Z" for a zero offset, e.g. "2017-02-23T08:50:02.269Z".
        return sharedFormatter.format(d.getTime());
    }
}
