/*
 * Binds the generic BaseDbHelper to ApplyInfoEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class ApplyInfoEntityHelper extends BaseDbHelper<ApplyInfoEntity,Long>{

    public ApplyInfoEntityHelper(AbstractDao database) {
        super(database);
    }
}
