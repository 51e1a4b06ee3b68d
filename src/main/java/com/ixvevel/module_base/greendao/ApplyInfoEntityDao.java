/*
 * Maps ApplyInfoEntity objects to rows of the SQLite table ApplyInfo through greenDAO's
 * AbstractDao, keyed by a Long id. The static createTable and dropTable build and remove the
 * table, and the Properties ordinals fix one column order that the CREATE statement, the bind
 * positions and the cursor offsets all share. On writes the base class calls bindValues to fill a
 * prepared statement, then updateKeyAfterInsert to copy the new row id back into the entity. On
 * reads it calls readKey or one of the readEntity methods with the offset of this entity's first
 * column. Adding or reordering a column means changing every one of these places together.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.ApplyInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ApplyInfo".
 */
public class ApplyInfoEntityDao extends AbstractDao<ApplyInfoEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ApplyInfo";

    /**
     * Properties of entity ApplyInfoEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal equals the column's index in the CREATE statement and its cursor offset, and
         * its bind position is ordinal + 1 because SQLite bind indices start at 1. Id is the only
         * key and is boxed so it can be null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        /**
         * Primitive int properties map to NOT NULL INTEGER columns; String properties map to
         * nullable TEXT columns.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Anchortype = new Property(3, int.class, "anchortype", false, "ANCHORTYPE");
        public final static Property Emergentmobile = new Property(4, String.class, "emergentmobile", false, "EMERGENTMOBILE");
        public final static Property Weight = new Property(5, int.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(6, int.class, "height", false, "HEIGHT");
        public final static Property Gender = new Property(7, int.class, "gender", false, "GENDER");
        public final static Property Birth = new Property(8, String.class, "birth", false, "BIRTH");
        public final static Property Timestart = new Property(9, String.class, "timestart", false, "TIMESTART");
        public final static Property Timeend = new Property(10, String.class, "timeend", false, "TIMEEND");
        public final static Property Introduction = new Property(11, String.class, "introduction", false, "INTRODUCTION");
        public final static Property HeaderUrl = new Property(12, String.class, "headerUrl", false, "HEADER_URL");
        public final static Property Identityfrontphoto = new Property(13, String.class, "identityfrontphoto", false, "IDENTITYFRONTPHOTO");
        public final static Property Identitybackphoto = new Property(14, String.class, "identitybackphoto", false, "IDENTITYBACKPHOTO");
        public final static Property Realname = new Property(15, String.class, "realname", false, "REALNAME");
        public final static Property Identity = new Property(16, String.class, "identity", false, "IDENTITY");
        public final static Property Handidentityphoto = new Property(17, String.class, "handidentityphoto", false, "HANDIDENTITYPHOTO");
    }


    /**
     * Builds the DAO without a session.
     */
    public ApplyInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Session form; the base class keeps the session for session-level features.
     */
    public ApplyInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table already exists makes SQLite raise an
        // error instead of skipping.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving Id NULL on insert lets the INTEGER PRIMARY KEY AUTOINCREMENT column take a fresh
        // row id that is not reused for this table.
        db.execSQL("CREATE TABLE " + constraint + "\"ApplyInfo\" (" +
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"ANCHORTYPE\" INTEGER NOT NULL ," + // 3: anchortype
                "\"EMERGENTMOBILE\" TEXT," + // 4: emergentmobile
                "\"WEIGHT\" INTEGER NOT NULL ," + // 5: weight
                "\"HEIGHT\" INTEGER NOT NULL ," + // 6: height
                "\"GENDER\" INTEGER NOT NULL ," + // 7: gender
                "\"BIRTH\" TEXT," + // 8: birth
                "\"TIMESTART\" TEXT," + // 9: timestart
                "\"TIMEEND\" TEXT," + // 10: timeend
                "\"INTRODUCTION\" TEXT," + // 11: introduction
                "\"HEADER_URL\" TEXT," + // 12: headerUrl
                "\"IDENTITYFRONTPHOTO\" TEXT," + // 13: identityfrontphoto
                "\"IDENTITYBACKPHOTO\" TEXT," + // 14: identitybackphoto
                "\"REALNAME\" TEXT," + // 15: realname
                "\"IDENTITY\" TEXT," + // 16: identity
                "\"HANDIDENTITYPHOTO\" TEXT);"); // 17: handidentityphoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ApplyInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement from the entity for greenDAO's database abstraction. This overload and
     * the SQLiteStatement one must bind the same values to the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplyInfoEntity entity) {
        // Statements are reused and a bound value stays until cleared. Clearing first makes each
        // null field skipped below reach the row as NULL rather than as a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Int fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getUid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        stmt.bindLong(4, entity.getAnchortype());
 
        String emergentmobile = entity.getEmergentmobile();
        if (emergentmobile != null) {
            stmt.bindString(5, emergentmobile);
        }
        stmt.bindLong(6, entity.getWeight());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getGender());
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(9, birth);
        }
 
        String timestart = entity.getTimestart();
        if (timestart != null) {
            stmt.bindString(10, timestart);
        }
 
        String timeend = entity.getTimeend();
        if (timeend != null) {
            stmt.bindString(11, timeend);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }
 
        String headerUrl = entity.getHeaderUrl();
        if (headerUrl != null) {
            stmt.bindString(13, headerUrl);
        }
 
        String identityfrontphoto = entity.getIdentityfrontphoto();
        if (identityfrontphoto != null) {
            stmt.bindString(14, identityfrontphoto);
        }
 
        String identitybackphoto = entity.getIdentitybackphoto();
        if (identitybackphoto != null) {
            stmt.bindString(15, identitybackphoto);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(16, realname);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(17, identity);
        }
 
        // Last column, ordinal 17, so it binds at position 18.
        String handidentityphoto = entity.getHandidentityphoto();
        if (handidentityphoto != null) {
            stmt.bindString(18, handidentityphoto);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplyInfoEntity entity) {
        // Cleared for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        stmt.bindLong(4, entity.getAnchortype());
 
        String emergentmobile = entity.getEmergentmobile();
        if (emergentmobile != null) {
            stmt.bindString(5, emergentmobile);
        }
        stmt.bindLong(6, entity.getWeight());
        stmt.bindLong(7, entity.getHeight());
        stmt.bindLong(8, entity.getGender());
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(9, birth);
        }
 
        String timestart = entity.getTimestart();
        if (timestart != null) {
            stmt.bindString(10, timestart);
        }
 
        String timeend = entity.getTimeend();
        if (timeend != null) {
            stmt.bindString(11, timeend);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(12, introduction);
        }
 
        String headerUrl = entity.getHeaderUrl();
        if (headerUrl != null) {
            stmt.bindString(13, headerUrl);
        }
 
        String identityfrontphoto = entity.getIdentityfrontphoto();
        if (identityfrontphoto != null) {
            stmt.bindString(14, identityfrontphoto);
        }
 
        String identitybackphoto = entity.getIdentitybackphoto();
        if (identitybackphoto != null) {
            stmt.bindString(15, identitybackphoto);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(16, realname);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(17, identity);
        }
 
        String handidentityphoto = entity.getHandidentityphoto();
        if (handidentityphoto != null) {
            stmt.bindString(18, handidentityphoto);
        }
    }

    /**
     * Reads only the key. The offset is the index of this entity's first column within the cursor,
     * so the key sits at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset + n for ordinal n. The key
     * and TEXT columns map SQL NULL to null, while the NOT NULL int columns are read directly.
     */
    @Override
    public ApplyInfoEntity readEntity(Cursor cursor, int offset) {
        ApplyInfoEntity entity = new ApplyInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.getInt(offset + 3), // anchortype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // emergentmobile
            cursor.getInt(offset + 5), // weight
            cursor.getInt(offset + 6), // height
            cursor.getInt(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // timestart
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // timeend
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // introduction
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // headerUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // identityfrontphoto
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // identitybackphoto
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // realname
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // identity
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // handidentityphoto
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same column mapping as
     * the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, ApplyInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnchortype(cursor.getInt(offset + 3));
        entity.setEmergentmobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWeight(cursor.getInt(offset + 5));
        entity.setHeight(cursor.getInt(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setBirth(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTimestart(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeend(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntroduction(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeaderUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIdentityfrontphoto(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIdentitybackphoto(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRealname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIdentity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHandidentityphoto(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * After insert, stores SQLite's row id in the entity so later update, delete or refresh calls
     * can find the row by key. The same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ApplyInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key.
     */
    @Override
    public Long getKey(ApplyInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Precondition: entity must be non-null, since getId is called on it directly. Returns true
     * once the entity has been inserted or given an id.
     */
    @Override    
    public boolean hasKey(ApplyInfoEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class call updateKeyAfterInsert to write the generated key back
     * into the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
