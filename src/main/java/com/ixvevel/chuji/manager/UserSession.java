/*
 * Saves the signed-in user's profile to the local database and manages the IM SDK login session.
 * saveUserInfo updates the stored row for the same uid or saves the new entity if none exists.
 * login goes through TUIKit only when the IM SDK reports no login user, and marks ImSessionManager
 * on success. logout2 deletes local user data before asking the IM SDK to log out.
 */
package com.ixvevel.chuji.manager;

import android.text.TextUtils;

import com.ixvevel.module_base.db.DbUtil;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.greendao.UserInfoEntityDao;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class UserSession {

    /**
     * This is the log tag for every message in this class.
     */
    private static final String TAG = "a";
    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        // greenDAO's unique returns the single row whose uid matches, or null when none does. It
        // throws if more than one row matches.
        UserInfoEntity entity = (UserInfoEntity) DbUtil.getUserLoginEntityHelper().queryBuilder().where(UserInfoEntityDao.Properties.Uid.eq(userInfoEntity.getUid())).unique();
        if (null != entity) {
            // Copying onto the stored row keeps its database identity, and any field not listed
            // here keeps its stored value.
            entity.setNickname(userInfoEntity.getNickname());
            entity.setMobile(userInfoEntity.getMobile());
            entity.setAvatar(userInfoEntity.getAvatar());
            entity.setAge(userInfoEntity.getAge());
            entity.setLevel_text(userInfoEntity.getLevel_text());
            entity.setCreatetime(userInfoEntity.getCreatetime());
            entity.setExpires_in(userInfoEntity.getExpires_in());
            entity.setVipdays(userInfoEntity.getVipdays());
            entity.setUid(userInfoEntity.getUid());
            entity.setUsertype(userInfoEntity.getUsertype());
            entity.setToken(userInfoEntity.getToken());
            entity.setBirth(userInfoEntity.getBirth());
            entity.setCharms(userInfoEntity.getCharms());
            entity.setDiamonds(userInfoEntity.getDiamonds());
            entity.setFansnum(userInfoEntity.getFansnum());
            entity.setFocusnum(userInfoEntity.getFocusnum());
            entity.setTotalmoney(userInfoEntity.getTotalmoney());
            entity.setUserSign(userInfoEntity.getUserSign());
            entity.setRealavatar(userInfoEntity.getRealavatar());
            entity.setApplystatus(userInfoEntity.getApplystatus());
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        } else {
            // With no row for this uid, the passed entity is saved as it is.
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(userInfoEntity);
        }
    }

    public static void logout2() {
        // Local data is removed before the IM logout, and whatever the logout result is, it is
        // only logged.
        UserInfoUtils.getInstance().deleterUserData();
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String errmsg) {
                LogUtils.e(TAG,"登出失败 code: " + code + " errmsg: " + errmsg);
            }
            @Override
            public void onSuccess() {
                LogUtils.e(TAG,"登出成功");
            }
        });
    }

    /**
     * 快速登录腾讯IMSDK
     * @param userId
     * @param userSig
     */
    public static void login(String userId, String userSig) {
        // No callback is given, so the caller learns nothing about success or failure.
        login(userId, userSig, null);
    }

    public static void login(String userId, String userSig, final UserSession.LoginCallback callback) {
        // When a login user already exists, TUIKit is skipped and success is reported at once.
        if (!isLoggedIn()) {
            TUIKit.login(userId, userSig, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The session flag and refresh are set before the caller is notified, so the
                    // callback sees a logged-in ImSessionManager.
                    ImSessionManager.getInstance().setLoggedIn(true);
                    ImSessionManager.getInstance().refresh();
                    if (null != callback) {
                        callback.onSuccess();
                    }
                }
                @Override
                public void onError(String module, int code, String errMsg) {
                    LogUtils.e(TAG,errMsg + code);
                    // Only code 70009 gets an extra log line; the callback receives every error
                    // code.
                    if (70009 == code) {//用公钥验证 UserSig 失败
                        LogUtils.e("用公钥验证 UserSig 失败，请确认生成的 UserSig 使用的私钥和 SDKAppID 是否对应。");
                    }
                    if (null != callback) {
                        callback.onError(code);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }

    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats both null and an empty string as logged out.
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    public interface LoginCallback{
        void onSuccess();
        /**
         * This receives the error code that the IM SDK reported.
         */
        void onError(int errorCode);
    }
}
