/*
 * Static helpers that format and parse dates with SimpleDateFormat, using DATEFORMAT_DEFAULT when
 * no pattern is given, and that compare two date strings. Each call builds its own formatter, so
 * no formatter instance is shared between threads.
 */
package melneren.companyuser.mobileapp.tsutility;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TsDateUtil
{
    public static final String DATEFORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";

    public static Date getCurrentTime()
    {
        return new Date(System.currentTimeMillis());
    }

    /**
     * Uses the default locale, since no locale is passed.
     */
    public static String getCurrentTimeString(String _format)
    {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdf_now = new SimpleDateFormat(_format);
        return sdf_now.format(date);
    }

    public static boolean compareDate(String start, String end)
    {
        return compareDate(start, end, DATEFORMAT_DEFAULT);
    }

    /**
     * True only when start is strictly later than end. Equal times, empty strings, or text that
     * does not parse with dateFormat all give false.
     */
    public static boolean compareDate(String start, String end, String dateFormat) {
        if(TextUtils.isEmpty(start) || TextUtils.isEmpty(end))
            return false;

        Date d1 = convertStringToDate(start, dateFormat);
        Date d2 = convertStringToDate(end, dateFormat);

        // unparseable input yields null dates
        if(d1 == null || d2 == null)
            return false;

        if(d1.after(d2)) {
            return true;
        }
        return false;
    }

    public static String convertDateToString(Date date) {
        return convertDateToString(date, DATEFORMAT_DEFAULT);
    }

    public static String convertDateToString(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date convertStringToDate(String date) {
        return convertStringToDate(date, DATEFORMAT_DEFAULT);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, so callers must
     * check for null, as compareDate does.
     */
    public static Date convertStringToDate(String date, String dateFormat) {
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date d1 = null;

        try {
            d1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d1;
    }
}
