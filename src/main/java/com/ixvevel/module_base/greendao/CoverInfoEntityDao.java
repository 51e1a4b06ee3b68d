/*
 * Maps CoverInfoEntity objects, each holding a uid and two nullable URL strings, to rows of the
 * SQLite table CoverInfo through greenDAO, keyed by an auto-increment Long id. Property ordinals 0
 * to 3 define one column order shared by the CREATE statement, the bind positions (ordinal + 1)
 * and the cursor reads (offset + ordinal). The base class calls bindValues before writing,
 * updateKeyAfterInsert after an insert, and readKey or readEntity when loading rows.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.CoverInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CoverInfo".
 */
public class CoverInfoEntityDao extends AbstractDao<CoverInfoEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CoverInfo";

    /**
     * Properties of entity CoverInfoEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the boxed key and stays null before insert; UID is NOT NULL, and both URL columns
         * are nullable TEXT.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property CoverUrl = new Property(2, String.class, "coverUrl", false, "COVER_URL");
        public final static Property CoverOriginalUrl = new Property(3, String.class, "coverOriginalUrl", false, "COVER_ORIGINAL_URL");
    }


    public CoverInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CoverInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing false makes creation fail if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CoverInfo\" (" +
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"COVER_URL\" TEXT," + // 2: coverUrl
                "\"COVER_ORIGINAL_URL\" TEXT);"); // 3: coverOriginalUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CoverInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoverInfoEntity entity) {
        // The statement is reused, so old bindings are cleared; a null URL skipped below is then
        // written as NULL.
        stmt.clearBindings();
 
        // Null id is left unbound so insert gets a new AUTOINCREMENT row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // uid is a primitive and is always bound to its NOT NULL column.
        stmt.bindLong(2, entity.getUid());
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }
 
        String coverOriginalUrl = entity.getCoverOriginalUrl();
        if (coverOriginalUrl != null) {
            stmt.bindString(4, coverOriginalUrl);
        }
    }

    /**
     * Platform-statement twin of the overload above, with the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoverInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }
 
        String coverOriginalUrl = entity.getCoverOriginalUrl();
        if (coverOriginalUrl != null) {
            stmt.bindString(4, coverOriginalUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The offset is where this entity's columns begin in the cursor, so ordinal n is read from
     * offset + n. For example, with offset 0, coverOriginalUrl comes from column 3.
     */
    @Override
    public CoverInfoEntity readEntity(Cursor cursor, int offset) {
        CoverInfoEntity entity = new CoverInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // coverOriginalUrl
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same column mapping.
     */
    @Override
    public void readEntity(Cursor cursor, CoverInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverOriginalUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Writes the row id back into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CoverInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CoverInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once an id is set.
     */
    @Override    
    public boolean hasKey(CoverInfoEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True lets the base class write the generated key back into the entity after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
