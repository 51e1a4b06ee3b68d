/*
 * Binds the generic BaseDbHelper to CoverInfoEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.CoverInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class CoverInfoEntityHelper extends BaseDbHelper<CoverInfoEntity,Long> {
    public CoverInfoEntityHelper(AbstractDao database) {
        super(database);
    }
}
