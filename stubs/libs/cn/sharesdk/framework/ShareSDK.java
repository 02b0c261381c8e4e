// Stand-in for ShareSDK (not served by Maven Central): hands out one Platform per name.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }

    // The stand-in opens no sign-in or share screen, so it needs no activity.
    public static void setActivity(Activity activity) {
    }
}
