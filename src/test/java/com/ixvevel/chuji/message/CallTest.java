package com.ixvevel.chuji.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.TRTCMainBinding;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.chuji.databinding.UserEvaluateBinding;
import com.ixvevel.chuji.ui.call.TRTCMainActivity;
import com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateFragment;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateUserFragment;
import com.samluys.tablib.QFBottomTabLayout;
import com.tencent.trtc.TRTCCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import server.ApiServer;

/** Placing a paid call, the caller's call screen with per-minute billing, the anchor's call screen, its camera switch, rating the call, the anchor's settlement and blacklisting the caller from it. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void aCallIsBilledEachMinuteEndsWhenTheDiamondsRunOutAndIsRated() {
        ApiServer.User anchor = server.addAnchor("13900030201", "小雪");
        anchor.put("videoprice", 10);
        MessageTest.logIn("13900030011");
        ApiServer.User me = server.user("13900030011");
        // 25 diamonds at 10 per minute: 15 left after answering, 5 after the second minute, and a
        // third minute can't be paid.
        me.put("diamonds", 25); // bought earlier
        Activity call = call(anchor);
        AppHost.reach(AppHost.find(call, "10 钻石/分钟")); // the price line, on the phone's screen
        AppHost.reach(AppHost.find(call, "小雪"));
        assertFalse(AppHost.texts(call).contains("关闭")); // the callee's answer button isn't the caller's
        assertNull(MessageTest.lastTextOf(anchor.uid(), me.uid())); // the invitation went to the anchor's device, not into the chat

        TRTCCloud.sharedInstance(call).remoteUser(String.valueOf(anchor.uid()), true); // the anchor answers
        // The first minute is charged as soon as the anchor answers.
        AppHost.until(() -> Integer.valueOf(15).equals(me.get("diamonds")));
        assertTrue(AppHost.texts(call).contains("挂断"));
        AppHost.reach(screen(call).callTimeText); // the timer
        AppHost.reach(AppHost.find(call, "亲密度0"));
        AppHost.idle(60_000);
        // The warning appears once 5 diamonds remain, less than one more minute.
        AppHost.until(() -> AppHost.texts(call).contains("余额仅剩 5 钻石，约可通话 1 分钟"));
        AppHost.tap(AppHost.find(call, "关注")); // once its entry animation is over
        AppHost.until(() -> server.follows(me.uid(), anchor.uid()));
        AppHost.idle(60_000); // a third minute can't be paid: the call ends, by the refused charge or by the warning's countdown that ends with it
        Activity rate = started(EvaluateUserFragment.class.getName());
        // 25 − 2 × 10 leaves 5; the two minutes paid to the anchor total "20.00".
        assertEquals(5, me.get("diamonds"));
        assertEquals("20.00", anchor.get("totalmoney"));

        AppHost.until(() -> AppHost.texts(rate).contains("小雪"));
        UserEvaluateBinding binding = (UserEvaluateBinding) MessageTest.binding(rate);
        binding.tvSubmit.performClick();
        assertEquals("请先评价", ShadowToast.getTextOfLatestToast()); // a star rating is required
        // Without the pause the throttle would drop the second tap on submit.
        MessageTest.pause();
        binding.ratingBar.setRating(4);
        binding.tvSubmit.performClick();
        AppHost.until(rate::isFinishing);
        assertEquals(4, chat(me).get("chatstar"));
        assertEquals("20", MessageTest.chatBinding(MessageTest.openChat(anchor)).nameTextView.getText().toString()); // intimacy: the diamonds spent on the anchor
    }

    @Test
    public void cancellingBeforeTheAnswerTellsTheAnchorAndChargesNothing() {
        ApiServer.User anchor = server.addAnchor("13900030202", "小雨");
        anchor.put("voiceprice", 5);
        MessageTest.logIn("13900030012");
        ApiServer.User me = server.user("13900030012");
        me.put("diamonds", 5);
        Activity call = call(anchor, "语音");
        call.onBackPressed(); // back works as the 取消 button
        // Backing out marks the server's call record as over.
        AppHost.until(() -> "over".equals(chat(me).get("state")));
        assertNull(MessageTest.lastTextOf(anchor.uid(), me.uid())); // the cancel went online, the chat keeps none
        // Nothing is charged because the call was never answered.
        assertEquals(5, me.get("diamonds"));
    }

    @Test
    public void aBusyAnchorCantBeCalled() {
        ApiServer.User anchor = server.addAnchor("13900030203", "小云");
        MessageTest.logIn("13900030013");
        server.user("13900030013").put("diamonds", 5);
        // The call stays open, so the anchor is still busy when the second user logs in.
        call(anchor); // in a call with this user now
        MessageTest.logIn("13900030014");
        server.user("13900030014").put("diamonds", 5);
        Activity chat = MessageTest.openChat(anchor);
        AppHost.find(chat, "视频").performClick();
        AppHost.until(() -> "主播正在通话中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAnchorAnswersAnIncomingCallHangsUpAndSeesTheSettlement() throws Exception {
        ApiServer.User anchor = server.addAnchor("13900030204", "小星");
        anchor.put("videoprice", 10);
        MessageTest.logIn("13900030015"); // the caller's phone
        ApiServer.User caller = server.user("13900030015");
        caller.put("diamonds", 30);
        String token = (String) caller.get("token");
        // The caller's token is kept so that this process, now the anchor's phone, can still make
        // the caller's requests.
        AppHost.newProcess(); // the anchor's phone
        MessageTest.logIn("13900030204");

        // the caller's phone places the call and sends the invitation
        Map<?, ?> room = (Map<?, ?>) AppHost.post("userchatrecord/call", token, "touid=" + anchor.uid() + "&chattype=1").get("data");
        // The server returns chatId as a string.
        int chatId = Integer.parseInt((String) room.get("chatId"));
        CallInfoEntity invitation = new CallInfoEntity();
        invitation.setUid(String.valueOf(caller.uid()));
        invitation.setRoomId(chatId);
        invitation.setCallType("send_video_chat");
        invitation.setPrice("10");
        MessageTest.sendAs(caller.uid(), anchor.uid(), JSON.toJSONString(invitation), true);
        Activity incoming = started(TRTCMainActivity.class.getName());
        TRTCMainBinding screen = screen(incoming);
        AppHost.idle(500);
        assertEquals("拒绝", screen.callButtonText.getText().toString());
        assertTrue(AppHost.texts(incoming).contains("用户0015")); // the caller's name from IM
        assertEquals(View.GONE, screen.beautyPanel.getVisibility()); // the beauty panel doesn't cover the ringing screen

        AppHost.tap(AppHost.find(incoming, "接听"));
        assertFalse(AppHost.texts(incoming).contains("接听")); // while talking
        TRTCCloud.sharedInstance(incoming).remoteUser(String.valueOf(caller.uid()), true);
        AppHost.idle(100);
        assertEquals("挂断/举报", screen.callButtonText.getText().toString());
        assertEquals(1, ((Number) AppHost.post("userchatcharge/charge", token, "chatId=" + chatId).get("code")).intValue()); // the caller's first minute
        CallInfoEntity gift = new CallInfoEntity(); // the caller sends roses during the call
        gift.setType("gift");
        gift.setGiftId("2");
        gift.setGiftType("1");
        gift.setGiftText("玫瑰x3");
        MessageTest.sendAs(caller.uid(), anchor.uid(), JSON.toJSONString(gift), true);
        AppHost.idle(100);
        assertEquals(java.util.List.of("用户0015", "送出 玫瑰"), AppHost.texts(screen.giftShowView).subList(0, 2)); // the banner names the sender
        screen.cameraSwitch.performClick(); // the anchor's camera goes on
        assertEquals("摄像头：开", screen.cameraStateText.getText().toString());
        AppHost.find(incoming, "美颜").performClick();
        assertEquals(View.VISIBLE, screen.beautyPanel.getVisibility());

        // The earlier taps on this screen are still inside the click throttle's window.
        MessageTest.pause();
        screen.btnSwitchCamera.performClick(); // 挂断/举报
        AppHost.idle(100);
        // The hang-up confirmation is a DialogFragment found by its tag.
        DialogFragment ringOff = (DialogFragment) ((FragmentActivity) incoming).getSupportFragmentManager().findFragmentByTag("ring_off");
        MessageTest.clickIn(ringOff.getDialog(), "挂断");
        Activity settlement = started(AnchorEvaluateFragment.class.getName());
        assertNull(MessageTest.lastTextOf(caller.uid(), anchor.uid())); // the ring_off went online, the chat keeps none
        // The settlement shows 10, one charged minute at the price of 10.
        AppHost.until(() -> AppHost.texts(settlement).containsAll(java.util.List.of("10", "用户0015")));
        assertEquals("over", chat(caller).get("state"));

        AppHost.find(settlement, "拉黑").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppHost.until(() -> server.blocked(anchor.uid(), caller.uid()));
    }

    @Test
    public void theAnchorsRefusalEndsTheCallScreenAndNoSignallingShowsInTheChatOrTheList() {
        ApiServer.User anchor = server.addAnchor("13900030205", "小月");
        Activity main = MessageTest.logIn("13900030017");
        ApiServer.User me = server.user("13900030017");
        me.put("diamonds", 10);
        MessageTest.sendAs(anchor.uid(), me.uid(), "在吗");
        Activity chat = MessageTest.openChat(anchor);
        MessageTest.grantCallPermissions();
        AppHost.find(chat, "视频").performClick();
        Activity call = started(TRTCMainActivity.class.getName());
        CallInfoEntity refusal = new CallInfoEntity();
        refusal.setType("refuse");
        refusal.setCallType("send_video_chat");
        // A refusal from an anchor who was not called leaves the call screen open.
        MessageTest.sendAs(server.addAnchor("13900030206", "小星").uid(), me.uid(), JSON.toJSONString(refusal), true); // another anchor's late refusal
        AppHost.idle(1500);
        assertFalse(call.isFinishing());
        MessageTest.sendAs(anchor.uid(), me.uid(), JSON.toJSONString(refusal), true); // the anchor's phone refuses
        AppHost.idle(1500);
        assertEquals("大V拒绝邀请", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        assertTrue(AppHost.texts(chat).contains("在吗"));
        // The signalling JSON must not show up as chat text anywhere on the screen.
        assertFalse(AppHost.texts(chat).toString().contains("callType"));
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(3).performClick();
        AppHost.idle(1000);
        assertTrue(AppHost.texts(main).contains("在吗")); // the conversation's last line is the chat's
        assertFalse(AppHost.texts(main).toString().contains("callType"));
    }

    private static TRTCMainBinding screen(Activity activity) {
        try {
            // The binding lives in a field of BaseActivity and is read by reflection; renaming
            // that field makes every use of this fail.
            Field field = BaseActivity.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (TRTCMainBinding) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity call(ApiServer.User anchor) {
        return call(anchor, "视频");
    }

    /** From a chat with the anchor, taps the call button and opens the call screen the app starts. */
    private static Activity call(ApiServer.User anchor, String button) {
        Activity chat = MessageTest.openChat(anchor);
        MessageTest.grantCallPermissions();
        // Drains earlier starts so that the wait in started matches the start caused by this tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what an earlier screen started is left behind
        }
        AppHost.find(chat, button).performClick();
        Activity call = started(TRTCMainActivity.class.getName());
        AppHost.idle(100);
        return call;
    }

    /** Opens the screen (activity or container fragment) the app starts next, passing over what earlier screens left behind. */
    private static Activity started(String name) {
        AppHost.until(() -> {
            Intent intent;
            // Drops queued starts that name neither the wanted class nor a "fragment" extra equal
            // to it; a start with no component is always dropped.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && (intent.getComponent() == null || !name.equals(intent.getComponent().getClassName()) && !name.equals(intent.getStringExtra("fragment")))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The matching start is left at the head of the queue for AppHost.next to open.
            return intent != null;
        });
        return AppHost.next();
    }

    /** The user's last call on the server. */
    private java.util.Map<String, Object> chat(ApiServer.User caller) {
        java.util.Map<String, Object> last = null;
        for (java.util.Map<String, Object> chat : server.chats()) {
            // The last matching record in the server's list wins; with no match the result is
            // null.
            if (Integer.valueOf(caller.uid()).equals(chat.get("fromuid"))) {
                last = chat;
            }
        }
        return last;
    }
}
