/*
 * Drives the VIP and diamond-recharge screens under Robolectric against the in-process ApiServer,
 * checking that an order placed through the pay dialog changes nothing until AccountRoutes.paid
 * confirms it. Each test logs in with its own number and opens a screen through Screens.open. It
 * waits on server requests or view state with AppHost.until, then taps the pay dialog through the
 * private pay helper. After the confirmation it reopens a screen, so what is shown comes from a
 * fresh load.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.OpenVipBinding;
import com.ixvevel.chuji.databinding.RechargeBinding;
import com.ixvevel.chuji.databinding.VipBaseBinding;
import com.ixvevel.chuji.databinding.VipListBaseBinding;
import com.ixvevel.chuji.ui.my.details.DiamondsDetailsFragment;
import com.ixvevel.chuji.ui.my.pay.RechargeFragment;
import com.ixvevel.chuji.ui.my.vip.VipFragment;
import com.ixvevel.chuji.widget.UIButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AccountRoutes;
import server.ApiServer;

/** VIP page, buying VIP, recharging diamonds, the diamond ledger: orders stay unpaid until the payment is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Shared fake backend: the tests read users, request paths and orders from it to see what the
     * app sent.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // A new app process per test means each test's login and screens start from nothing.
        AppHost.newProcess();
    }

    @Test
    public void vipPlanIsOrderedAndCountsOnlyOncePaid() {
        // No other test here uses this number, so orders(uid) starts empty and the size of 1 below
        // counts only this test's order.
        Screens.logIn("13900050031");
        int uid = server.user("13900050031").uid();
        Activity vip = Screens.open(VipFragment.class, null);
        VipBaseBinding page = Screens.binding(vip);
        // Once user/index has been requested the page has its user data, so the checks below see a
        // user without VIP.
        AppHost.until(() -> server.requests().contains("user/index"));
        // Without VIP days the open button shows and the days text is hidden; after payment the
        // two swap, as the second half checks.
        assertEquals(View.VISIBLE, page.btnOpenVipOne.getVisibility());
        assertEquals(View.GONE, page.tvVipDays.getVisibility());
        page.btnOpenVipOne.performClick();
        Activity open = AppHost.next();
        OpenVipBinding plans = Screens.binding(open);
        // Two rows means the plan list has loaded; row 1 is the plan picked on the next line.
        AppHost.until(() -> plans.rvVipList.getChildCount() == 2);
        ((VipListBaseBinding) DataBindingUtil.getBinding(plans.rvVipList.getChildAt(1))).openVipButton.performClick(); // 年度会员
        // The confirm button is reached as the first UIButton in the page's view tree rather than
        // through a binding field.
        Screens.ofType(((androidx.databinding.ViewDataBinding) plans).getRoot(), UIButton.class).performClick(); // 立即开通
        pay(open);
        // Waiting for the unpaid toast makes sure the order request has finished before the
        // server's orders are read.
        AppHost.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        List<String> orders = AccountRoutes.orders(uid);
        assertEquals(1, orders.size());
        // vipdays stays unset on the server because the single order is not yet paid.
        assertEquals(null, server.user("13900050031").get("vipdays"));

        AccountRoutes.paid(orders.get(0)); // the payment provider confirms
        // A new screen loads user/index again, now with the paid order behind it.
        Activity again = Screens.open(VipFragment.class, null);
        VipBaseBinding paid = Screens.binding(again);
        AppHost.until(() -> paid.tvVipDays.getVisibility() == View.VISIBLE);
        // 365 days follows from the plan at row 1.
        assertEquals("您的会员还有365天到期", paid.tvVipDays.getText().toString());
        assertEquals(View.GONE, paid.btnOpenVipOne.getVisibility());
    }

    @Test
    public void rechargeNeedsTheAgreementAndThePaidOrderIsInTheLedger() {
        Screens.logIn("13900050032");
        int uid = server.user("13900050032").uid();
        Activity recharge = Screens.open(RechargeFragment.class, null);
        RechargeBinding binding = Screens.binding(recharge);
        AppHost.until(() -> binding.rechargeList.getChildCount() == 3);
        // Submitting with the agreement box unchecked stops at the agreement toast, before any
        // plan choice matters.
        binding.submitButton.performClick();
        assertEquals("请先同意充值协议", ShadowToast.getTextOfLatestToast());

        binding.rechargeList.getChildAt(1).performClick(); // 300 diamonds
        binding.agreeCheckBox.setChecked(true);
        // Without this wait the submit tap would fall within a second of the earlier one and be
        // dropped.
        Screens.pause();
        binding.submitButton.performClick();
        pay(recharge);
        AppHost.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // getOrDefault reads an absent diamonds field as 0, so this passes whether the field is
        // unset or zero.
        assertEquals(0, ((Number) server.user("13900050032").getOrDefault("diamonds", 0)).intValue());

        AccountRoutes.paid(AccountRoutes.orders(uid).get(0)); // the payment provider confirms
        Activity ledger = Screens.open(DiamondsDetailsFragment.class, null);
        // +300 matches the 300-diamond row picked above; waiting for it lets the ledger request
        // finish before the next check.
        AppHost.until(() -> AppHost.texts(ledger).contains("+300"));
        assertTrue(AppHost.texts(ledger).contains("充值"));
    }

    /** Taps 确认支付 on the pay dialog the screen shows. */
    private static void pay(Activity screen) {
        // The idle gives the screen time to show its pay dialog before its child fragments are
        // searched.
        AppHost.idle(100);
        Dialog dialog = null;
        // If several DialogFragments are children the last one wins; if none is, dialog stays null
        // and the click below fails with NullPointerException.
        for (Fragment shown : Screens.fragment(screen).getChildFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) {
                dialog = ((DialogFragment) shown).getDialog();
            }
        }
        dialog.findViewById(R.id.btn_pay).performClick();
    }
}
