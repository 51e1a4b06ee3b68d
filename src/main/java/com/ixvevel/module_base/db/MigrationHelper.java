package com.ixvevel.module_base.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the schema without losing rows: the listed tables are copied aside, all tables are
 * recreated, and the columns the old and new tables share are copied back.
 */
public final class MigrationHelper {

    /**
     * migrate calls onDropAllTables and then onCreateAllTables once each, after every copy is
     * saved and before any row is restored.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table, false).isEmpty()) {
                continue; // the old schema had no such table
            }
            // Removes a temp table left by an interrupted run, which would otherwise make CREATE
            // TABLE ... AS fail.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            tables.add(table);
        }
        listener.onDropAllTables(db, true);
        // ifNotExists is false because every table was just dropped.
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> old = columns(db, table + "_TEMP", false);
            List<String> notNull = columns(db, table, true);
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            // Goes over the new layout, so a column only the old table had is dropped. Example:
            // old (A, B), new (A, C NOT NULL) gives INSERT INTO t ("A","C") SELECT "A",0 FROM
            // t_TEMP; a new nullable column is left out and takes its default.
            for (String column : columns(db, table, false)) {
                // a new NOT NULL column gets 0 in the copied rows
                if (old.contains(column) || notNull.contains(column)) {
                    into.add("\"" + column + "\"");
                    from.add(old.contains(column) ? "\"" + column + "\"" : "0");
                }
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                    + TextUtils.join(",", from) + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table, boolean onlyNotNull) {
        List<String> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        while (cursor.moveToNext()) {
            // In a table_info row, index 1 is the column name and index 3 its notnull flag.
            if (!onlyNotNull || cursor.getInt(3) != 0) {
                list.add(cursor.getString(1));
            }
        }
        cursor.close();
        return list;
    }
}
