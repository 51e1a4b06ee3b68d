package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.CoverInfoEntity;

import org.greenrobot.a.a_2;

/**
 * Helper for CoverInfoEntity rows, keyed by Long, built on the shared BaseDbHelper.
 */
public class CoverInfoEntityHelper extends BaseDbHelper<CoverInfoEntity,Long> {
    public CoverInfoEntityHelper(a_2 database) {
        super(database);
    }
}
