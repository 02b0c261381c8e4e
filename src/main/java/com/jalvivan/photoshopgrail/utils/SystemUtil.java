/*
 * Returns the device model, the Android release string and the brand straight from
 * android.os.Build fields.
 */
package com.jalvivan.photoshopgrail.utils;

import android.os.Build;

/**
 * 设备型号、系统版本、品牌
 */
public class SystemUtil {
    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
