/*
 * Thin date helpers over SimpleDateFormat with a China locale.
 */
package com.jalvivan.photoshopgrail.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与格式化，服务端时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateTimeUtil {
    public static final String defaultDateFormatter = "yyyy-MM-dd";

    public static Date getDate(String dateTime) throws ParseException {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        // Text that does not match the pattern throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
    }

    public static String formatDateByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
