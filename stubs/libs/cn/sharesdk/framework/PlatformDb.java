// Stand-in for ShareSDK (not served by Maven Central): the signed-in user's data of a platform.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    /**
     * Never filled: getters return null, whereas ShareSDK stores sign-in data.
     */
    private final Map<String, String> data = new HashMap<>();

    public String getToken() {
        return data.get("token");
    }

    public String getUserGender() {
        return data.get("gender");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    void clear() {
        data.clear();
    }
}
