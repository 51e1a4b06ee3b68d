/*
 * Drives the logged-in main screen through its bottom tab bar under Robolectric, with ApiServer
 * answering the app's requests. Each test logs in its own mobile number via logIn, which leaves
 * MainActivity on screen. It then taps bar children by index, posts unread events on the default
 * EventBus or steps through the first-run guide. shown and texts turn the screen into the visible
 * page's class and the visible strings that the assertions compare.
 */
package com.ixvevel.chuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.funplay.FunPlayFragment;
import com.ixvevel.chuji.ui.hichat.HiChatFragment;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.chuji.ui.message.MessageFragment;
import com.ixvevel.chuji.ui.my.MyAnchorFragment;
import com.ixvevel.chuji.ui.my.MyNormalFragment;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.samluys.tablib.QFBottomTabLayout;
import com.tencent.qcloud.uikit.common.UnReadEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The five main tabs, their bar and badge; the one-time guide over the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // The server reference is taken before AppHost.newProcess and is used to edit user records
        // and read logged requests.
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void eachTabShowsItsFragmentAndTheBarClearsOnTheVideoTab() {
        Activity main = logIn("13900000001");
        QFBottomTabLayout bar = main.findViewById(R.id.qf_bottom_tab);
        Class<?>[] pages = {HiChatFragment.class, FunPlayFragment.class, TouchVideoFragment.class, MessageFragment.class, MyNormalFragment.class};
        for (int tab : new int[]{0, 1, 2, 3, 4}) {
            bar.getChildAt(tab).performClick();
            AppHost.idle(1000);
            assertEquals(pages[tab], shown(main).getClass());
            int colour = ((ColorDrawable) bar.getBackground()).getColor();
            // Only index 2 expects a transparent bar; tabs 0, 1, 3 and 4 expect the color_tab
            // resource.
            assertEquals(tab == 2 ? Color.TRANSPARENT : ContextCompat.getColor(main, R.color.color_tab), colour);
        }
        assertFalse(ShadowToast.showedToast("加载数据失败，请稍后再试")); // every tab's requests were answered
    }

    @Test
    public void myTabFollowsTheUserTypeAndRefreshesOnTap() {
        Activity main = logIn("13900000002");
        QFBottomTabLayout bar = main.findViewById(R.id.qf_bottom_tab);
        bar.getChildAt(4).performClick();
        AppHost.idle(1000);
        assertEquals(MyNormalFragment.class, shown(main).getClass());
        // Waiting for the placeholder name first makes sure the changed nickname arrives with the
        // second tap, not with the page's own first load.
        AppHost.until(() -> AppHost.texts(main).contains("用户0002")); // the loads of showing the page have answered
        server.user("13900000002").put("nickname", "小明");
        bar.getChildAt(4).performClick();
        AppHost.until(() -> AppHost.texts(main).contains("小明"));

        server.user("13900000002").put("usertype", 2); // approved as a Big V
        // A fresh login is what makes the app read the changed user type.
        Activity again = logIn("13900000002");
        ((QFBottomTabLayout) again.findViewById(R.id.qf_bottom_tab)).getChildAt(4).performClick();
        AppHost.idle(1000);
        assertEquals(MyAnchorFragment.class, shown(again).getClass());
    }

    @Test
    public void badgeOnMessagesFollowsTheTotalUnreadCount() {
        Activity main = logIn("13900000003");
        View messages = ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(3);
        // An empty conversation id carries the total unread count, so the badge reads 3.
        EventBus.getDefault().post(new UnReadEvent("", 3));
        assertEquals(List.of("消息", "3"), texts(messages));
        EventBus.getDefault().post(new UnReadEvent("20001", 5)); // one conversation's count
        // A single conversation's count does not change the badge, which keeps the total.
        assertEquals(List.of("消息", "3"), texts(messages));
        EventBus.getDefault().post(new UnReadEvent("", 0));
        // At a total of 0 the badge is no longer collected, which leaves only the label.
        assertEquals(List.of("消息"), texts(messages));
    }

    @Test
    public void guideShowsOnceOverTheTabBar() {
        Activity main = logIn("13900000004");
        AppHost.until(() -> AppHost.texts(main).contains("左右滑动切换主播")); // 推荐 has loaded its adverts
        AppHost.find(main, "下一步").performClick();
        assertTrue(AppHost.texts(main).contains("点击头像进入主页"));
        AppHost.find(main, "下一步").performClick();
        assertTrue(AppHost.texts(main).contains("点击发起语音聊天")); // no advert row: the list spot guide
        AppHost.find(main, "跳过").performClick();
        assertFalse(AppHost.texts(main).contains("跳过"));

        int loads = server.requests().size();
        Activity again = AppHost.launch(MainActivity.class, new Intent());
        // Only requests logged after index loads count. The guide check therefore runs after the
        // relaunched screen has fetched its home list, not before anything has loaded.
        AppHost.until(() -> server.requests().subList(loads, server.requests().size()).contains("anchorlist/hichatList"));
        assertFalse(AppHost.texts(again).contains("跳过"));
    }

    private static Activity logIn(String mobile) {
        // Drains every queued started intent, such as the permission screen, so AppHost.next
        // returns the MainActivity this login starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the last screen started (Hi聊 asks for the location permission) is left behind
        }
        AppHost.logIn(mobile);
        Activity main = AppHost.next();
        assertEquals(MainActivity.class, main.getClass());
        AppHost.idle(1000);
        return main;
    }

    /** The tab page on show in MainFragment's content. */
    private static Fragment shown(Activity main) {
        Fragment mainFragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        Fragment shown = null;
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                // Fails on a second visible page. A return therefore means one page was visible,
                // or none, in which case null is returned.
                assertEquals(null, shown);
                shown = page;
            }
        }
        return shown;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires each ancestor to be visible, so a badge inside a hidden parent is
        // left out; empty texts are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in order, so the tab label comes before its badge.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
