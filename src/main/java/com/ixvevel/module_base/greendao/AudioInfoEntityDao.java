/*
 * Maps AudioInfoEntity objects to rows of the SQLite table AudioInfo through greenDAO, keyed by an
 * auto-increment Long id. Property ordinals 0 to 4 give the shared column order used by the CREATE
 * statement, by bindValues at position ordinal + 1 and by readEntity at cursor offset + ordinal.
 * The base class binds values for writes, writes the new row id back after insert, and rebuilds
 * entities from cursor rows for reads.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.AudioInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AudioInfo".
 */
public class AudioInfoEntityDao extends AbstractDao<AudioInfoEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "AudioInfo";

    /**
     * Properties of entity AudioInfoEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the boxed primary key, null until inserted. The int properties are NOT NULL
         * columns and the String ones are nullable TEXT.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property AudioUrl = new Property(2, String.class, "audioUrl", false, "AUDIO_URL");
        /**
         * AUDIO_TIME_INT and AUDIO_TIME are separate columns stored independently; nothing in this
         * DAO derives one from the other.
         */
        public final static Property AudioTimeInt = new Property(3, int.class, "audioTimeInt", false, "AUDIO_TIME_INT");
        public final static Property AudioTime = new Property(4, String.class, "audioTime", false, "AUDIO_TIME");
    }


    public AudioInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AudioInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AudioInfo\" (" +
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"AUDIO_URL\" TEXT," + // 2: audioUrl
                "\"AUDIO_TIME_INT\" INTEGER NOT NULL ," + // 3: audioTimeInt
                "\"AUDIO_TIME\" TEXT);"); // 4: audioTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AudioInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioInfoEntity entity) {
        // Clears leftovers from the reused statement so that skipped null strings are written as
        // NULL.
        stmt.clearBindings();
 
        // An unbound id lets SQLite assign the next AUTOINCREMENT row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, entity.getUid());
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(3, audioUrl);
        }
        // Always bound because the column is NOT NULL; a null audioTime leaves slot 5 as NULL.
        stmt.bindLong(4, entity.getAudioTimeInt());
 
        String audioTime = entity.getAudioTime();
        if (audioTime != null) {
            stmt.bindString(5, audioTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioInfoEntity entity) {
        // Same clearing as the other overload; both overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(3, audioUrl);
        }
        stmt.bindLong(4, entity.getAudioTimeInt());
 
        String audioTime = entity.getAudioTime();
        if (audioTime != null) {
            stmt.bindString(5, audioTime);
        }
    }

    /**
     * Key is at the entity's first column, offset + 0; NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column offset + n feeds ordinal n. TEXT columns map NULL to null, and int columns are read
     * without a null check.
     */
    @Override
    public AudioInfoEntity readEntity(Cursor cursor, int offset) {
        AudioInfoEntity entity = new AudioInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // audioUrl
            cursor.getInt(offset + 3), // audioTimeInt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // audioTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AudioInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setAudioUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAudioTimeInt(cursor.getInt(offset + 3));
        entity.setAudioTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Copies the new row id into the entity so later calls by key work.
     */
    @Override
    protected final Long updateKeyAfterInsert(AudioInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AudioInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Entity must be non-null here, unlike getKey.
     */
    @Override    
    public boolean hasKey(AudioInfoEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True, so the generated key is written back after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
