/*
 * Formats dates as text and parses them back, using the fixed pattern yyyy-MM-dd HH:mm:ss or a
 * Chinese phrase for how long ago a date was. Each method is static and creates its own
 * SimpleDateFormat, so no formatter state is shared between calls.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static final long MINUTE_MS = 1000 * 60;
    public static final long HOUR_MS = MINUTE_MS * 60;
    public static final long DAY_MS = HOUR_MS * 24;
    /**
     * A month is taken as 31 days, so YEAR_MS is 372 days rather than a calendar year.
     */
    public static final long MONTH_MS = DAY_MS * 31;
    public static final long YEAR_MS = MONTH_MS * 12;

    public static String formatRelative(Date date) {
        if (date == null) {
            return null;
        }

        // The branches pick the largest unit that delta strictly exceeds. A delta of exactly
        // HOUR_MS gives "60分钟前", and 5,400,000 ms gives 1 hour. A future date makes delta negative
        // and yields "刚刚".
        long delta = new Date().getTime() - date.getTime();
        if (delta > YEAR_MS) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } else if (delta > MONTH_MS) {
            long months = delta / MONTH_MS;
            return months + "个月前";
        } else if (delta > DAY_MS) {
            long days = delta / DAY_MS;
            return days + "天前";
        } else if (delta > HOUR_MS) {
            long hours = delta / HOUR_MS;
            return hours + "个小时前";
        } else if (delta > MINUTE_MS) {
            long minutes = delta / MINUTE_MS;
            return minutes + "分钟前";
        } else {
            return "刚刚";
        }
    }

    //根据指定的日期字符串 格式（yyyy-MM-dd HH:mm:ss）返回（Date）
    public static Date parseDateTime(String dStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=null;
        try {
            date =sdf.parse(dStr);
        } catch (ParseException e) {
            // If the text does not match the pattern, the stack trace is printed and null is
            // returned.
            e.printStackTrace();
        }
        return date;
    }

    public static String currentTimeMillisString() {
        return String.valueOf(new Date().getTime());
    }

    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp must be decimal epoch milliseconds. Anything else throws
        // NumberFormatException.
        long l = new Long(timestamp);
        return sdf.format(l);
    }

}
