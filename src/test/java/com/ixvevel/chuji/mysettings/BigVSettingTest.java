/*
 * Drives the anchor settings screens through the app's own UI under Robolectric, with a fake API
 * server that each test seeds and then reads back. Each test logs in through Screens and opens
 * BigVSettingFragment. It reaches the profile tab through infoPage, or the payout tab through the
 * child fragment manager. It then changes views found by their child index and checks both the
 * screen and the server's record. infoPage and the payout test first count the
 * anchormanage/anchorInfo requests already made, then wait for a newer one and for the tab's view
 * model to hold bigVInfo before touching any view. viewModel reads that model by reflection.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoFragment;
import com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel;
import com.ixvevel.chuji.ui.my.setting.bigv.BigVSettingFragment;
import com.ixvevel.chuji.ui.my.setting.bigv.TiXianFragment;
import com.ixvevel.chuji.ui.my.setting.bigv.TiXianViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;
import server.ApplyRoutes;

/** An anchor's profile settings: prices (a new anchor's from the app's defaults) stepped up and down (not below 1), tags picked, saved and shown again; an approved applicant's profile is what it applied with; the payout bank account. */
@RunWith(RobolectricTestRunner.class)
public class BigVSettingTest {
    /**
     * The shared fake server, fetched before AppHost.newProcess so that every test reads and seeds
     * the same instance.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void pricesAndTagsAreChangedSavedAndShownAgain() {
        ApiServer.User anchor = server.addAnchor("13900050071", "主播丁");
        server.tagAnchor(anchor.uid(), "唱歌");
        anchor.put("videoprice", 2); // what the anchor set before; no voice price yet
        // Stored before the launch below, so StartActivity already finds the flag false.
        SpUtils.getInstance().put("IsFirstStart", false);
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.until(() -> AppConfig.getAppInit() != null); // the start screen stores the app settings
        Screens.logIn("13900050071");
        // The column's children are addressed by index: 1 shows the tags, 14 and 18 the voice and
        // video prices, 15 is voice + and 17 is video -.
        ViewGroup page = infoPage();
        TextView voicePrice = (TextView) page.getChildAt(14);
        TextView videoPrice = (TextView) page.getChildAt(18);
        assertEquals("5", voicePrice.getText().toString()); // the operator's default for a new anchor
        assertEquals("唱歌", ((TextView) page.getChildAt(1)).getText().toString());
        page.getChildAt(0).performClick(); // 擅长
        Activity tags = AppHost.next();
        AppHost.until(() -> AppHost.texts(tags).contains("跳舞"));
        // The tag's text view itself carries no listener, so each label is tapped through its
        // nearest clickable ancestor; 跳舞 is picked first, then 提交 sends the choice back.
        for (String label : new String[]{"跳舞", "提交"}) {
            View tag = AppHost.find(tags, label);
            // Climbs until an ancestor has a click listener; if none has one, the cast fails once
            // the parent is no longer a View.
            while (!tag.hasOnClickListeners()) {
                tag = (View) tag.getParent();
            }
            tag.performClick();
        }
        AppHost.idle(100);
        // The picked tag is joined after the existing one with a comma.
        assertEquals("唱歌,跳舞", ((TextView) page.getChildAt(1)).getText().toString());
        AppHost.tap(page.getChildAt(15)); // voice +
        AppHost.tap(page.getChildAt(17)); // video -
        AppHost.idle(100);
        // Worked: voice 5 + 1 = 6 and video 2 - 1 = 1.
        assertEquals("6", voicePrice.getText().toString());
        assertEquals("1", videoPrice.getText().toString());
        Screens.pause();
        AppHost.tap(page.getChildAt(17)); // video - again: 1 is the lowest price
        AppHost.idle(100);
        // The step is refused with this toast, and the price keeps its value.
        assertEquals("价格不能为负数", ShadowToast.getTextOfLatestToast());
        assertEquals("1", videoPrice.getText().toString());
        voicePrice.setText(""); // emptied: + leaves it so, and goes on working
        AppHost.tap(page.getChildAt(15));
        assertEquals("", voicePrice.getText().toString());
        // Reset to 5, so that the + below gives 6, the value submitted.
        voicePrice.setText("5");
        Screens.pause();
        AppHost.tap(page.getChildAt(15));
        AppHost.idle(100);
        assertEquals("6", voicePrice.getText().toString());
        AppHost.tap(page.getChildAt(20)); // 提交
        AppHost.until(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
        // The voice price lands on the user record as the int 6. The video price is read back
        // through the anchor card, where it is 1.
        assertEquals(6, anchor.get("voiceprice"));
        assertEquals(1, server.anchorCard(anchor.uid()).get("videoprice"));
        assertEquals("唱歌,跳舞", ((TextView) infoPage().getChildAt(1)).getText().toString()); // reopened
    }

    @Test
    public void anApprovedApplicantFindsWhatItAppliedWithAndSavesItUnchanged() throws Exception {
        // The first login creates the user on the server, so the token it holds can be read on the
        // next line.
        Screens.logIn("13900050091");
        String token = (String) server.user("13900050091").get("token");
        // the application's three steps from the applicant's phone (ApplyTest goes through their screens)
        AppHost.post("user/applyAnchorBase", token, "goods=[1,3]&height=165&weight=48&gender=2&phone=13900059191&nickname=V0091"
                + "&birth=1996-02-03&type=1&introduction=hi&timestart=10:00&timeend=22:00");
        AppHost.post("user/applyAnchorMedia", token, "cover=[\"c1.jpg\",\"c2.jpg\"]&dailyalbum=[]&welcomevoice=w.mp3&realavatar=a.jpg&covervideo={}");
        AppHost.post("user/applyAnchorAuth", token, "realname=Li&identity=44030119960203123X&handidentityphoto=h.jpg&identityfrontphoto=f.jpg&identitybackphoto=b.jpg");
        // The approval on the server turns the applicant into an anchor before the app is started
        // again.
        ApplyRoutes.approve(server, "13900050091");
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.until(() -> AppConfig.getAppInit() != null); // the default prices come with the app settings
        Screens.logIn("13900050091");
        ViewGroup page = infoPage();
        // Children 1, 5, 7, 9 and 11 of the profile column hold the tags, height, weight, working
        // hours and contact phone.
        assertEquals(List.of("唱歌,聊天", "165cm", "48kg", "10:00-22:00", "13900059191"), List.of(((TextView) page.getChildAt(1)).getText().toString(),
                ((TextView) page.getChildAt(5)).getText().toString(), ((TextView) page.getChildAt(7)).getText().toString(),
                ((TextView) page.getChildAt(9)).getText().toString(), ((TextView) page.getChildAt(11)).getText().toString()));
        page.getChildAt(20).performClick(); // 提交, unchanged
        AppHost.until(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the field declared on BaseFragment, so it works for any fragment subclass. A missing
     * field or a failed access is rethrown as IllegalStateException.
     */
    private static Object viewModel(Fragment page) {
        try {
            java.lang.reflect.Field model = com.ixvevel.module_base.base.BaseFragment.class.getDeclaredField("viewModel");
            model.setAccessible(true);
            return model.get(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the anchor's settings on the profile tab, once its settings came; returns the tab's scrolled column. */
    private ViewGroup infoPage() {
        // Counting earlier anchorInfo requests lets the wait below see this opening's request, not
        // one from an earlier opening (the reopen in the first test relies on this).
        int asked = java.util.Collections.frequency(server.requests(), "anchormanage/anchorInfo");
        Activity settings = Screens.open(BigVSettingFragment.class, null);
        AppHost.until(() -> java.util.Collections.frequency(server.requests(), "anchormanage/anchorInfo") > asked);
        for (Fragment tab : Screens.fragment(settings).getChildFragmentManager().getFragments()) {
            if (tab instanceof BigVInfoFragment) {
                // The tab's fragment is found by its type, so its place in the pager's fragment
                // list doesn't matter.
                AppHost.until(() -> ((BigVInfoViewModel) viewModel(tab)).bigVInfo.get() != null); // the profile as the server has it
                AppHost.idle(100);
                // Root, then its first child, then that child's first child: the column that
                // infoPage's callers index into.
                return (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewDataBinding) Screens.binding(tab)).getRoot()).getChildAt(0)).getChildAt(0);
            }
        }
        // Reached when no child fragment of the settings screen is a BigVInfoFragment.
        throw new AssertionError("no profile tab");
    }

    @Test
    public void bankAccountIsChosenAndSavedWithTheSmsCode() {
        ApiServer.User anchor = server.addAnchor("13900050081", "主播戊");
        Screens.logIn("13900050081");
        Bundle tab = new Bundle();
        // Passed to the settings screen as its arguments. The loop below then looks for the
        // TiXianFragment among the screen's child fragments.
        tab.putInt("tab", 1);
        int asked = java.util.Collections.frequency(server.requests(), "anchormanage/anchorInfo");
        Activity settings = Screens.open(BigVSettingFragment.class, tab);
        AppHost.until(() -> java.util.Collections.frequency(server.requests(), "anchormanage/anchorInfo") > asked);
        ViewGroup page = null;
        TiXianViewModel account = null;
        // If no TiXianFragment is found, page and account stay null and the wait below fails with
        // a NullPointerException.
        for (Fragment shown : Screens.fragment(settings).getChildFragmentManager().getFragments()) {
            if (shown instanceof TiXianFragment) {
                page = (ViewGroup) ((ViewDataBinding) Screens.binding(shown)).getRoot();
                account = (TiXianViewModel) viewModel(shown);
            }
        }
        // A final copy, so that the lambda below can use it.
        TiXianViewModel loaded = account;
        AppHost.until(() -> loaded.bigVInfo.get() != null); // the account as the server has it, which 开户行 passes on
        page.getChildAt(2).performClick(); // 开户行
        Activity banks = AppHost.next();
        RecyclerView list = (RecyclerView) Screens.ofType(banks.getWindow().getDecorView(), RecyclerView.class);
        // Waits until at least three bank rows are laid out. Row 1 is the one whose name 工商银行 the
        // page must then show at child 3.
        AppHost.until(() -> list.getChildCount() >= 3);
        list.getChildAt(1).performClick();
        AppHost.idle(100);
        assertTrue(banks.isFinishing());
        assertEquals("工商银行", ((TextView) page.getChildAt(3)).getText().toString());

        ((TextView) page.getChildAt(4)).setText("朝阳支行");
        ((TextView) page.getChildAt(5)).setText("6222000011112222");
        // With no code entered, submitting is refused and nothing is sent.
        page.getChildAt(9).performClick(); // 提交
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code held before the request, so the wait below notices only a newly issued one.
        String before = server.smsCode("13900050081");
        page.getChildAt(8).performClick(); // 获取验证码
        AppHost.until(() -> !server.smsCode("13900050081").equals(before));
        ((TextView) page.getChildAt(7)).setText(server.smsCode("13900050081"));
        Screens.pause();
        page.getChildAt(9).performClick();
        // A save with a valid code closes the settings screen, after which the card number and
        // bank name are checked on the user record.
        AppHost.until(settings::isFinishing);
        assertEquals("6222000011112222", anchor.get("bankcardnumber"));
        assertEquals("工商银行", anchor.get("bankname"));
    }
}
