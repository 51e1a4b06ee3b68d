/*
 * Opens the greenDAO database through DaoMaster.OpenHelper and overrides only the upgrade step.
 * When Android reports a higher schema version, it logs both versions and hands the database to
 * MigrationHelper.
 */
package com.ixvevel.module_base.db;

import android.content.Context;
import android.util.Log;

import com.ixvevel.module_base.greendao.DaoMaster;
import com.ixvevel.module_base.greendao.UserInfoEntityDao;

/**
 * 数据表或者表结构有文件 配合MigrationHelper 工具类使用实现数据库升级版本时不会导致数据丢失
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        Log.e("MyOpenHelper", "db version update from " + oldVersion + " to " + newVersion);
        // MigrationHelper is given callbacks to drop and recreate every DaoMaster table. Only
        // UserInfoEntityDao is named as a class whose rows are migrated.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                // The ifNotExists flag decides whether creating a table that is already there is
                // skipped.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                // The ifExists flag decides whether dropping a missing table is tolerated.
                DaoMaster.dropAllTables(db, ifExists);
            }

        }, UserInfoEntityDao.class);
    }

}
