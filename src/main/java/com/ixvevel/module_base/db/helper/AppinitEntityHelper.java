/*
 * Binds the generic BaseDbHelper to AppInit records keyed by Long, passing the given greenDAO
 * AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.AppInit;

import org.greenrobot.greendao.AbstractDao;

public class AppinitEntityHelper extends BaseDbHelper<AppInit,Long> {
    public AppinitEntityHelper(AbstractDao database) {
        super(database);
    }
}
