/*
 * Starts the ad SDK once with this app's id and name, then hands out its manager.
 */
package com.jalvivan.photoshopgrail.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalvivan.photoshopgrail.R;

/**
 * 穿山甲广告SDK的初始化和入口
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        // get does not call init, so init has to run first.
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // The guard is a plain static flag, so a repeat call from the same thread does nothing.
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("CSJ_APP_ID_PLACEHOLDER")
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }
}
