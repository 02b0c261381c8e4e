/*
 * Toast helpers; the two-argument show delegates with LENGTH_SHORT.
 */
package com.jalvivan.photoshopgrail.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 广告相关提示
 */
public class TToast {
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // Must run on a thread with a Looper, as Toast requires.
        Toast.makeText(context, msg, duration).show();
    }
}
