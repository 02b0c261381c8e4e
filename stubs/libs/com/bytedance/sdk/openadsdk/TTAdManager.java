// Stand-in for the ad service SDK (not served by Maven Central): makes the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // The placeholder ads read nothing from the device, so no permission is asked for.
    public void requestPermissionIfNecessary(Context context) {
    }
}
