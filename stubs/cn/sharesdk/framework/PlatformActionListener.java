// Stand-in for ShareSDK (com.mob ShareSDK, served only through Mob's own repository and Gradle plugin), a sign-in/share service: the result of a platform action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
