/*
 * Runs a ShareSDK third-party login for one platform and reports back either a JSON string or null
 * through LoginCallback. authorize() drops an existing authorization; otherwise it asks the
 * platform for user info. The listener turns success, error and cancel into messages 3, 2 and 1,
 * posted through UIHandler to handleMessage, which calls the callback. handleMessage removes the
 * platform account for every code, and authorize does the same when it finds a prior
 * authorization.
 */
package com.ixvevel.chuji.ui.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.entity.ThirdLoginInfoEntity;
import com.ixvevel.module_base.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ThirdLoginHandler implements Handler.Callback {
    private LoginCallback callback;
    private Platform platform;

    public interface LoginCallback {
        void onLoginResult(String data);
    }

    public ThirdLoginHandler(final String target, LoginCallback loginCallback) {
        // 获取到用户选择要使用的平台，进行认证和数据的获取
        platform = ShareSDK.getPlatform(target);
        this.callback = loginCallback;
    }

    public void authorize() {
        platform.SSOSetting(false);

        // 判断指定平台是否已经完成授权
        if (platform.isAuthValid()) {
            // An existing authorization is removed and reported as a null result with a toast, so
            // the caller has to start the login again.
            platform.removeAccount(true);
            callback.onLoginResult(null);
            ToastUtils.showLong("已经授权过了");
            return;
        }

        platform.showUser(null);

        // 监听回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only ACTION_USER_INFOR results are handled, and other actions are ignored.
                if (i == Platform.ACTION_USER_INFOR) {
                    ThirdLoginInfoEntity info = new ThirdLoginInfoEntity();
                    Message msg = new Message();
                    msg.what = 3;
                    String userIcon;

                    // For QQ the icon comes from the figureurl_qq_2 entry in the map; other
                    // platforms use the icon stored in the platform db.
                    if (platform.getName().equals(QQ.NAME)) {
                        userIcon = (String) hashMap.get("figureurl_qq_2");
                    } else {
                        userIcon = platform.getDb().getUserIcon();
                    }
                    // If any field copy throws, the exception is printed and the partly filled
                    // info is still serialized and sent as a success.
                    try {
                        String unionid = (String) hashMap.get("unionid");
                        // A missing or empty unionid becomes "".
                        if (TextUtils.isEmpty(unionid)) {
                            unionid = "";
                        }
                        info.setAccess_token(platform.getDb().getToken());
                        info.setRefresh_token(platform.getDb().get("refresh_token"));
                        info.setExpires_in(platform.getDb().getExpiresIn());
                        info.setOpenid(platform.getDb().getUserId());
                        info.setUnionid(unionid);
                        info.setPlatfrom(platform.getDb().getPlatformNname());
                        ThirdLoginInfoEntity.UserinfoBean userinfoBean = new ThirdLoginInfoEntity.UserinfoBean();
                        userinfoBean.setAvatar(userIcon);
                        userinfoBean.setCity((String) hashMap.get("city"));
                        userinfoBean.setCountry((String) hashMap.get("country"));
                        userinfoBean.setProvince((String) hashMap.get("province"));
                        userinfoBean.setHeadimgurl(userIcon);
                        userinfoBean.setLanguage((String) hashMap.get("language"));
                        userinfoBean.setNickname((String) hashMap.get("nickname"));
                        if (platform.getName().equals(QQ.NAME)) {
                            // QQ reports gender as text: "男" gives 1 and anything else gives 0.
                            // Other platforms supply sex as an Integer in the map.
                            userinfoBean.setSex("男".equals((String) hashMap.get("gender")) ? 1 : 0);
                        } else {
                            userinfoBean.setSex((Integer) hashMap.get("sex"));
                        }
                        userinfoBean.setOpenid(platform.getDb().getUserId());
                        info.setUserinfo(userinfoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Serialized with fastjson into a ThirdLoginInfoEntity string, the same type
                    // CompleteInfoFragment parses from its thirdInfo argument.
                    String jsonString = JSON.toJSONString(info);
                    msg.obj = jsonString;
                    UIHandler.sendMessage(msg, ThirdLoginHandler.this);
                }
            }


            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (i == Platform.ACTION_USER_INFOR) {
                    String result = "授权操作遇到错误";
                    String errorString = throwable.toString();
                    // The toast switches to the install-WeChat prompt only when the error text
                    // contains WechatClientNotExist.
                    if (errorString.contains("WechatClientNotExist")) {
                        result = "请先安装微信";
                    }
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    UIHandler.sendMessage(msg, ThirdLoginHandler.this);

                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (i == Platform.ACTION_USER_INFOR) {
                    // A cancel carries no payload, so an empty message with what 1 is enough.
                    UIHandler.sendEmptyMessage(1, ThirdLoginHandler.this);
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes: 1 is cancel, 2 is an error with toast text in obj, and 3 is a success with JSON
        // in obj. Any other code only removes the account.
        switch (msg.what) {
            case 1: {
                // 取消授权
                ToastUtils.showLong("授权操作已取消");
                callback.onLoginResult(null);
                platform.removeAccount(true);
            }
            break;
            case 2: {
                // 授权失败
                ToastUtils.showLong((String) msg.obj);
                callback.onLoginResult(null);
                platform.removeAccount(true);
            }
            break;
            case 3: {
                // 成功，获得数据结构转
                callback.onLoginResult((String) msg.obj);
                platform.removeAccount(true);
            }
            break;
            default: {
                platform.removeAccount(true);
            }
        }
        // Returning false marks the message as not consumed by this callback under
        // Handler.Callback rules.
        return false;
    }
}
