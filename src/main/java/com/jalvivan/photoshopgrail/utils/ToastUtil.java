/*
 * Shows a short toast through the application context from MyApplication, so no Activity is
 * needed.
 */
package com.jalvivan.photoshopgrail.utils;

import android.widget.Toast;

import com.jalvivan.photoshopgrail.MyApplication;

/**
 * 用全局Context显示短提示
 */
public class ToastUtil {
    public static void showMsg(String msg) {
        Toast.makeText(MyApplication.getContextObject(), msg, Toast.LENGTH_SHORT).show();
    }
}
