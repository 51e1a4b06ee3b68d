/*
 * Exercises the "my" tab for plain users and for anchors. This covers profile rows,
 * do-not-disturb, settings, the Big V application while under review, fans, follows, call records
 * and evaluations, including paging and a failed page. myTab logs in and launches Main. It opens
 * the fifth bottom tab, checks that the visible page class matches the account kind, and waits
 * until both user loads have answered before returning. The two row helpers find what a test taps:
 * one climbs from a label to its clickable ancestor, the other reads a view from the page's
 * binding by field name. Tests seed the server, act by clicks or AppHost.tap, wait with until, and
 * check the server's records.
 */
package com.ixvevel.chuji.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.chuji.ui.my.MyAnchorFragment;
import com.ixvevel.chuji.ui.my.MyNormalFragment;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateUserFragment;
import com.ixvevel.chuji.ui.my.setting.blacklist.BlackListFragment;
import com.ixvevel.module_base.base.BaseFragment;
import com.samluys.tablib.QFBottomTabLayout;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The "my" pages (and the Big V application entry), do-not-disturb, fans, follows, evaluations, call records. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Resets the app's static state and the network, so a session from the previous test does
        // not carry over.
        AppHost.newProcess();
    }

    @Test
    public void userPageShowsTheProfileAndSwitchesDoNotDisturb() {
        Fragment my = myTab("13900040001", false);
        Activity main = my.getActivity();
        // A new number is given the nickname "用户" plus its last four digits by logIn, so this
        // number yields 用户0001.
        assertTrue(AppHost.texts(main).contains("用户0001"));
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.my_no_vip)));
        View on = main.findViewById(R.id.layoutDisturbOn);
        // The on-state layout starts hidden, so it becoming visible below proves the switch took
        // effect.
        assertEquals(View.GONE, on.getVisibility());

        ((SwitchButton) row(my, "switchDisturb")).toggle(); // what a tap on the switch does
        AppHost.until(() -> on.getVisibility() == View.VISIBLE);
        // The server record shows 1 only after the app sent the change.
        assertEquals(1, server.user("13900040001").get("disturbstatus"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void userPageAndSettingsShowEachRowByItsWordAndOpenIt() {
        Activity main = myTab("13900040003", false).getActivity();
        // Each label must resolve to a row taller than zero. The label is the failure message, so
        // a collapsed row is named.
        for (String label : List.of("我的资料", "充值", "钻石明细", "成为VIP", "VIP特权", "申请大V", "通话记录", "通话评价", "我的收藏", "意见反馈", "设置")) {
            assertTrue(label, row(main, label).getHeight() > 0);
        }
        row(main, "设置").performClick();
        Activity settings = AppHost.next();
        AppHost.idle(500);
        for (String label : List.of("提醒设置", "绑定手机号", "黑名单", "清除缓存", "检查版本更新", "关于我们", "退出登录")) {
            assertTrue(label, row(settings, label).getHeight() > 0);
        }
        row(settings, "黑名单").performClick();
        Activity blacklist = AppHost.next();
        assertTrue(((FragmentActivity) blacklist).getSupportFragmentManager().getFragments().get(0) instanceof BlackListFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void anchorPageScrollsToItsLastRowsAndSwitchAboveTheTabBar() {
        server.addAnchor("13900040040", "主播小橙");
        Fragment my = myTab("13900040040", true);
        Activity main = my.getActivity();
        // AppHost.tap touches the screen at the middle of a view's visible part, so the guide has
        // to be dismissed first or it would take the taps below.
        AppHost.tap(AppHost.find(main, "跳过")); // a new user's guide over Main
        AppHost.tap(AppHost.find(main, "意见反馈"));
        // Only the started intent's fragment extra is checked; the feedback screen is not
        // launched.
        assertEquals(com.ixvevel.chuji.ui.my.feedback.FeedbackFragment.class.getCanonicalName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("fragment"));
        AppHost.tap(AppHost.find(main, "设置"));
        assertEquals(com.ixvevel.chuji.ui.my.setting.SettingFragment.class.getCanonicalName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("fragment"));
        AppHost.tap(row(my, "switchDisturb"));
        // Integer.valueOf(1).equals stays false while disturbstatus is unset or still 0.
        AppHost.until(() -> Integer.valueOf(1).equals(server.user("13900040040").get("disturbstatus")));
        AppHost.tap(AppHost.find(main, "发布短视频"));
        // The video type dialog is found in the page's child fragment manager under an empty tag.
        assertTrue(my.getChildFragmentManager().findFragmentByTag("") instanceof com.ixvevel.chuji.widget.dialog.VideoTypeDialog);
    }

    @Test
    public void applyingAgainWhileUnderReviewOnlySaysSo() {
        // The first login creates the user so applystatus can be set. myTab then logs in again,
        // and that login sees the pending application.
        AppHost.logIn("13900040002");
        server.user("13900040002").put("applystatus", 1); // the Big V application waits for review
        Fragment my = myTab("13900040002", false);
        AppHost.idle(500);
        // Drains earlier intents so the null check below sees only what the apply tap started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the tabs started is left behind
        }
        row(my, "llApply").performClick();
        assertEquals(my.getString(R.string.info_examine), ShadowToast.getTextOfLatestToast());
        // No activity started: the tap only shows the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void userSeesTheCallsMadeAndRatesAPendingOne() {
        server.addAnchor("13900040011", "主播小美");
        Fragment my = myTab("13900040010", false);
        // The time is taken just before the 65-second call is stored, because the start time shown
        // is derived from when the call was stored.
        long stored = System.currentTimeMillis();
        server.addChat(server.user("13900040010").uid(), server.user("13900040011").uid(), 1, 65);
        // The expected start is the given time minus 65 seconds, formatted to the minute. For
        // example, 10:00:30 gives 09:59.
        java.util.function.LongFunction<String> started = at -> new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(at - 65_000));

        row(my, "llRecord").performClick();
        Activity records = AppHost.next();
        AppHost.until(() -> AppHost.texts(records).contains("主播小美"));
        // Both the stored time and the present time are tried, in case the minute rolled over
        // during the wait.
        assertTrue(AppHost.texts(records).contains(started.apply(stored)) || AppHost.texts(records).contains(started.apply(System.currentTimeMillis()))); // its own start

        row(my, "llEvaluate").performClick();
        Activity evaluations = AppHost.next();
        AppHost.until(() -> AppHost.texts(evaluations).contains("主播小美"));
        ((ViewGroup) AppHost.find(evaluations, "主播小美").getParent()).getChildAt(7).performClick(); // its evaluate button
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluateUserFragment.class.getCanonicalName(), rate.getStringExtra("fragment"));
        // The rating intent is launched by hand into ContainerActivity, because a click here only
        // queues the intent.
        Activity rating = AppHost.launch(com.ixvevel.module_base.base.ContainerActivity.class, rate);
        AppHost.until(() -> AppHost.texts(rating).contains("主播小美")); // the settlement of the stored call
    }

    @Test
    public void anchorRemovesAFanAndUnfollowsWhomItFollows() {
        // Logging in creates the fan's user, so it can be renamed and made to follow.
        AppHost.logIn("13900040021");
        server.user("13900040021").put("nickname", "粉丝甲");
        ApiServer.User anchor = server.addAnchor("13900040020", "主播小兰");
        server.follow(server.user("13900040021").uid(), anchor.uid());
        ApiServer.User followed = server.addAnchor("13900040022", "主播小红");
        // The anchor follows a second anchor, giving the follows page an entry to cancel.
        server.follow(anchor.uid(), followed.uid());
        Activity main = myTab("13900040020", true).getActivity();

        row(main, "我的粉丝").performClick();
        Activity fans = AppHost.next();
        AppHost.until(() -> AppHost.texts(fans).contains("粉丝甲"));
        row(fans, "删除粉丝").performClick(); // beside a fan not followed back
        AppHost.until(() -> AppHost.texts(fans).contains("无数据")); // the list reloaded from the server

        row(main, "我的关注").performClick();
        Activity follows = AppHost.next();
        AppHost.until(() -> AppHost.texts(follows).contains("主播小红"));
        AppHost.find(follows, "取消关注").performClick();
        // The follow is gone from the server and the page reloaded empty.
        AppHost.until(() -> !server.follows(anchor.uid(), followed.uid()) && AppHost.texts(follows).contains("无数据"));
    }

    @Test
    public void aFullFirstPageOfFansIsFollowedByTheRestWhenPulledUp() {
        ApiServer.User anchor = server.addAnchor("13900040026", "主播小青");
        for (int i = 0; i < 12; i++) {
            // Twelve fans, each an anchor with numbers 13900040210 to 13900040221, are made to
            // follow the one anchor.
            server.follow(server.addAnchor("139000402" + (10 + i), "粉丝" + i).uid(), anchor.uid());
        }
        row(myTab("13900040026", true).getActivity(), "我的粉丝").performClick();
        RecyclerView list = AppHost.next().findViewById(R.id.rvFans);
        // Ten rows with no footer is a first page with more to come.
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10); // a full page, no end yet
        AppHost.pullUp(list);
        // 13 is the twelve fans plus the footer row.
        AppHost.until(() -> list.getAdapter().getItemCount() == 13); // the other two and 没有更多了
    }

    @Test
    public void aFailedPageOfCallsLeavesTheCallsShownAndIsAskedForAgain() {
        Fragment my = myTab("13900040032", false);
        for (int i = 0; i < 11; i++) { // one call each, which leaves the hot chats' order as it was
            server.addChat(server.user("13900040032").uid(), server.addAnchor("139000403" + (40 + i), "主播" + i).uid(), 1, 60);
        }
        row(my, "llRecord").performClick();
        Activity records = AppHost.next();
        RecyclerView list = records.findViewById(R.id.rv_content);
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Requests now throw ConnectException, so the second page fails.
        AppHost.offline(true);
        AppHost.pullUp(list);
        AppHost.until(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.offline(false);
        // No load-failure or no-network text appears in the list's place, so the shown calls are
        // kept.
        assertTrue(Collections.disjoint(AppHost.texts(records), List.of(records.getString(R.string.base_load_fail), records.getString(R.string.base_no_net))));
        assertEquals(10, list.getAdapter().getItemCount()); // still in sight
        AppHost.pullUp(list);
        AppHost.until(() -> list.getAdapter().getItemCount() == 12); // the failed page again, and 没有更多了
    }

    @Test
    public void anchorBlocksAFanItFollowsBack() {
        AppHost.logIn("13900040024");
        server.user("13900040024").put("nickname", "粉丝丙");
        int fan = server.user("13900040024").uid();
        ApiServer.User anchor = server.addAnchor("13900040023", "主播小紫");
        server.follow(fan, anchor.uid());
        // The follow back is what puts 拉黑 beside the fan instead of 删除粉丝.
        server.follow(anchor.uid(), fan); // followed back
        Activity main = myTab("13900040023", true).getActivity();

        row(main, "我的粉丝").performClick();
        Activity fans = AppHost.next();
        AppHost.until(() -> AppHost.texts(fans).contains("粉丝丙"));
        AppHost.find(fans, "拉黑").performClick(); // beside a fan followed back
        // The block is confirmed on the server before waiting for the reloaded list.
        AppHost.until(() -> server.blocked(anchor.uid(), fan));
        AppHost.until(() -> AppHost.texts(fans).contains("无数据")); // reloaded: the blocked fan follows no more
        assertTrue(server.follows(anchor.uid(), fan)); // the anchor's own follow stays
    }

    @Test
    public void anchorSeesTheCallsToItAndHowTheyWereRated() {
        AppHost.logIn("13900040031");
        server.user("13900040031").put("nickname", "来电者");
        ApiServer.User anchor = server.addAnchor("13900040030", "主播小青");
        Map<String, Object> chat = server.addChat(server.user("13900040031").uid(), anchor.uid(), 2, 120);
        chat.put("chatstar", 4); // the caller's rating after the call
        // The tags are stored as doubles, the form Gson gives JSON numbers, and the page is
        // expected to show them as 声音好听 and 有趣.
        chat.put("tagIds", List.of(1.0, 3.0));
        chat.put("evaluateflag", 1);
        Fragment my = myTab("13900040030", true);

        row(my, "llRecord").performClick();
        Activity records = AppHost.next();
        // The anchor's incoming calls are on the 呼叫我的 tab of the records page.
        AppHost.find(records, "呼叫我的").performClick();
        AppHost.until(() -> AppHost.texts(records).contains("来电者"));

        row(my, "llEvaluate").performClick();
        Activity evaluations = AppHost.next();
        // The stored rating of 4 is shown with one decimal.
        AppHost.until(() -> AppHost.texts(evaluations).contains("我的评分：4.0"));
        AppHost.until(() -> AppHost.texts(evaluations).containsAll(List.of("声音好听", "有趣")));
        AppHost.find(evaluations, "评价我的").performClick();
        AppHost.until(() -> AppHost.texts(evaluations).contains("来电者"));
    }

    /** Logs in and opens Main's "my" tab; returns the page shown there. */
    private Fragment myTab(String mobile, boolean anchor) {
        // Uses this test's server.
        return myTab(server, mobile, anchor);
    }

    public static Fragment myTab(ApiServer server, String mobile, boolean anchor) {
        // Drains intents started earlier, so next below launches the Main that this login starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started is left behind
        }
        AppHost.logIn(mobile);
        Activity main = AppHost.next();
        assertEquals(MainActivity.class, main.getClass());
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(4).performClick();
        AppHost.idle(1000);
        // Main's first fragment holds the tab pages as children, and the one not hidden is the
        // page on show.
        Fragment mainFragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                assertEquals(anchor ? MyAnchorFragment.class : MyNormalFragment.class, page.getClass());
                AppHost.until(() -> AppHost.texts(main).contains(server.user(mobile).get("nickname")));
                // Main and the tab each load the user: let both answers land before the test acts
                int login = server.requests().lastIndexOf("user/mobilelogin");
                AppHost.until(() -> Collections.frequency(server.requests().subList(login, server.requests().size()), "user/index") >= 2);
                try {
                    // Real time lets the answers on other threads arrive, and the idle after it
                    // delivers them on the main looper.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                AppHost.idle(100);
                return page;
            }
        }
        // Reached only when every child page is hidden.
        throw new AssertionError("no tab shown");
    }

    /** The row that shows this word, which a finger on the word taps (the word itself takes no clicks). */
    static View row(Activity page, String label) {
        View view = AppHost.find(page, label);
        // Climbs from the label's text view through its parents to the first clickable one.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A row of a "my" page, by its name in the page's binding. */
    public static View row(Fragment page, String name) {
        try {
            // The binding is a field of BaseFragment, so it is read from that class whatever
            // subclass the page is.
            Field field = BaseFragment.class.getDeclaredField("binding");
            field.setAccessible(true);
            Object binding = field.get(page);
            // Searches the binding's class and then each superclass for a field with this name,
            // and returns the first match.
            for (Class<?> type = binding.getClass(); type != null; type = type.getSuperclass()) {
                for (Field view : type.getDeclaredFields()) {
                    if (view.getName().equals(name)) {
                        view.setAccessible(true);
                        return (View) view.get(binding);
                    }
                }
            }
            throw new AssertionError("no " + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
