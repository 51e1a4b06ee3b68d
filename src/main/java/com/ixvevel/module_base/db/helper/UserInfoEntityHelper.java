package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.UserInfoEntity;

import org.greenrobot.a.a_2;

/**
 * Helper for UserInfoEntity rows, keyed by Long, built on the shared BaseDbHelper.
 */
public class UserInfoEntityHelper extends BaseDbHelper<UserInfoEntity,Long> {
    public UserInfoEntityHelper(a_2 database) {
        super(database);
    }
}
