/*
 * Walks SettingFragment and its subpages, checking both what the views show and what reached the
 * ApiServer or local storage. Screens.child picks settings rows by position: 4 clears the cache, 5
 * shows its size, 6 checks for updates, 7 shows the version, 8 opens about and 9 logs out.
 * Reordering that layout shifts these indexes. Confirm dialogs are taken from
 * ShadowDialog.getLatestDialog and tapped with Screens.tap, which idles afterwards. Server state
 * such as blocks and releases is set through AccountRoutes before a screen opens, and each test
 * logs in with its own number after setUp has started a new process.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ChangePhoneBinding;
import com.ixvevel.chuji.databinding.WarnSettingBinding;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.chuji.ui.my.setting.SettingFragment;
import com.ixvevel.chuji.ui.my.setting.blacklist.BlackListFragment;
import com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneFragment;
import com.ixvevel.chuji.ui.my.setting.warn.WarnSettingFragment;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.AccountRoutes;
import server.ApiServer;

/** Settings and log out, clear cache, version check, about us and its agreements, blacklist, change of number, reminder switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Fake backend shared with AppHost; tests read users, codes, blocks and request paths from it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void logOutForgetsTheUserAndReturnsToLogin() {
        Screens.logIn("13900050001");
        Activity settings = Screens.open(SettingFragment.class, null);
        Screens.child(settings, 9).performClick(); // 退出登录
        // The settings activity finishing marks the end of logout; only then is the started intent
        // read.
        AppHost.until(settings::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both sides are cleared: no user is stored locally, and the server was told through
        // user/logout.
        assertNull(UserInfoUtils.getInstance().getUserDataEntity());
        assertTrue(server.requests().contains("user/logout"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAfterConfirming() throws IOException {
        Screens.logIn("13900050002");
        // 2048 bytes puts the size in kilobytes, so the text ends with KB before clearing and
        // reads 0B after.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity settings = Screens.open(SettingFragment.class, null);
        TextView size = (TextView) Screens.child(settings, 5);
        assertTrue(size.getText().toString().endsWith("KB"));
        Screens.child(settings, 4).performClick(); // 清除缓存
        // No wait comes before reading the dialog, so the confirm dialog is expected to show right
        // on the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存吗？", Screens.text(confirm, R.id.content));
        // tap idles 100 ms, which here covers deleting the file and refreshing the size text
        // checked next.
        Screens.tap(confirm, R.id.ok);
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewRelease() {
        Screens.logIn("13900050003");
        Activity settings = Screens.open(SettingFragment.class, null);
        // 1.0.0 is the version the releases published below are compared with.
        assertEquals("当前版本1.0.0", ((TextView) Screens.child(settings, 7)).getText().toString());
        View check = Screens.child(settings, 6); // 检查更新
        check.performClick();
        AppHost.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A release with the same version gives a differently worded toast from the no-release
        // case above, so the two paths can be told apart.
        AccountRoutes.publishRelease("1.0.0", 0, "修复问题", "");
        // Waits past the one-second window in which a second tap on the same view is dropped.
        Screens.pause();
        check.performClick();
        AppHost.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A newer version makes the app show an update dialog instead of a toast, with its title
        // and this release's notes.
        AccountRoutes.publishRelease("1.1.0", 1, "新增美颜", "");
        Screens.pause();
        check.performClick();
        // The latest dialog may be null until the version request returns, so it is null-checked
        // before isShowing.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", Screens.text(update, R.id.tv_title));
        assertEquals("新增美颜", Screens.text(update, R.id.content));
        assertNull(update.findViewById(R.id.cancel)); // a forced update offers no way out
    }

    @Test
    public void aboutShowsTheCompanyAndOpensBothAgreements() {
        // With IsFirstStart false the launch skips the guide; the start screen is run only to
        // store the app settings read below.
        SpUtils.getInstance().put("IsFirstStart", false);
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.until(() -> AppConfig.getAppInit() != null); // the start screen stores the app settings
        Screens.logIn("13900050008");
        Activity settings = Screens.open(SettingFragment.class, null);
        Screens.child(settings, 8).performClick(); // 关于我们
        Activity about = AppHost.next();
        // The company comes from the settings the start screen stored, not from a fixed string.
        assertTrue(AppHost.texts(about).contains(AppConfig.getAppInit().getCompany()));
        AppHost.find(about, "隐私政策").performClick();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Each agreement opens WebViewActivity with a webUrl made of the server's base URL and an
        // h5 path.
        assertEquals(server.baseUrl() + "h5/privacy_agreement", privacy.getStringExtra("webUrl"));
        AppHost.find(about, "用户协议").performClick();
        assertEquals(server.baseUrl() + "h5/user_agreement", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void blacklistShowsTheBlockedUserAndRemovesHimAfterConfirming() {
        Screens.logIn("13900050004");
        ApiServer.User peer = server.addAnchor("13900050104", "小红");
        int me = server.user("13900050004").uid();
        // The block is set on the server before the list opens, so the first load already contains
        // the peer.
        AccountRoutes.block(me, peer.uid());
        Activity blacklist = Screens.open(BlackListFragment.class, null);
        AppHost.until(() -> AppHost.texts(blacklist).contains("小红"));
        View row = AppHost.find(blacklist, "小红");
        // Climbs from the name's TextView to the row that is a direct child of the RecyclerView,
        // so the button search stays inside that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.ofType(row, UIButton.class).performClick(); // 移除
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定将对方移出黑名单吗？", Screens.text(confirm, R.id.content));
        Screens.tap(confirm, R.id.ok);
        // Waits until the server drops the block; by then the row is expected gone from the list.
        AppHost.until(() -> !server.blocked(me, peer.uid()));
        assertFalse(AppHost.texts(blacklist).contains("小红"));
    }

    @Test
    public void changeOfNumberNeedsBothCodesAndMovesTheAccount() {
        Screens.logIn("13900050005");
        int uid = server.user("13900050005").uid();
        Activity screen = Screens.open(ChangePhoneFragment.class, null);
        ChangePhoneBinding binding = Screens.binding(screen);
        // The number is masked to its first three and last four digits with four asterisks
        // between.
        assertEquals("139****0005", binding.phoneText.getText().toString());
        // The code sent at login is kept so that a new send shows up as a changed code.
        String loginCode = server.smsCode("13900050005");
        binding.tvSendCode.performClick();
        // Either the code changed or an sms/send request came after the login request; the second
        // test covers a new code equal to the old one.
        AppHost.until(() -> !loginCode.equals(server.smsCode("13900050005")) || server.requests().lastIndexOf("sms/send") > server.requests().lastIndexOf("user/mobilelogin"));
        binding.captchaEdit.setText("0000"); // codes are 1000-9999
        binding.rlVerify.performClick();
        AppHost.until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the new-number section hidden.
        assertEquals(View.GONE, binding.layoutNewPhone.getVisibility());

        binding.captchaEdit.setText(server.smsCode("13900050005"));
        // Waits past the one-second window so the second verify tap is not dropped.
        Screens.pause();
        binding.rlVerify.performClick();
        AppHost.until(() -> binding.layoutNewPhone.getVisibility() == View.VISIBLE);
        binding.newPhoneEdit.setText("13900050006");
        binding.rlSendNewCaptcha.performClick();
        // The new number has no code until its send request reaches the server, so null means
        // still waiting.
        AppHost.until(() -> server.smsCode("13900050006") != null);
        binding.checkCaptchaEdit.setText(server.smsCode("13900050006"));
        binding.rlConfirm.performClick();
        AppHost.until(screen::isFinishing);
        // The account keeps its uid but afterwards exists only under the new number.
        assertNull(server.user("13900050005"));
        assertEquals(uid, server.user("13900050006").uid());
    }

    @Test
    public void reminderSwitchesAreKeptForTheNextVisit() {
        Screens.logIn("13900050007");
        Activity screen = Screens.open(WarnSettingFragment.class, null);
        WarnSettingBinding binding = Screens.binding(screen);
        // The third switch starts checked; toggle flips it the way a tap would.
        assertTrue(binding.switchThird.isChecked());
        binding.switchThird.toggle(); // what a tap does
        AppHost.idle(1000); // the switch's animation
        // msg_remind is read with default true, so false proves the toggle was stored rather than
        // simply absent.
        assertEquals(false, SpUtils.getInstance().get("msg_remind", true));
        Activity again = Screens.open(WarnSettingFragment.class, null);
        // A second visit reads the stored values: the third switch is off while the untouched
        // second one stays on.
        assertFalse(((WarnSettingBinding) Screens.binding(again)).switchThird.isChecked());
        assertTrue(((WarnSettingBinding) Screens.binding(again)).switchSecond.isChecked());
    }
}
