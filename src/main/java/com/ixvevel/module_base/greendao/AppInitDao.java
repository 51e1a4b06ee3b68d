/*
 * Maps AppInit objects to and from the SQLite table AppInit through greenDAO's AbstractDao, keyed
 * by a nullable Long Id. Properties fixes each field's ordinal and column name, and createTable
 * lays the columns out in that same order. bindValues writes an entity into a statement at
 * parameter index ordinal + 1, and the readEntity methods read it back from a cursor at offset +
 * ordinal. The schema, the Properties ordinals, both bindValues overloads, both readEntity methods
 * and the AppInit constructor argument order must change together, because every step addresses
 * columns by position. After an insert, updateKeyAfterInsert copies the new row id back into the
 * entity.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.AppInit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Only AbstractDao hooks are overridden here; queries, inserts, updates and deletes come from the
 * base class, which calls these hooks using the positional layout described by Properties.
 */
public class AppInitDao extends AbstractDao<AppInit, Long> {

    /**
     * Same table name that createTable and dropTable quote, so renaming the table means changing
     * all three places.
     */
    public static final String TABLENAME = "AppInit";

    /**
     * Properties of entity AppInit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor offset used in readEntity, and the statement parameter index
         * is ordinal + 1, so Id at ordinal 0 binds to parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        /**
         * Column names are camelCase while field names keep underscores, e.g. voice_price_default
         * is stored in column voicePriceDefault, and query conditions built from these constants
         * use the column name. The two price defaults are primitive int, which matches their NOT
         * NULL columns.
         */
        public final static Property Voice_price_default = new Property(1, int.class, "voice_price_default", false, "voicePriceDefault");
        public final static Property Video_price_default = new Property(2, int.class, "video_price_default", false, "videoPriceDefault");
        public final static Property Top_url = new Property(3, String.class, "top_url", false, "topUrl");
        public final static Property Near_url = new Property(4, String.class, "near_url", false, "nearUrl");
        public final static Property Share_url = new Property(5, String.class, "share_url", false, "shareUrl");
        public final static Property Vulgar_tycoon_url = new Property(6, String.class, "vulgar_tycoon_url", false, "vulgarTycoonUrl");
        public final static Property My_charms = new Property(7, String.class, "my_charms", false, "myCharms");
        public final static Property My_points = new Property(8, String.class, "my_points", false, "myPoints");
        public final static Property Privacy_agreement = new Property(9, String.class, "privacy_agreement", false, "privacyAgreement");
        public final static Property Recharge_agreement = new Property(10, String.class, "recharge_agreement", false, "rechargeAgreement");
        public final static Property User_agreement = new Property(11, String.class, "user_agreement", false, "userAgreement");
        public final static Property Anchor_agreement = new Property(12, String.class, "anchor_agreement", false, "anchorAgreement");
        public final static Property H5_login = new Property(13, String.class, "h5_login", false, "h5login");
        public final static Property Customer_service_uid = new Property(14, String.class, "customer_service_uid", false, "customerServiceUid");
        public final static Property System_message_uid = new Property(15, String.class, "system_message_uid", false, "systemMessageUid");
        public final static Property Appname = new Property(16, String.class, "appname", false, "appName");
        public final static Property Packagename = new Property(17, String.class, "packagename", false, "packageName");
        public final static Property Propaganda = new Property(18, String.class, "propaganda", false, "propaganda");
        public final static Property Company = new Property(19, String.class, "company", false, "company");
        public final static Property Aboutus = new Property(20, String.class, "aboutus", false, "aboutus");
        public final static Property Logoimage_text = new Property(21, String.class, "logoimage_text", false, "logoimageText");

        /**
         * These two prices are strings stored in nullable TEXT columns at ordinals 22 and 23,
         * separate from the integer defaults at ordinals 1 and 2.
         */
        public final static Property VoicePrice = new Property(22, String.class, "voicePrice", false, "voicePrice");
        public final static Property VideoPrice = new Property(23, String.class, "videoPrice", false, "videoPrice");



    }


    public AppInitDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor but also hands the DaoSession to the base class.
     */
    public AppInitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "AppInit" (...), so
        // a repeated call does nothing; with false a repeated call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals: Id comes first as INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted without an Id gets a fresh rowid that SQLite never
        // reuses. It is followed by the two NOT NULL integers and then 21 nullable TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"AppInit\" (" + //
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"voicePriceDefault\" INTEGER NOT NULL ," + // 1: voice_price_default
                "\"videoPriceDefault\" INTEGER NOT NULL ," + // 2: video_price_default
                "\"topUrl\" TEXT," + // 3: top_url
                "\"nearUrl\" TEXT," + // 4: near_url
                "\"shareUrl\" TEXT," + // 5: share_url
                "\"vulgarTycoonUrl\" TEXT," + // 6: vulgar_tycoon_url
                "\"myCharms\" TEXT," + // 7: myCharms
                "\"myPoints\" TEXT," + // 8: myPoints
                "\"privacyAgreement\" TEXT," + // 9: privacyAgreement
                "\"rechargeAgreement\" TEXT," + // 10: rechargeAgreement
                "\"userAgreement\" TEXT," + // 11: userAgreement
                "\"anchorAgreement\" TEXT," + // 12: anchorAgreement
                "\"h5login\" TEXT," + // 13: h5login
                "\"customerServiceUid\" TEXT," + // 14: customerServiceUid
                "\"systemMessageUid\" TEXT," + // 15: systemMessageUid
                "\"appName\" TEXT," + // 16: appname
                "\"packageName\" TEXT," + // 17: packagename
                "\"propaganda\" TEXT," + // 18: propaganda
                "\"company\" TEXT," + // 19: company
                "\"aboutus\" TEXT," + // 20: aboutus
                "\"logoimageText\" TEXT," + // 21: logoimage_text
                "\"voicePrice\" TEXT," + // 22: voicePrice
                "\"videoPrice\" TEXT);"); // 23: videoPrice
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "AppInit", which does nothing when the table
        // is absent; false makes a missing table an error. Either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppInit\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInit entity) {
        // The base class may reuse this statement, and clearing resets every parameter to NULL. A
        // field that is null here and skipped below is therefore written as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null Id stays unbound, so the Id column receives NULL and SQLite assigns the next
        // rowid on insert; a set Id is written as given.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // The primitive ints are always bound because they cannot be null and their columns are
        // NOT NULL; a default of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getVoice_price_default());
        stmt.bindLong(3, entity.getVideo_price_default());
 
        // Each String below is bound at parameter ordinal + 1 only when non-null, e.g. top_url at
        // ordinal 3 goes to parameter 4 and videoPrice at ordinal 23 goes to parameter 24.
        String top_url = entity.getTop_url();
        if (top_url != null) {
            stmt.bindString(4, top_url);
        }
 
        String near_url = entity.getNear_url();
        if (near_url != null) {
            stmt.bindString(5, near_url);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(6, share_url);
        }
 
        String vulgar_tycoon_url = entity.getVulgar_tycoon_url();
        if (vulgar_tycoon_url != null) {
            stmt.bindString(7, vulgar_tycoon_url);
        }
 
        String my_charms = entity.getMy_charms();
        if (my_charms != null) {
            stmt.bindString(8, my_charms);
        }
 
        String my_points = entity.getMy_points();
        if (my_points != null) {
            stmt.bindString(9, my_points);
        }
 
        String privacy_agreement = entity.getPrivacy_agreement();
        if (privacy_agreement != null) {
            stmt.bindString(10, privacy_agreement);
        }
 
        String recharge_agreement = entity.getRecharge_agreement();
        if (recharge_agreement != null) {
            stmt.bindString(11, recharge_agreement);
        }
 
        String user_agreement = entity.getUser_agreement();
        if (user_agreement != null) {
            stmt.bindString(12, user_agreement);
        }
 
        String anchor_agreement = entity.getAnchor_agreement();
        if (anchor_agreement != null) {
            stmt.bindString(13, anchor_agreement);
        }
 
        String h5login = entity.getH5_login();
        if (h5login != null) {
            stmt.bindString(14, h5login);
        }
 
        String customer_service_uid = entity.getCustomer_service_uid();
        if (customer_service_uid != null) {
            stmt.bindString(15, customer_service_uid);
        }
 
        String system_message_uid = entity.getSystem_message_uid();
        if (system_message_uid != null) {
            stmt.bindString(16, system_message_uid);
        }
 
        String appName = entity.getAppname();
        if (appName != null) {
            stmt.bindString(17, appName);
        }
 
        String packageName = entity.getPackagename();
        if (packageName != null) {
            stmt.bindString(18, packageName);
        }
 
        String propaganda = entity.getPropaganda();
        if (propaganda != null) {
            stmt.bindString(19, propaganda);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(20, company);
        }
 
        String aboutus = entity.getAboutus();
        if (aboutus != null) {
            stmt.bindString(21, aboutus);
        }
 
        String logoimage_text = entity.getLogoimage_text();
        if (logoimage_text != null) {
            stmt.bindString(22, logoimage_text);
        }

        String voicePrice = entity.getVoicePrice();
        if (voicePrice != null) {
            stmt.bindString(23, voicePrice);
        }

        String videoPrice = entity.getVideoPrice();
        if (videoPrice != null) {
            stmt.bindString(24, videoPrice);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInit entity) {
        // Same binding as the DatabaseStatement overload but for Android's SQLiteStatement. Any
        // column change must be made in both overloads, or entities saved through one path would
        // be stored differently from those saved through the other.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // As above, the two int columns are bound unconditionally, since they are NOT NULL in the
        // schema.
        stmt.bindLong(2, entity.getVoice_price_default());
        stmt.bindLong(3, entity.getVideo_price_default());
 
        String top_url = entity.getTop_url();
        if (top_url != null) {
            stmt.bindString(4, top_url);
        }
 
        String near_url = entity.getNear_url();
        if (near_url != null) {
            stmt.bindString(5, near_url);
        }
 
        String share_url = entity.getShare_url();
        if (share_url != null) {
            stmt.bindString(6, share_url);
        }
 
        String vulgar_tycoon_url = entity.getVulgar_tycoon_url();
        if (vulgar_tycoon_url != null) {
            stmt.bindString(7, vulgar_tycoon_url);
        }
 
        String my_charms = entity.getMy_charms();
        if (my_charms != null) {
            stmt.bindString(8, my_charms);
        }
 
        String my_points = entity.getMy_points();
        if (my_points != null) {
            stmt.bindString(9, my_points);
        }
 
        String privacy_agreement = entity.getPrivacy_agreement();
        if (privacy_agreement != null) {
            stmt.bindString(10, privacy_agreement);
        }
 
        String recharge_agreement = entity.getRecharge_agreement();
        if (recharge_agreement != null) {
            stmt.bindString(11, recharge_agreement);
        }
 
        String user_agreement = entity.getUser_agreement();
        if (user_agreement != null) {
            stmt.bindString(12, user_agreement);
        }
 
        String anchor_agreement = entity.getAnchor_agreement();
        if (anchor_agreement != null) {
            stmt.bindString(13, anchor_agreement);
        }
 
        String h5login = entity.getH5_login();
        if (h5login != null) {
            stmt.bindString(14, h5login);
        }
 
        String customer_service_uid = entity.getCustomer_service_uid();
        if (customer_service_uid != null) {
            stmt.bindString(15, customer_service_uid);
        }
 
        String system_message_uid = entity.getSystem_message_uid();
        if (system_message_uid != null) {
            stmt.bindString(16, system_message_uid);
        }
 
        String appName = entity.getAppname();
        if (appName != null) {
            stmt.bindString(17, appName);
        }
 
        String packageName = entity.getPackagename();
        if (packageName != null) {
            stmt.bindString(18, packageName);
        }
 
        String propaganda = entity.getPropaganda();
        if (propaganda != null) {
            stmt.bindString(19, propaganda);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(20, company);
        }
 
        String aboutus = entity.getAboutus();
        if (aboutus != null) {
            stmt.bindString(21, aboutus);
        }
 
        String logoimage_text = entity.getLogoimage_text();
        if (logoimage_text != null) {
            stmt.bindString(22, logoimage_text);
        }

        String voicePrice = entity.getVoicePrice();
        if (voicePrice != null) {
            stmt.bindString(23, voicePrice);
        }

        // Parameter 24 is the last of the 24 columns created by createTable; adding a column means
        // extending the indices here, in the other overload and in both readers.
        String videoPrice = entity.getVideoPrice();
        if (videoPrice != null) {
            stmt.bindString(24, videoPrice);
        }
    }

    /**
     * Reads only the primary key from column offset + 0, where offset is the first column of this
     * entity within the cursor row. A NULL Id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInit readEntity(Cursor cursor, int offset) {
        // Passes all 24 columns to the AppInit constructor by position, so the argument order must
        // match that constructor's parameter order. Each nullable column is checked with isNull so
        // that a NULL becomes null; the two int columns are read directly, relying on their NOT
        // NULL constraint.
        AppInit entity = new AppInit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // voice_price_default
            cursor.getInt(offset + 2), // video_price_default
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // top_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // near_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // share_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vulgar_tycoon_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // myCharms
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // myPoints
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // privacyAgreement
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rechargeAgreement
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userAgreement
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // anchorAgreement
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // h5login
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // customerServiceUid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // systemMessageUid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // appName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // packageName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // propaganda
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // company
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // aboutus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // logoimage_text
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voicePrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // videoPrice
        );
        // A new object is built on every call; nothing from an earlier read is reused here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInit entity, int offset) {
        // Fills an existing entity instead of building a new one, reading the same offsets as the
        // constructor path and overwriting every field including the Id, so an object already held
        // in memory can be reloaded from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVoice_price_default(cursor.getInt(offset + 1));
        entity.setVideo_price_default(cursor.getInt(offset + 2));
        entity.setTop_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNear_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShare_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVulgar_tycoon_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMy_charms(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMy_points(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrivacy_agreement(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecharge_agreement(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_agreement(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnchor_agreement(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setH5_login(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomer_service_uid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSystem_message_uid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAppname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPackagename(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPropaganda(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCompany(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAboutus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLogoimage_text(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Same ordinals, 22 and 23, as in the constructor path, so both readers stay consistent
        // with bindValues parameters 23 and 24.
        entity.setVoicePrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVideoPrice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppInit entity, long rowId) {
        // rowId is the value returned by the insert, and because Id is an INTEGER PRIMARY KEY it
        // equals the Id itself. For example, inserting an entity with a null Id when the highest
        // Id ever used is 4 sets the entity's Id to 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInit entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppInit entity) {
        // Unlike getKey, this dereferences entity, so the entity must be non-null; an entity with
        // no Id set reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class these entities can be changed through setters, which
        // the in-place readEntity above relies on.
        return true;
    }
    
}
