/*
 * Holds the logged-in user's record in a static cache, which is loaded on first read from the
 * greenDAO user table. Getters that fall back to 0 or "" read it when no user is found, and every
 * public method synchronizes on the single instance. clearUserData drops only the cache, so the
 * next read reloads the stored row, while deleterUserData also empties the table.
 */
package com.ixvevel.module_base.utils;

import com.ixvevel.module_base.db.DbUtil;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.greendao.UserInfoEntityDao;

public class UserInfoUtils {

    private static UserInfoUtils instance;

    private String header_bearerToken;



    public static synchronized UserInfoUtils getInstance() {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        return instance;
    }

    public synchronized boolean isLogin() {
        // True only when a record loads and its uid is above zero.
        return getUserDataEntity()!=null&&getUserDataEntity().getUid() > 0;
    }


    private UserInfoUtils() {
    }

    private static UserInfoEntity userDataEntity;

    public synchronized UserInfoEntity getUserDataEntity() {
        try {

            if (userDataEntity == null) {
                // Picks the one row whose uid is not 0; if several rows match, unique() throws,
                // and the catch below returns null.
                userDataEntity = (UserInfoEntity) DbUtil.getUserLoginEntityHelper().queryBuilder()
                        .where(UserInfoEntityDao.Properties.Uid.notEq(Integer.valueOf(0)))
                        .unique();
                // No matching row, or a uid of zero or below, counts as logged out.
                if(userDataEntity ==null || userDataEntity.getUid()<=0){
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return userDataEntity;
    }

    /**
     * 设置用户信息
     */
    public synchronized void setUserDataEntity(UserInfoEntity userDataEntity) {
        this.userDataEntity = userDataEntity;
    }

    public synchronized int getUid() {
        return getUserDataEntity() == null ? 0 : getUserDataEntity().getUid();
    }

    public synchronized String getUserSig() {
        return getUserDataEntity() == null ? "" : getUserDataEntity().getUserSign();
    }
    public synchronized String getToken() {
        // Concatenating with "" turns a null token into the text "null" rather than an empty
        // string; the same applies to the other string getters below.
        return getUserDataEntity() == null ? "" :   getUserDataEntity().getToken() + "";
    }


    public synchronized String getAvatarUrl() {
        return getUserDataEntity() == null ? "" :   getUserDataEntity().getAvatar() + "";
    }
    public synchronized String getPhone() {
        return getUserDataEntity() == null ? "" :   getUserDataEntity().getMobile() + "";
    }
    public synchronized int getGender() {
        return getUserDataEntity() == null ? 0 :   getUserDataEntity().getGender() ;
    }
    public synchronized Long getId() {
        return getUserDataEntity() == null ? Long.valueOf(0L) :   getUserDataEntity().getId() ;
    }
    public synchronized String getNickname() {
        return getUserDataEntity() == null ? "" :   getUserDataEntity().getNickname() + "";
    }
    public synchronized int getUserType() {
        return getUserDataEntity() == null ? 0 :   getUserDataEntity().getUsertype();
    }


    /**
     * 清空用户数据
     */
    public synchronized void clearUserData() {
        // Only empties the cache: if the database row remains, the next getter call reloads it and
        // the user appears logged in again.
        setUserDataEntity(null);    }

    /**
     * 删除用户信息
     */
    public synchronized void deleterUserData() {
        // Rows are deleted before the cache is cleared, so a later reload finds nothing.
        DbUtil.getUserLoginEntityHelper().deleteAll();
        setUserDataEntity(null);
    }
}
