package com.lanlevio.stampcamera.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class DateUtil {
    /**
     * The date and the time of millis, each in the device locale's format.
     */
    public static String localeFormat(Context context, long millis) {
        Date date = new Date(millis);
        // Each half follows the device settings, such as the 24-hour choice, and the two are
        // joined by one space.
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }
}
