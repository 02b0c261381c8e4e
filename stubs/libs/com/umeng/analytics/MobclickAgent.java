// Stand-in for Umeng analytics (not served by Maven Central): logs the events.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, String label) {
        // Only logged; Umeng records and uploads events.
        Log.i(TAG, "event " + eventId + ": " + label);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign off");
    }
}
