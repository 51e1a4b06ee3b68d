/*
 * Maps UserInfoEntity objects to rows of the SQLite table UserInfo through greenDAO's AbstractDao,
 * with the nullable Long Id as primary key. The Properties ordinals fix one column order that
 * createTable, both bindValues overloads and both readEntity methods share: writing binds entity
 * fields at ordinal + 1, and reading takes them from cursor column offset + ordinal. int fields
 * are stored as INTEGER NOT NULL and String fields as nullable TEXT. When a row is inserted
 * without an Id, the row id SQLite assigns is written back to the entity through
 * updateKeyAfterInsert.
 */
package com.ixvevel.module_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvevel.module_base.db.model.UserInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * Binds the entity type to a Long key, so readKey, getKey and updateKeyAfterInsert all deal in the
 * Id column's value.
 */
public class UserInfoEntityDao extends AbstractDao<UserInfoEntity, Long> {

    /**
     * Matches the table name quoted in createTable and dropTable; changing one without the other
     * points queries at a different table.
     */
    public static final String TABLENAME = "UserInfo";

    /**
     * Properties of entity UserInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, property name, primary-key flag, SQL column name);
         * the ordinal is the position used both in the CREATE statement and in cursor reads, so
         * reordering entries without reordering those methods misreads columns.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        /**
         * Property name and column name can differ, so queries must use the last argument:
         * expires_in lives in column expiresIn, and level_text in levelText.
         */
        public final static Property Expires_in = new Property(1, int.class, "expires_in", false, "expiresIn");
        public final static Property Uid = new Property(2, int.class, "uid", false, "uid");
        public final static Property Age = new Property(3, int.class, "age", false, "age");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "mobile");
        public final static Property Vipflag = new Property(5, int.class, "vipflag", false, "vipflag");
        public final static Property Createtime = new Property(6, int.class, "createtime", false, "createtime");
        public final static Property Usertype = new Property(7, int.class, "usertype", false, "usertype");
        public final static Property Avatar = new Property(8, String.class, "avatar", false, "avatar");
        public final static Property Level_text = new Property(9, String.class, "level_text", false, "levelText");
        public final static Property Token = new Property(10, String.class, "token", false, "token");
        public final static Property Expiretime = new Property(11, int.class, "expiretime", false, "expiretime");
        public final static Property Nickname = new Property(12, String.class, "nickname", false, "nickname");
        public final static Property Gender = new Property(13, int.class, "gender", false, "gender");
        public final static Property Birth = new Property(14, String.class, "birth", false, "birth");
        public final static Property Diamonds = new Property(15, String.class, "diamonds", false, "diamonds");
        public final static Property Charms = new Property(16, String.class, "charms", false, "charms");
        public final static Property Vipdays = new Property(17, int.class, "vipdays", false, "vipdays");
        public final static Property Totalmoney = new Property(18, String.class, "totalmoney", false, "totalmoney");
        public final static Property Fansnum = new Property(19, String.class, "fansnum", false, "fansnum");
        public final static Property Focusnum = new Property(20, String.class, "focusnum", false, "focusnum");
        public final static Property UserSign = new Property(21, String.class, "userSign", false, "userSign");
        public final static Property Realavatar = new Property(22, String.class, "realavatar", false, "realavatar");
        public final static Property Main_cover_img = new Property(23, String.class, "main_cover_img", false, "mainCoverImg");
        public final static Property Diamonds_text = new Property(24, String.class, "diamonds_text", false, "diamondsText");
        public final static Property TotalmoneyText = new Property(25, String.class, "totalmoneyText", false, "totalmoneyText");
        public final static Property Charms_text = new Property(26, String.class, "charms_text", false, "charmsText");
        public final static Property Charmslevel_text = new Property(27, String.class, "charmslevel_text", false, "charmslevelText");
        public final static Property Applystatus = new Property(28, int.class, "applystatus", false, "applystatus");
        public final static Property Disturbstatus = new Property(29, int.class, "disturbstatus", false, "disturbstatus");
    }


    /**
     * Builds the DAO without a session, for use when no DaoSession is involved.
     */
    public UserInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public UserInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order 0 to 29; each Java int becomes INTEGER NOT NULL and
        // each String becomes TEXT that accepts NULL. The Id column is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a NULL Id on insert makes SQLite pick a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"UserInfo\" (" +
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"expiresIn\" INTEGER NOT NULL ," + // 1: expires_in
                "\"uid\" INTEGER NOT NULL ," + // 2: uid
                "\"age\" INTEGER NOT NULL ," + // 3: age
                "\"mobile\" TEXT," + // 4: mobile
                "\"vipflag\" INTEGER NOT NULL ," + // 5: vipflag
                "\"createtime\" INTEGER NOT NULL ," + // 6: createtime
                "\"usertype\" INTEGER NOT NULL ," + // 7: usertype
                "\"avatar\" TEXT," + // 8: avatar
                "\"levelText\" TEXT," + // 9: level_text
                "\"token\" TEXT," + // 10: token
                "\"expiretime\" INTEGER NOT NULL ," + // 11: expiretime
                "\"nickname\" TEXT," + // 12: nickname
                "\"gender\" INTEGER NOT NULL ," + // 13: gender
                "\"birth\" TEXT," + // 14: birth
                "\"diamonds\" TEXT," + // 15: diamonds
                "\"charms\" TEXT," + // 16: charms
                "\"vipdays\" INTEGER NOT NULL ," + // 17: vipdays
                "\"totalmoney\" TEXT," + // 18: totalmoney
                "\"fansnum\" TEXT," + // 19: fansnum
                "\"focusnum\" TEXT," + // 20: focusnum
                "\"userSign\" TEXT," + // 21: userSign
                "\"realavatar\" TEXT," + // 22: realavatar
                "\"mainCoverImg\" TEXT," + // 23: main_cover_img
                "\"diamondsText\" TEXT," + // 24: diamonds_text
                "\"totalmoneyText\" TEXT," + // 25: totalmoneyText
                "\"charmsText\" TEXT," + // 26: charms_text
                "\"charmslevelText\" TEXT," + // 27: charmslevel_text
                "\"applystatus\" INTEGER NOT NULL ," + // 28: applystatus
                "\"disturbstatus\" INTEGER NOT NULL );"); // 29: disturbstatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from SQLite instead of
        // passing silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity, binding each field at its ordinal + 1
     * because statement parameters are 1-based.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoEntity entity) {
        // A prepared statement can be reused across entities, so old bindings are cleared first;
        // otherwise a field skipped for being null here would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // A null Id is left unbound and so goes in as NULL, which lets the AUTOINCREMENT key
        // assign the next row id.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Ordinal 1 binds at parameter 2, and uid with ordinal 2 at parameter 3; int fields cannot
        // be null, so they are bound without a check.
        stmt.bindLong(2, entity.getExpires_in());
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getAge());

        // Null strings are skipped rather than bound, which leaves the parameter NULL after
        // clearBindings; the TEXT columns accept that.
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getVipflag());
        stmt.bindLong(7, entity.getCreatetime());
        stmt.bindLong(8, entity.getUsertype());

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }

        String level_text = entity.getLevel_text();
        if (level_text != null) {
            stmt.bindString(10, level_text);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
        stmt.bindLong(12, entity.getExpiretime());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(13, nickname);
        }
        stmt.bindLong(14, entity.getGender());

        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(15, birth);
        }

        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(16, diamonds);
        }

        String charms = entity.getCharms();
        if (charms != null) {
            stmt.bindString(17, charms);
        }
        stmt.bindLong(18, entity.getVipdays());

        String totalmoney = entity.getTotalmoney();
        if (totalmoney != null) {
            stmt.bindString(19, totalmoney);
        }

        String fansnum = entity.getFansnum();
        if (fansnum != null) {
            stmt.bindString(20, fansnum);
        }

        String focusnum = entity.getFocusnum();
        if (focusnum != null) {
            stmt.bindString(21, focusnum);
        }

        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(22, userSign);
        }

        String realavatar = entity.getRealavatar();
        if (realavatar != null) {
            stmt.bindString(23, realavatar);
        }

        String main_cover_img = entity.getMain_cover_img();
        if (main_cover_img != null) {
            stmt.bindString(24, main_cover_img);
        }

        String diamonds_text = entity.getDiamonds_text();
        if (diamonds_text != null) {
            stmt.bindString(25, diamonds_text);
        }

        String totalmoneyText = entity.getTotalmoneyText();
        if (totalmoneyText != null) {
            stmt.bindString(26, totalmoneyText);
        }

        String charms_text = entity.getCharms_text();
        if (charms_text != null) {
            stmt.bindString(27, charms_text);
        }

        String charmslevel_text = entity.getCharmslevel_text();
        if (charmslevel_text != null) {
            stmt.bindString(28, charmslevel_text);
        }
        // The last two int fields fill parameters 29 and 30, giving 30 parameters in all for the
        // 30 columns.
        stmt.bindLong(29, entity.getApplystatus());
        stmt.bindLong(30, entity.getDisturbstatus());
    }

    /**
     * Same mapping as the DatabaseStatement overload, applied to Android's SQLiteStatement; any
     * change to the column order has to be made in both so they bind the same parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        // Clears old bindings for the same reason as in the other overload, so skipped null fields
        // end up NULL.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getExpires_in());
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getAge());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getVipflag());
        stmt.bindLong(7, entity.getCreatetime());
        stmt.bindLong(8, entity.getUsertype());

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }

        String level_text = entity.getLevel_text();
        if (level_text != null) {
            stmt.bindString(10, level_text);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
        stmt.bindLong(12, entity.getExpiretime());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(13, nickname);
        }
        stmt.bindLong(14, entity.getGender());

        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(15, birth);
        }

        String diamonds = entity.getDiamonds();
        if (diamonds != null) {
            stmt.bindString(16, diamonds);
        }

        String charms = entity.getCharms();
        if (charms != null) {
            stmt.bindString(17, charms);
        }
        stmt.bindLong(18, entity.getVipdays());

        String totalmoney = entity.getTotalmoney();
        if (totalmoney != null) {
            stmt.bindString(19, totalmoney);
        }

        String fansnum = entity.getFansnum();
        if (fansnum != null) {
            stmt.bindString(20, fansnum);
        }

        String focusnum = entity.getFocusnum();
        if (focusnum != null) {
            stmt.bindString(21, focusnum);
        }

        String userSign = entity.getUserSign();
        if (userSign != null) {
            stmt.bindString(22, userSign);
        }

        String realavatar = entity.getRealavatar();
        if (realavatar != null) {
            stmt.bindString(23, realavatar);
        }

        String main_cover_img = entity.getMain_cover_img();
        if (main_cover_img != null) {
            stmt.bindString(24, main_cover_img);
        }

        String diamonds_text = entity.getDiamonds_text();
        if (diamonds_text != null) {
            stmt.bindString(25, diamonds_text);
        }

        String totalmoneyText = entity.getTotalmoneyText();
        if (totalmoneyText != null) {
            stmt.bindString(26, totalmoneyText);
        }

        String charms_text = entity.getCharms_text();
        if (charms_text != null) {
            stmt.bindString(27, charms_text);
        }

        String charmslevel_text = entity.getCharmslevel_text();
        if (charmslevel_text != null) {
            stmt.bindString(28, charmslevel_text);
        }
        stmt.bindLong(29, entity.getApplystatus());
        stmt.bindLong(30, entity.getDisturbstatus());
    }

    /**
     * Reads only the Id column at the given offset, returning null when it holds SQL NULL instead
     * of letting getLong yield 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the UserInfoEntity constructor's parameter order, each read at
        // offset + ordinal; with offset 5, for example, uid comes from cursor column 7 and
        // disturbstatus from column 34. String columns and Id become null when the cell is NULL,
        // while int columns go straight through getInt.
        UserInfoEntity entity = new UserInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.getInt(offset + 1), // expires_in
                cursor.getInt(offset + 2), // uid
                cursor.getInt(offset + 3), // age
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
                cursor.getInt(offset + 5), // vipflag
                cursor.getInt(offset + 6), // createtime
                cursor.getInt(offset + 7), // usertype
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // avatar
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // level_text
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // token
                cursor.getInt(offset + 11), // expiretime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nickname
                cursor.getInt(offset + 13), // gender
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // birth
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // diamonds
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // charms
                cursor.getInt(offset + 17), // vipdays
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // totalmoney
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fansnum
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // focusnum
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userSign
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // realavatar
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // main_cover_img
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // diamonds_text
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // totalmoneyText
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // charms_text
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // charmslevel_text
                cursor.getInt(offset + 28), // applystatus
                cursor.getInt(offset + 29) // disturbstatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row instead of creating a
        // new object, with the same offset + ordinal positions and NULL handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpires_in(cursor.getInt(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVipflag(cursor.getInt(offset + 5));
        entity.setCreatetime(cursor.getInt(offset + 6));
        entity.setUsertype(cursor.getInt(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLevel_text(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExpiretime(cursor.getInt(offset + 11));
        entity.setNickname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGender(cursor.getInt(offset + 13));
        entity.setBirth(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDiamonds(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCharms(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVipdays(cursor.getInt(offset + 17));
        entity.setTotalmoney(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFansnum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFocusnum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserSign(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRealavatar(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMain_cover_img(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDiamonds_text(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTotalmoneyText(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCharms_text(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCharmslevel_text(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApplystatus(cursor.getInt(offset + 28));
        entity.setDisturbstatus(cursor.getInt(offset + 29));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        // Stores the row id returned by the insert as the entity's Id and also returns it as the
        // key, so the object in memory matches its row after insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserInfoEntity entity) {
        // Returns null for a null entity and otherwise the Id, which is itself null for an entity
        // that has never been inserted.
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
    public boolean hasKey(UserInfoEntity entity) {
        // An entity counts as keyed only when its Id is non-null; it reads getId directly, so the
        // entity must not be null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable objects whose fields this DAO may overwrite, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
