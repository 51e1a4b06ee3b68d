package com.ixvevel.module_base.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Shared greenDAO access for the table helpers in db.helper: each wraps the DAO of one table.
 */
public class BaseDbHelper<T, K> {

    private AbstractDao<T, K> mDao;

    public BaseDbHelper(AbstractDao<T, K> dao) {
        mDao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }

    public void saveOrUpdate(T item) {
        // Replaces any row with the same key; a null key inserts a new row.
        mDao.insertOrReplace(item);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }
}
