/*
 * Binds the generic BaseDbHelper to SearchHistoryEntity records keyed by Long, passing the given
 * greenDAO AbstractDao straight to the superclass unchanged.
 */
package com.ixvevel.module_base.db.helper;

import com.ixvevel.module_base.db.BaseDbHelper;
import com.ixvevel.module_base.db.model.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryHelper extends BaseDbHelper<SearchHistoryEntity,Long> {
    public SearchHistoryHelper(AbstractDao database) {
        super(database);
    }
}
