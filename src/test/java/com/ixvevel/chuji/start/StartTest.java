/*
 * Launches StartActivity under Robolectric and checks where each launch routes and after how long.
 * The launcher intent shows the splash fragment, then routes to the guide (START_TWO) on a first
 * run, or otherwise to main or login; START_TWO and START_THREE open the guide and the advert
 * directly. Tests move the clock with AppHost.idle and look at routing by peeking the next started
 * intent. A null right before a short idle, followed by an intent right after it, pins the exact
 * delay.
 */
package com.ixvevel.chuji.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.chuji.ui.start.GuideFragment;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.start.StartFragment;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/** Launch and route, first-run guide, advert page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void firstStartShowsSplashStoresSettingsThenGuide() {
        StartActivity splash = AppHost.launch(StartActivity.class, launcher());
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof StartFragment);
        // Once the start screen has stored the settings, the splash delay begins.
        AppHost.until(() -> AppConfig.getAppInit() != null);
        // 1400 ms with nothing started, then 100 ms more with the guide's intent queued, brackets
        // when the splash routes.
        AppHost.idle(1400);
        assertNull(nextStarted());
        AppHost.idle(100);
        // nextStarted only peeks, so the intent stays queued for AppHost.next below.
        assertEquals(StartActivity.START_TWO, nextStarted().getIntExtra(StartActivity.TYPE, 0));
        assertTrue(splash.isFinishing());
        StartActivity guide = (StartActivity) AppHost.next();
        assertTrue(guide.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof GuideFragment);
    }

    @Test
    public void loggedInUserIsRefreshedFromServerLoggedInToImAndLandsOnMain() {
        SpUtils.getInstance().put("IsFirstStart", false);
        loggedInBefore("13800000401");
        server.user("13800000401").put("nickname", "新昵称"); // changed on the server since the last start
        StartActivity splash = AppHost.launch(StartActivity.class, launcher());
        // The start screen fetches the user again and stores it; the new nickname shows that this
        // refresh ran.
        AppHost.until(() -> "新昵称".equals(UserInfoUtils.getInstance().getUserDataEntity().getNickname()));
        // The IM login user is the server uid as a string.
        assertEquals(String.valueOf(server.user("13800000401").uid()), TIMManager.getInstance().getLoginUser());
        AppHost.idle(1500);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notLoggedInLandsOnLogin() {
        SpUtils.getInstance().put("IsFirstStart", false);
        StartActivity splash = AppHost.launch(StartActivity.class, launcher());
        AppHost.idle(1500);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherTappedWhileTheAppRunsClosesAtOnce() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher());
        // An instance that is not task root stands for a launcher tap on a running app; it
        // finishes during setup without adding a fragment or routing anywhere.
        shadowOf(controller.get()).setIsTaskRoot(false);
        StartActivity again = controller.setup().get();
        assertTrue(again.isFinishing());
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        AppHost.idle(1500);
        assertNull(nextStarted());
    }

    @Test
    public void guideButtonShowsOnLastPageOnlyAndOpensLoginForGood() {
        StartActivity guide = AppHost.launch(StartActivity.class, type(StartActivity.START_TWO));
        ViewPager pager = guide.findViewById(R.id.vp_content);
        View next = guide.findViewById(R.id.btn_next);
        // Four guide pages, with index 3 the last; the button starts hidden.
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(next.isShown());
        pager.setCurrentItem(3);
        // Each 1000 ms idle lets the page change settle before visibility is read.
        AppHost.idle(1000);
        assertTrue(next.isShown());
        pager.setCurrentItem(2);
        AppHost.idle(1000);
        assertFalse(next.isShown());
        pager.setCurrentItem(3);
        AppHost.idle(1000);
        next.performClick();
        // IsFirstStart is read with default true, so false means the guide stored it.
        assertFalse(SpUtils.getInstance().get("IsFirstStart", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void advertCountsDownAndSkipOpensLogin() {
        StartActivity advert = AppHost.launch(StartActivity.class, type(StartActivity.START_THREE));
        Button skip = advert.findViewById(R.id.btn_jump);
        // The countdown starts at 3 and drops by one per second of idle time.
        assertEquals("3 跳过", skip.getText().toString());
        AppHost.idle(1000);
        assertEquals("2 跳过", skip.getText().toString());
        skip.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(advert.isFinishing());
        // The login intent is popped, so the later peek sees only what the countdown might still
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppHost.idle(3000);
        assertNull(nextStarted()); // the countdown was stopped: no second screen
    }

    @Test
    public void advertOpensMainForLoggedInUserWhenCountdownEnds() {
        loggedInBefore("13800000402");
        AppHost.launch(StartActivity.class, type(StartActivity.START_THREE));
        // 3900 ms with nothing started and 4000 ms with MainActivity bracket when the countdown
        // ends.
        AppHost.idle(3900);
        assertNull(nextStarted());
        AppHost.idle(100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Logs in through the login screens; then the app starts anew. */
    private static void loggedInBefore(String mobile) {
        AppHost.logIn(mobile);
        // Pops the intent the login left, so later peeks see only what the next launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A new process follows, so the next launch finds the user only through what the login
        // stored.
        AppHost.newProcess();
    }

    private static Intent launcher() {
        // Same action and category as the home-screen icon's intent.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Intent type(int type) {
        // Explicit intent carrying the mode extra, opening the guide or the advert directly.
        return new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra(StartActivity.TYPE, type);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
