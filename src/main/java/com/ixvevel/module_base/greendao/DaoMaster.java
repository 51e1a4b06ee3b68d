/*
 * Ties seven entity DAOs to one schema version and builds sessions from the configs it registers.
 * Its static helpers create or drop every table in one fixed order. The open helper creates all
 * tables when a database is first made; the development helper meets any version change by
 * dropping every table and creating it again, which discards all stored rows. newDevSession chains
 * these steps: it opens a writable database through the development helper, wraps it in a master
 * and returns a session whose identity scope is per session.
 */
package com.ixvevel.module_base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same number goes to the open helpers and to the superclass. Raising it makes
     * DevOpenHelper.onUpgrade run on an existing database, so every table there is emptied.
     */
    public static final int SCHEMA_VERSION = 4;

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so that both constructors
        // go through the same registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig for the class to daoConfigMap. DaoSession looks up exactly
        // these seven classes, so any DAO added here must also be added there.
        registerDaoClass(AppInitDao.class);
        registerDaoClass(ApplyInfoEntityDao.class);
        registerDaoClass(AudioInfoEntityDao.class);
        registerDaoClass(CoverInfoEntityDao.class);
        registerDaoClass(SearchHistoryEntityDao.class);
        registerDaoClass(UserInfoEntityDao.class);
        registerDaoClass(VideoInfoEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means that loading the same key twice within one session returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is false and a table already exists, the CREATE statement fails and the
        // tables after it are not created.
        AppInitDao.createTable(db, ifNotExists);
        ApplyInfoEntityDao.createTable(db, ifNotExists);
        AudioInfoEntityDao.createTable(db, ifNotExists);
        CoverInfoEntityDao.createTable(db, ifNotExists);
        SearchHistoryEntityDao.createTable(db, ifNotExists);
        UserInfoEntityDao.createTable(db, ifNotExists);
        VideoInfoEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is true, a table that was never created is skipped instead of raising an
        // error.
        AppInitDao.dropTable(db, ifExists);
        ApplyInfoEntityDao.dropTable(db, ifExists);
        AudioInfoEntityDao.dropTable(db, ifExists);
        CoverInfoEntityDao.dropTable(db, ifExists);
        SearchHistoryEntityDao.dropTable(db, ifExists);
        UserInfoEntityDao.dropTable(db, ifExists);
        VideoInfoEntityDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate only runs on a new database that has
            // no tables yet.
            createAllTables(db, false);
        }
    }

    /** Can be used for database upgrade while developing. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is lost; after that, onCreate rebuilds empty tables at the
            // new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** Creates a session on a development database. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb creates or opens the file and runs onCreate or onUpgrade as the stored
        // version requires, before the master is built.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
