/*
 * Static helpers that build date text from the deprecated Date getters, check whether a non-system
 * app package is installed, and format durations as clock-style text.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Date;
import java.util.List;

public class Utils{
    public static String dateFormat(Date date){
        return dateFormat(date, false);
    }

    /**
     * getYear counts from 1900 and getMonth from zero, hence the corrections; six pads month and
     * day to two digits, so month index 2 becomes "3", or "03" with six.
     */
    public static String dateFormat(Date date, boolean six){
        String s = "";
        s += (1900 + date.getYear());
        s += "-";
        int m = date.getMonth() + 1;
        if(six && m < 10){
            s += "0";
        }
        s += m;
        s += "-";
        int d = date.getDate();
        if(six && d < 10){
            s += "0";
        }
        s += d;
        return s;
    }

    /**
     * Scans every installed package in turn; system-flagged packages are skipped, so a matching
     * system app returns false.
     */
    public static boolean isInstallAppInUserDevice(Context context, String packageName) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // 系统自带软件
            } else {
                if (packageName.compareTo(p.packageName)==0) {
                    installed =  true;
                    break;
                }
            }
        }
        return installed;
    }

    public static String timeFormat(long ms){
        return timeFormat(ms, true, true);
    }

    public static String timeFormat(long ms, boolean isMilli){
        return  timeFormat(ms, isMilli, true);
    }

    /**
     * Rounds up to whole seconds, then peels off seconds, minutes and hours by 60. For 3661500 ms:
     * 3662 s, giving "01:01:02"; with hasHour false the minutes stay in the first field, giving
     * "61:02". If isMilli is false, ms already holds seconds.
     */
    public static String timeFormat(long ms, boolean isMilli, boolean hasHour){
        int sec = (int) Math.ceil(isMilli ? (ms/1000.0) : ms);

        int s = sec % 60;
        String secStr = (s < 10 ? "0" : "") + s;

        int rest = (sec - s) / 60;
        if(hasHour){
            int m = rest % 60;
            String mStr = (m < 10 ? "0" : "") + m;
            rest = (rest - m) / 60;
            secStr = mStr + ":" + secStr;
        }

        // The leading field holds hours, or total minutes when hasHour is false, and is padded to
        // at least two digits but never capped.
        secStr = (rest < 10 ? "0" : "") + rest + ":" + secStr;
        return secStr;
    }
}
