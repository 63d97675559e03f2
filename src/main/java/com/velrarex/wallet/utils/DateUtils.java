/*
 * Formats a timestamp with a date pattern chosen by the default locale's language, in the default
 * time zone.
 */
package com.velrarex.wallet.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates written the way the user's language writes them. */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * A time in milliseconds as local date and time: year first in Chinese, month first
     * otherwise.
     */
    public static String diffLanguageDate(long millis) {
        Locale locale = Locale.getDefault();
        String pattern = "zh".equals(locale.getLanguage()) ? "yyyy-MM-dd HH:mm:ss" : "MM/dd/yyyy HH:mm:ss";
        // A new SimpleDateFormat is made per call, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat(pattern, locale).format(new Date(millis));
    }
}
