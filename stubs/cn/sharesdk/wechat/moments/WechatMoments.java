// Stand-in for ShareSDK (com.mob ShareSDK, served only through Mob's own repository and Gradle plugin), a sign-in/share service: the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
