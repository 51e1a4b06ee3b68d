// Stand-in for ShareSDK (com.mob ShareSDK, served only through Mob's own repository and Gradle plugin), a sign-in/share service: a sign-in platform (QQ, WeChat ...). showUser signs the device's test user in and reports
// their profile to the listener on the main thread, as the SDK does after the user approves.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Ignored here; in ShareSDK, true makes sign-in use the web page instead of the platform's
     * app.
     */
    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when needed) and reports the user's profile with ACTION_USER_INFOR. */
    public void showUser(String account) {
        final String userId = name.toLowerCase() + "_openid_10001";
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        db.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        db.put("expiresIn", "7200");
        db.put("userID", userId);
        db.put("nickname", name + "用户");
        db.put("icon", "http://127.0.0.1/avatar/" + userId + ".png");
        db.put("gender", "m");
        final HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.getUserName());
        res.put("unionid", name.toLowerCase() + "_unionid_10001");
        res.put("city", "深圳");
        res.put("province", "广东");
        res.put("country", "中国");
        res.put("language", "zh_CN");
        res.put("figureurl_qq_2", db.getUserIcon());
        res.put("gender", "男");
        res.put("sex", 1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }
}
