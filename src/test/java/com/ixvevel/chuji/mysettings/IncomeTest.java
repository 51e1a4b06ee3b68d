package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.details.MyIncomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountRoutes;
import server.ApiServer;

/** J59 an anchor's income, J60 settling it: the 200 yuan floor, the fee preview, the withdrawal and its record. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void incomeIsListedAndWithdrawnAboveTheFloor() {
        ApiServer.User anchor = server.addAnchor("13900050041", "主播甲");
        Screens.logIn("13900050042");
        AccountRoutes.earn(anchor.uid(), 1, "250.00", "视频通话收入", server.user("13900050042")); // a finished call
        Screens.logIn("13900050041");
        Activity income = Screens.open(MyIncomeFragment.class, null);
        AppHost.until(() -> AppHost.texts(income).contains("视频通话收入"));
        assertTrue(AppHost.texts(income).toString(), AppHost.texts(income).contains("¥250.00"));

        Screens.child(income, 1).performClick(); // 提现
        Activity balance = AppHost.next();
        AppHost.until(() -> server.requests().get(server.requests().size() - 1).equals("cash/cashInfo"));
        AppHost.idle(100);
        ((EditText) Screens.child(balance, 2)).setText("150");
        Screens.child(balance, 3).performClick(); // 结算
        AppHost.until(() -> "收入满200元才可结算".equals(ShadowToast.getTextOfLatestToast()));

        Screens.child(balance, 6).performClick(); // 全部
        AppHost.idle(100);
        assertEquals("250.00", ((TextView) Screens.child(balance, 2)).getText().toString());
        Screens.pause();
        Screens.child(balance, 3).performClick();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("-¥25.00", Screens.text(preview, R.id.tvPlatfrom));
        assertEquals("¥225.00", Screens.text(preview, R.id.tvArrical));
        Screens.tap(preview, R.id.tvOK);
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity records = AppHost.next();
        AppHost.until(() -> AppHost.texts(records).contains("审核中"));
        assertEquals("0.00", server.user("13900050041").get("freemoney"));
    }
}
