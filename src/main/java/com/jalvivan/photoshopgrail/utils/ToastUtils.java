/*
 * Two toast helpers that differ only in duration, LENGTH_SHORT and LENGTH_LONG.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短、长提示
 */
public class ToastUtils {
    public static void shortShowStr(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longShowStr(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
