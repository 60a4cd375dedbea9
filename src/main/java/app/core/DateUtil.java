package app.core;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Date formatting, handed on to utilcode's TimeUtils.
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
