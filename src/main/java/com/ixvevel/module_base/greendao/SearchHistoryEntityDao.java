/*
 * Maps SearchHistoryEntity to the "SearchHistory" table, whose three columns are an autoincrement
 * Id key, a nullable TITLE text and a non-null UID integer. Writes bind the fields to 1-based
 * statement parameters in column order. Reads take columns from a cursor starting at a given
 * offset, so the same code works when these columns follow others in a joined row. After an
 * insert, the row id that SQLite creates is written back into the entity as its key.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "SearchHistory".
*/
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Long> {

    public static final String TABLENAME = "SearchHistory";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 2 match both the cursor offsets and the bind index minus one. The key
         * column is named "Id" in mixed case, not uppercase like the others.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
    }


    public SearchHistoryEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, ids of deleted rows are never handed out again; UID is NOT NULL to
        // match the primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"SearchHistory\" (" + //
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"UID\" INTEGER NOT NULL );"); // 2: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SearchHistory\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Statements are reused, so without this a null id or title would keep the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound stores NULL, and SQLite then gives the insert a new row id.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // uid is a primitive, so it is always bound; an entity never set up here stores 0.
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        // Same binding as the DatabaseStatement version above, for the raw platform statement; the
        // two must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order Id, TITLE, UID, each read at offset plus
        // its ordinal.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        // Refreshes an existing instance in place instead of making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // For example, if the largest Id ever used is 7, the next insert gets row id 8 and the
        // entity's id becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryEntity entity) {
        // A null entity gives a null key, while hasKey below reads the id directly and throws on
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on entities of this type.
        return true;
    }
    
}
