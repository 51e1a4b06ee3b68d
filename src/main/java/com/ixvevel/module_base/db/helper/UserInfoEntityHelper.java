/*
 * Binds the generic BaseDbHelper to UserInfoEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.UserInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class UserInfoEntityHelper extends BaseDbHelper<UserInfoEntity,Long> {
    public UserInfoEntityHelper(AbstractDao database) {
        super(database);
    }
}
