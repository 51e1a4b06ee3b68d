// Stand-in for ShareSDK (com.mob ShareSDK, served only through Mob's own repository and Gradle plugin), a sign-in/share service: a platform's stored sign-in data.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final String platformName;
    private final Map<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public long getExpiresIn() {
        String value = get("expiresIn");
        return value == null ? 0 : Long.parseLong(value);
    }

    public String getPlatformNname() {
        return platformName;
    }
}
