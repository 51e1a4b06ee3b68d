/*
 * Walks the login flows against the test ApiServer and checks toasts, started intents, the stored
 * user and TIMManager's login user. Phone login goes through each validation toast, the 60-second
 * code countdown, and a wrong code before the right one. A new number and a QQ sign-in each pass
 * through a profile page before MainActivity. A stored session that the server drops is cleared on
 * the next start. pause sleeps between taps on one view so the click throttle does not drop them,
 * and nextStarted takes the next started intent from the application shadow.
 */
package com.ixvevel.chuji.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Phone and SMS code login, QQ sign-in, profile completion, forced re-login on HTTP 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void knownNumberLogsInWithTheSmsCode() {
        // Logging in once makes the number known to the server; logout2 then returns to a
        // logged-out state for the manual flow.
        AppHost.logIn("13700000001");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserSession.logout2();

        Activity login = AppHost.launch(LoginActivity.class, new Intent());
        TextView getCode = (TextView) AppHost.find(login, "获取验证码");
        // Each tap checks the input first: an empty number gives 请输入手机号 and seven digits give
        // 请输入正确的手机号.
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, "请输入手机号", "1370000");
        pause();
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.find(login, "1370000")).setText("13700000001");
        // The request count is taken before the tap, so waiting for it to grow means the code
        // request has reached the server.
        int sent = server.requests().size();
        pause();
        getCode.performClick();
        AppHost.until(() -> server.requests().size() > sent);
        // Once the code is sent, the button shows the countdown starting at 60s and is disabled.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        AppHost.find(login, "登录").performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode("13700000001");
        // The wrong code is sure to differ from the real one: 0000, or 1111 when the real code is
        // 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        type(login, "请输入验证码", wrong);
        pause();
        AppHost.find(login, "登录").performClick();
        // The rejection toast arrives after the server answers, so it is awaited, and nothing may
        // be started.
        AppHost.until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // Idling 60000 ms lets the whole countdown run, after which the button text is back to
        // 获取验证码.
        AppHost.idle(60000);
        assertEquals("获取验证码", getCode.getText().toString());
        ((TextView) AppHost.find(login, wrong)).setText(code);
        pause();
        AppHost.find(login, "登录").performClick();
        // Success must start MainActivity, finish the login page, and log the app user and IM in
        // under the server's uid, which IM holds as a string.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        int uid = server.user("13700000001").uid();
        assertEquals(uid, UserInfoUtils.getInstance().getUid());
        assertEquals(String.valueOf(uid), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void newNumberCompletesItsProfileBeforeMain() {
        Activity login = AppHost.launch(LoginActivity.class, new Intent());
        type(login, "请输入手机号", "13700000002");
        AppHost.find(login, "获取验证码").performClick();
        // The code exists on the server only after the request arrives, so it is polled.
        AppHost.until(() -> server.smsCode("13700000002") != null);
        type(login, "请输入验证码", server.smsCode("13700000002"));
        AppHost.find(login, "登录").performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // For a new number the code login alone creates no server user; the next activity is the
        // profile page.
        assertNull(server.user("13700000002"));

        Activity profile = AppHost.next();
        assertTrue(AppHost.texts(profile).contains("完善资料"));
        assertFalse(AppHost.texts(profile).contains("获取验证码")); // the number is verified: its row is hidden
        // Submit validates in order, nickname first and then gender, each with its own toast.
        AppHost.find(profile, "提交").performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(profile, "请输入昵称", "小雨");
        pause();
        AppHost.find(profile, "提交").performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        AppHost.find(profile, "男").performClick();
        pause();
        AppHost.find(profile, "提交").performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing() && profile.isFinishing());
        // Submitting must create the server user with the given nickname and log in locally with
        // its uid.
        assertEquals("小雨", server.user("13700000002").get("nickname"));
        assertEquals(server.user("13700000002").uid(), UserInfoUtils.getInstance().getUid());
        assertEquals("小雨", UserInfoUtils.getInstance().getNickname());
    }

    @Test
    public void qqSignInRegistersWithANumberThenLogsStraightIn() {
        Activity login = AppHost.launch(LoginActivity.class, new Intent());
        AppHost.find(login, "QQ登录").performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Activity profile = AppHost.next();
        // The nickname field is already filled with QQ用户 and shown. Here the number row stays, and
        // submit asks for a number first.
        TextView nickname = (TextView) AppHost.find(profile, "QQ用户"); // from the QQ profile
        assertTrue(nickname.isShown());
        AppHost.find(profile, "提交").performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(profile, "请输入手机号", "13700000003");
        TextView getCode = (TextView) AppHost.find(profile, "获取验证码");
        int toasts = ShadowToast.shownToastCount();
        getCode.performClick();
        // The code request's result shows as a toast, so the count of shown toasts is polled
        // rather than the latest text.
        AppHost.until(() -> ShadowToast.shownToastCount() > toasts); // the server's answer
        assertEquals("60s", getCode.getText().toString());
        pause();
        AppHost.find(profile, "提交").performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(profile, "请输入验证码", server.smsCode("13700000003"));
        pause();
        AppHost.find(profile, "提交").performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        int uid = server.user("13700000003").uid();
        assertEquals("QQ用户", server.user("13700000003").get("nickname"));
        assertEquals(uid, UserInfoUtils.getInstance().getUid());

        // After logout, a second QQ sign-in must go straight to MainActivity as the same uid, with
        // no profile page.
        UserSession.logout2();
        login = AppHost.launch(LoginActivity.class, new Intent());
        AppHost.find(login, "QQ登录").performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(uid, UserInfoUtils.getInstance().getUid());
    }

    @Test
    public void rejectedSessionSendsTheUserBackToLogin() {
        // a first start: splash, guide, its button to the login page
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // After the splash's 1500 ms idle, the next activity is the guide, whose button is reached
        // on page index 3.
        AppHost.idle(1500);
        Activity guide = AppHost.next();
        ((ViewPager) guide.findViewById(R.id.vp_content)).setCurrentItem(3);
        AppHost.find(guide, "立即体验").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppHost.logIn("13700000004");
        nextStarted();
        server.dropSessions(UserInfoUtils.getInstance().getUid()); // e.g. a login on another phone

        AppHost.newProcess(); // the next start asks for the user with the stored token: 401
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The rejected session must end with the local user cleared, a toast, a LoginActivity
        // intent with FLAG_ACTIVITY_CLEAR_TASK, and IM's login user reset to the empty string.
        AppHost.until(() -> !UserInfoUtils.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    /** A user's next tap on the same view comes after the second that the click throttle drops. */
    private static void pause() {
        // An interruption is rethrown unchecked, so the test fails rather than tapping early.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds the field by the text shown in it, here its hint. After typing, the field has to be
     * found by its new text instead, as the tests do.
     */
    private static void type(Activity activity, String hint, String text) {
        ((TextView) AppHost.find(activity, hint)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one, and it
     * returns null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
