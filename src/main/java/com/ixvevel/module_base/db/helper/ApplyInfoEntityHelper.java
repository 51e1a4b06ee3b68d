package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;

import org.greenrobot.a.a_2;

/**
 * Helper for ApplyInfoEntity rows, keyed by Long, built on the shared BaseDbHelper.
 */
public class ApplyInfoEntityHelper extends BaseDbHelper<ApplyInfoEntity,Long>{

    public ApplyInfoEntityHelper(a_2 database) {
        // Passes the handle through unchanged. Any behaviour comes from BaseDbHelper.
        super(database);
    }
}
