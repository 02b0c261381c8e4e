/*
 * Static helpers that read device identifiers for ad requests: the Android id from secure
 * settings, and the telephony device id behind a permission check.
 */
package com.jalvivan.photoshopgrail.sdk.advert.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 广告请求用的设备标识
 */
public class AvaliUtil {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * IMEI，没有权限或系统不允许时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        // Checking the permission first skips the exception path in the common case, and the catch
        // below still covers a system that refuses the call even with the permission granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            // Even when the call is allowed, getDeviceId can return null, and callers get that
            // null unchanged.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }
}
