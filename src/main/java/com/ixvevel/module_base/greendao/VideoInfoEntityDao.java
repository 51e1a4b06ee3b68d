/*
 * Maps VideoInfoEntity objects to the SQLite table VideoInfo through greenDAO's AbstractDao, keyed
 * by a nullable Long Id. The Properties ordinals set one column order that createTable, both
 * bindValues overloads and both readEntity methods follow: statement parameters are ordinal + 1
 * and cursor columns are offset + ordinal. The two int fields are stored as INTEGER NOT NULL and
 * the four String fields as nullable TEXT, and a row inserted without an Id gets its new row id
 * written back to the entity.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.VideoInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class VideoInfoEntityDao extends AbstractDao<VideoInfoEntity, Long> {

    public static final String TABLENAME = "VideoInfo";

    /**
     * Properties of entity VideoInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        /**
         * Column names here are upper-case and split at word boundaries, so videotimeText is
         * stored as VIDEOTIME_TEXT; query code must use the column name rather than the property
         * name.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Videourl = new Property(2, String.class, "videourl", false, "VIDEOURL");
        public final static Property Videotime = new Property(3, int.class, "videotime", false, "VIDEOTIME");
        public final static Property Videoimage = new Property(4, String.class, "videoimage", false, "VIDEOIMAGE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property VideotimeText = new Property(6, String.class, "videotimeText", false, "VIDEOTIME_TEXT");
    }


    public VideoInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public VideoInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow ordinals 0 to 6; with a NULL Id on insert, INTEGER PRIMARY KEY
        // AUTOINCREMENT lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VideoInfo\" (" +
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"VIDEOURL\" TEXT," + // 2: videourl
                "\"VIDEOTIME\" INTEGER NOT NULL ," + // 3: videotime
                "\"VIDEOIMAGE\" TEXT," + // 4: videoimage
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"VIDEOTIME_TEXT\" TEXT);"); // 6: videotimeText
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VideoInfo\"";
        db.execSQL(sql);
    }

    /**
     * Binds at ordinal + 1: uid goes to parameter 2 and videotimeText to parameter 7. Clearing
     * first means a null Id or null string that is skipped becomes NULL instead of keeping a value
     * from an earlier entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfoEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getUid());

        String videourl = entity.getVideourl();
        if (videourl != null) {
            stmt.bindString(3, videourl);
        }
        stmt.bindLong(4, entity.getVideotime());

        String videoimage = entity.getVideoimage();
        if (videoimage != null) {
            stmt.bindString(5, videoimage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String videotimeText = entity.getVideotimeText();
        if (videotimeText != null) {
            stmt.bindString(7, videotimeText);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * change together if columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfoEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getUid());

        String videourl = entity.getVideourl();
        if (videourl != null) {
            stmt.bindString(3, videourl);
        }
        stmt.bindLong(4, entity.getVideotime());

        String videoimage = entity.getVideoimage();
        if (videoimage != null) {
            stmt.bindString(5, videoimage);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String videotimeText = entity.getVideotimeText();
        if (videotimeText != null) {
            stmt.bindString(7, videotimeText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Id at the offset and keeps SQL NULL as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public VideoInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the VideoInfoEntity constructor order, each read at offset + ordinal;
        // with offset 3, for example, videourl comes from cursor column 5. NULL strings and Id
        // become null.
        VideoInfoEntity entity = new VideoInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.getInt(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videourl
                cursor.getInt(offset + 3), // videotime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoimage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // videotimeText
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VideoInfoEntity entity, int offset) {
        // Refills an existing entity in place using the same positions and NULL rules as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setVideourl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideotime(cursor.getInt(offset + 3));
        entity.setVideoimage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideotimeText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoInfoEntity entity, long rowId) {
        // Writes the inserted row id into the entity's Id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(VideoInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(VideoInfoEntity entity) {
        // Keyed means a non-null Id; the entity itself must not be null here.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
