/*
 * Checks how the logged-in user survives restarts in the local database. UserSession.saveUserInfo
 * writes a UserInfoEntity and AppHost.newProcess is called as a new start; UserInfoUtils must then
 * report the login state, uid, token and nickname from the stored row. A uid of 0 counts as not
 * logged in, and deleting the user data logs out, still after a restart. A file written with an
 * older table layout at version 3 must still yield its user after DbCore.init and a restart.
 */
package com.ixvevel.chuji.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.module_base.db.DbCore;
import com.ixvevel.module_base.db.DbUtil;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user kept in greenDAO's table on Robolectric's SQLite, as the app stores and reads it. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Before
    public void setUp() {
        AppHost.newProcess();
    }

    @Test
    public void savedUserIsLoggedInOnTheNextStartUntilDeleted() {
        UserSession.saveUserInfo(user(10001, "tok1", "Ann"));
        UserSession.saveUserInfo(user(10001, "tok2", "Bea")); // the same uid again: its row is updated
        AppHost.newProcess();

        // Saving uid 10001 twice must leave one row, holding the second token and nickname.
        assertEquals(1, DbUtil.getUserLoginEntityHelper().queryBuilder().count());
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals(10001, UserInfoUtils.getInstance().getUid());
        assertEquals("tok2", UserInfoUtils.getInstance().getToken());
        assertEquals("Bea", UserInfoUtils.getInstance().getNickname());

        // After deleterUserData the token reads as the empty string, not null, and the logout
        // still holds after a restart.
        UserInfoUtils.getInstance().deleterUserData();
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertEquals("", UserInfoUtils.getInstance().getToken());
        AppHost.newProcess();
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void rowWithoutUidIsNoLogin() {
        UserSession.saveUserInfo(user(0, "tok", "Guest"));
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertEquals("", UserInfoUtils.getInstance().getToken());
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The SQLite file is written by hand at the app's database path as chuji.db, with only Id,
        // uid, token and nickname columns, before the app opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("chuji.db"), null);
        old.execSQL("DROP TABLE IF EXISTS \"UserInfo\"");
        old.execSQL("CREATE TABLE \"UserInfo\" (\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"uid\" INTEGER NOT NULL, "
                + "\"token\" TEXT, \"nickname\" TEXT)");
        old.execSQL("INSERT INTO \"UserInfo\" (\"uid\", \"token\", \"nickname\") VALUES (?, ?, ?)",
                new Object[]{10002, "tok", "Cai"});
        // The file is stamped with version 3, and the app that opens it next must keep the Cai
        // row.
        old.setVersion(3);
        old.close();

        DbCore.init(app); // the next start opens the older file
        AppHost.newProcess();

        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertEquals(10002, UserInfoUtils.getInstance().getUid());
        assertEquals("tok", UserInfoUtils.getInstance().getToken());
        assertEquals("Cai", UserInfoUtils.getInstance().getNickname());
    }

    /**
     * Fills only uid, token and nickname; every other field keeps the entity's defaults.
     */
    private static UserInfoEntity user(int uid, String token, String nickname) {
        UserInfoEntity user = new UserInfoEntity();
        user.setUid(uid);
        user.setToken(token);
        user.setNickname(nickname);
        return user;
    }
}
