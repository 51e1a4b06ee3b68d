/*
 * Drives Main's fun play tab. It covers the order of hot chat cards and where they lead, the
 * online anchor list with its empty state and reload, and the fate match dialog with its daily
 * draws and the diamond check before a call. Tests seed anchors, chats and user fields on the
 * server, log in, and open the tab through funPlay. funPlay clicks the second bottom tab and
 * fetches the fragment with HiChatTest.tab. Anchors persist on the server across tests, so the
 * ordering test counts calls already stored. The test that takes every anchor offline puts each
 * chatstatus back in a finally block.
 */
package com.ixvevel.chuji.hichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.funplay.FunPlayFragment;
import com.ixvevel.chuji.ui.funplay.OnlineChatFragment;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.chuji.widget.dialog.FateMatchDialog;
import com.ixvevel.module_base.base.ContainerActivity;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** Fun play home and hot chats, fate match and call, the online list. */
@RunWith(RobolectricTestRunner.class)
public class FunPlayTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void hotChatsComeMostCalledFirstACardOpensTheAnchorPageAndNearbyItsPage() {
        int hot = server.addAnchor("13900002901", "热聊大V").uid();
        Activity main = HiChatTest.startAndLogIn("13900002001");
        // Groups every stored chat by touid and takes the largest count. This is the call total
        // the new anchor has to beat.
        long most = server.chats().stream().collect(java.util.stream.Collectors.groupingBy(chat -> chat.get("touid"), java.util.stream.Collectors.counting()))
                .values().stream().max(Long::compare).orElse(0L); // the calls of the most called anchor of the earlier tests
        // The loop runs most + 1 times, so the new anchor has one call more than any other. For
        // example, if most is 3, four chats are added and it sorts first.
        for (long i = 0; i <= most; i++) {
            server.addChat(server.user("13900002001").uid(), hot, 1, 60);
        }
        FunPlayFragment funPlay = funPlay(main);
        ViewGroup cards = funPlay.getView().findViewById(R.id.rvFunPlay);
        // The first card must show the new anchor, which is the most-called-first order under
        // test.
        AppHost.until(() -> cards.getChildCount() > 0 && AppHost.texts(cards.getChildAt(0)).contains("热聊大V"));
        cards.getChildAt(0).performClick();
        // The card click's intent is read but not launched; its fragment extra and bundle are
        // enough to check the target.
        Intent anchor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), anchor.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(hot, anchor.getBundleExtra(ContainerActivity.BUNDLE).getInt("uid"));

        AppHost.find(main, "附近大V").performClick();
        Intent nearby = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), nearby.getComponent().getClassName());
        // The nearby page is a web view on the server's h5/near path.
        assertEquals(server.baseUrl() + "h5/near", nearby.getStringExtra("webUrl"));
    }

    @Test
    public void onlineListShowsOnlyOnlineAnchorsWithTheirPage() {
        int online = server.addAnchor("13900002902", "在线可撩大V").uid();
        int away = server.addAnchor("13900002903", "离线大V").uid();
        // anchorCard returns the server's live record, so setting chatstatus to 0 takes this
        // anchor offline for the list request.
        server.anchorCard(away).put("chatstatus", 0);
        Activity main = AppHost.logInToMain("13900002002");
        funPlay(main);
        AppHost.find(main, "在线可撩").performClick();
        Activity list = AppHost.next();
        assertEquals(OnlineChatFragment.class, ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getClass());
        AppHost.until(() -> AppHost.texts(list).contains("在线可撩大V"));
        assertTrue(AppHost.texts(list).contains("在线可撩"));
        assertFalse(AppHost.texts(list).contains("离线大V"));
        // The row is the grandparent of the nickname text, and its ubIntoHome button opens that
        // anchor's page.
        View row = (View) AppHost.find(list, "在线可撩大V").getParent().getParent();
        row.findViewById(R.id.ubIntoHome).performClick();
        Intent anchor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), anchor.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(online, anchor.getBundleExtra(ContainerActivity.BUNDLE).getInt("uid"));
    }

    @Test
    public void reloadingAnEmptyOnlineListShowsTheAnchorsOnlineNow() {
        Activity main = AppHost.logInToMain("13900002005");
        List<Map<String, Object>> cards = server.anchors(); // every Big V so far is offline for a while
        List<Object> was = new ArrayList<>();
        for (Map<String, Object> card : cards) {
            // put returns the old value, so was holds each card's previous chatstatus in the same
            // order as cards.
            was.add(card.put("chatstatus", 0));
        }
        // The finally block restores every card's status, even on failure, because these records
        // are shared with later tests.
        try {
            funPlay(main);
            AppHost.find(main, "在线可撩").performClick();
            Activity list = AppHost.next();
            AppHost.until(() -> AppHost.texts(list).contains("暂无主播"));
            // An anchor added now comes in online, so reloading the list must show it.
            server.addAnchor("13900002905", "上线的大V");
            AppHost.find(list, "重新加载").performClick();
            AppHost.until(() -> AppHost.texts(list).contains("上线的大V"));
            assertFalse(AppHost.texts(list).contains("暂无主播"));
        } finally {
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).put("chatstatus", was.get(i));
            }
        }
    }

    @Test
    public void fateMatchDrawsAnOnlineAnchorAndCallingNeedsDiamonds() {
        // Granted up front so any check of these permissions by the match or the call passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> match = server.anchorCard(server.addAnchor("13900002904", "有缘大V").uid());
        match.put("avatar", HiChatTest.PHOTO);
        // A price of 20 is set, but the draw may pick any online anchor, so the price shown is
        // read below instead of expected.
        match.put("videoprice", 20);
        Activity main = AppHost.logInToMain("13900002003");
        Dialog dialog = openFateMatch(funPlay(main));
        TextView start = dialog.findViewById(R.id.ubStart);
        // A new user starts with three draws.
        assertEquals("开始匹配(剩余3次)", start.getText().toString());
        start.performClick();
        AppHost.until(() -> dialog.findViewById(R.id.tvMoney).isShown());
        // Lets six seconds of main-looper time pass before the drawn card is read.
        AppHost.idle(6000);
        String price = ((TextView) dialog.findViewById(R.id.tvMoney)).getText().toString(); // the drawn anchor's price
        assertTrue(price.endsWith("钻/分钟"));
        assertFalse(((TextView) dialog.findViewById(R.id.tvNickName)).getText().toString().isEmpty());
        // The server's count went from 3 to 2, so the draw was charged there.
        assertEquals(2, server.user("13900002003").get("leftTimes"));

        dialog.findViewById(R.id.ubStartChat).performClick(); // a video call with no diamonds
        assertFalse(dialog.isShowing());
        // The match dialog closes, and the newest dialog shows a balance of 0 diamonds.
        AppHost.until(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你的余额：0钻石"));
        List<String> recharge = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The recharge dialog repeats the drawn price. For example, "20钻/分钟" becomes "视频通话 20
        // 钻石/分钟".
        assertTrue(recharge.toString(), recharge.contains("视频通话 " + price.replace("钻/分钟", "") + " 钻石/分钟"));
    }

    @Test
    public void noMatchWithoutChancesLeft() {
        Activity main = AppHost.logInToMain("13900002004");
        // Set after login so that login does not reset it.
        server.user("13900002004").put("leftTimes", 0); // the day's draws are used up
        Dialog dialog = openFateMatch(funPlay(main));
        dialog.findViewById(R.id.ubStart).performClick();
        AppHost.until(() -> "今日匹配次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // With no draws left, no match result appears in the dialog.
        assertFalse(dialog.findViewById(R.id.tvMoney).isShown());
    }

    private static FunPlayFragment funPlay(Activity main) {
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(1).performClick();
        AppHost.idle(1000);
        return HiChatTest.tab(main, FunPlayFragment.class);
    }

    /** Taps 缘分匹配 until the match opens: the tap does nothing before this login's fate list has come back. */
    private static Dialog openFateMatch(FunPlayFragment funPlay) {
        // The tap repeats on every pass of the wait. The wait ends once the newest dialog is a
        // showing FateMatchDialog.
        AppHost.until(() -> {
            AppHost.find(funPlay.getActivity(), "缘分匹配").performClick();
            return ShadowDialog.getLatestDialog() instanceof FateMatchDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }
}
