package com.ixvevel.module_base.db;

import android.content.Context;

import com.ixvevel.module_base.greendao.DaoMaster;
import com.ixvevel.module_base.greendao.DaoSession;

/**
 * Holds the app's one greenDAO master and session; the Application calls init before any DbUtil use.
 */
public final class DbCore {
    private static final String DB_NAME = "chuji.db";
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public static void init(Context context) {
        // The application context keeps the static master from holding on to an activity.
        daoMaster = new DaoMaster(new MyOpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * Null until init has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
