/*
 * Runs the caller's diamond ledger and an anchor's income and withdrawal flow through the UI under
 * Robolectric, against a fake API server. The caller's spending is posted straight to the API with
 * its token, and only then are the screens opened. The tab helper finds a screen's page by the
 * "type" argument of its fragment and returns an empty list until that page has a view, so
 * AppHost.until keeps polling. Worked totals: one charged minute at 240 plus a rose at 10 gives
 * the 250.00 free income. That amount is settled with a 25.00 fee, leaving 225.00.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.details.DiamondsDetailsFragment;
import com.ixvevel.chuji.ui.my.details.MyIncomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The caller's diamond details, an anchor's income, settling it: the 200 yuan floor, the fee preview, the withdrawal and its record. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void callsAndGiftsAreInTheLedgerAndTheIncomeWhichIsWithdrawnAboveTheFloor() throws Exception {
        ApiServer.User anchor = server.addAnchor("13900050041", "主播甲");
        // One charged minute costs this price, so the call tab shows -240 and the income tab shows
        // ¥240.00.
        anchor.put("videoprice", 240);
        Screens.logIn("13900050042");
        ApiServer.User caller = server.user("13900050042");
        caller.put("diamonds", 300); // bought earlier
        String token = (String) caller.get("token");
        // the caller's phone: a video call with one charged minute, then a rose
        Object chatId = ((Map<?, ?>) AppHost.post("userchatrecord/call", token, "touid=" + anchor.uid() + "&chattype=1").get("data")).get("chatId");
        AppHost.post("userchatcharge/charge", token, "chatId=" + chatId);
        AppHost.post("userchatrecord/end", token, "chatId=" + chatId);
        AppHost.post("gift/sendGift", token, "touid=" + anchor.uid() + "&gift_id=2&num=1");
        Activity ledger = Screens.open(DiamondsDetailsFragment.class, null);
        AppHost.find(ledger, "礼物").performClick(); // the 通话 and 礼物 pages
        // In the ledger, type 2 is the call page and type 3 the gift page. Both are polled until
        // their rows have loaded.
        AppHost.until(() -> tab(ledger, 2).contains("-240") && tab(ledger, 3).contains("-10"));
        // The rose's -10 must show only on the gift page, not among the calls.
        assertTrue(tab(ledger, 2).contains("与主播甲视频通话") && !tab(ledger, 2).contains("-10"));
        assertTrue(tab(ledger, 3).contains("送给主播甲 玫瑰x1"));

        Screens.logIn("13900050041");
        Activity income = Screens.open(MyIncomeFragment.class, null);
        // In the income screen, type 1 holds call income and type 2 holds gift income.
        AppHost.until(() -> tab(income, 1).containsAll(List.of("视频通话收入", "¥240.00")) && tab(income, 2).containsAll(List.of("收到礼物 玫瑰x1", "¥10.00")));
        AppHost.until(() -> AppHost.texts(income).contains("¥250.00")); // the free amount that 提现 hands on

        Screens.child(income, 1).performClick(); // 提现
        Activity balance = AppHost.next();
        AppHost.until(() -> AppHost.texts(balance).contains("提现记录")); // the account's cash info is in
        ((EditText) Screens.child(balance, 2)).setText("150");
        Screens.child(balance, 3).performClick(); // 结算
        AppHost.until(() -> "收入满200元才可结算".equals(ShadowToast.getTextOfLatestToast()));

        // 全部 fills in the whole free amount, 250.00.
        Screens.child(balance, 6).performClick(); // 全部
        AppHost.until(() -> "250.00".contentEquals(((TextView) Screens.child(balance, 2)).getText()));
        Screens.pause();
        Screens.child(balance, 3).performClick();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog preview = ShadowDialog.getLatestDialog();
        // Worked: the fee is 25.00 out of 250.00, and 250.00 - 25.00 = 225.00 arrives.
        assertEquals("-¥25.00", Screens.text(preview, R.id.tvPlatfrom));
        assertEquals("¥225.00", Screens.text(preview, R.id.tvArrical));
        Screens.tap(preview, R.id.tvOK);
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity records = AppHost.next();
        AppHost.until(() -> AppHost.texts(records).contains("审核中"));
        // After the withdrawal the server holds the free money as the string "0.00".
        assertEquals("0.00", server.user("13900050041").get("freemoney"));
    }

    /** The texts of the screen's page whose fragment has this type. */
    private static List<String> tab(Activity screen, int type) {
        // Every child fragment must carry arguments, or getArguments() returns null and the lookup
        // throws.
        for (Fragment page : Screens.fragment(screen).getChildFragmentManager().getFragments()) {
            // A page whose view isn't created yet is passed over, which yields the empty list
            // below.
            if (page.getArguments().getInt("type") == type && page.getView() != null) {
                return AppHost.texts(page.getView());
            }
        }
        return List.of();
    }
}
