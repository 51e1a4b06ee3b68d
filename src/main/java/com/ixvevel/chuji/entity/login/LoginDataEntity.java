/*
 * Login response holding the is_complete flag and the base module's UserInfoEntity. Both are
 * read-only, and no meaning for the flag's values is fixed here.
 */
package com.ixvevel.chuji.entity.login;

import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * 登录结果
 */
public class LoginDataEntity {
    private int is_complete;
    private UserInfoEntity userinfo;

    public int getIs_complete() {
        return is_complete;
    }

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }
}
