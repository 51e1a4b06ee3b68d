/*
 * Exercises the message tab, the chat screens and the chat's menus under Robolectric. ApiServer
 * holds users, follows and blocks, and the Tencent IM classes carry messages. A peer's message is
 * injected by sendAs, which logs IM in as the sender, sends, then logs back in as whoever was
 * logged in before; lastTextOf reads a conversation the same way. openChat launches
 * ContainerActivity with ChatFragment and waits until the view model knows the peer's user type;
 * chatBinding and fragmentField then reach into that fragment by reflection. The static helpers
 * are package-visible and are also called from CallTest.
 */
package com.ixvevel.chuji.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ActivityChatBinding;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.chuji.ui.message.chat.ChatViewModel;
import com.ixvevel.chuji.widget.dialog.DiamondNotEnoughFragment;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.base.ContainerActivity;
import com.samluys.tablib.QFBottomTabLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

/** Conversation list, one-to-one chat, call/gift/follow from a chat, the chat's more menu. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // The server reference is taken before newProcess and is kept for the whole test.
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void aPeersMessageShowsInTheListWithItsCountUntilAllIsReadAndOpensTheChat() {
        ApiServer.User anchor = server.addAnchor("13900030101", "小美");
        Activity main = logIn("13900030001");
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(3).performClick();
        AppHost.idle(1000);
        sendAs(1, server.user("13900030001").uid(), "客服回复"); // customer service (peer 1) and a system notice (peer 2)
        sendAs(2, server.user("13900030001").uid(), "系统通知");
        sendAs(anchor.uid(), server.user("13900030001").uid(), "你好");
        AppHost.idle(100);
        // The row is the grandparent of the view holding the message text; clicking it later opens
        // the chat.
        View row = (View) AppHost.find(main, "你好").getParent().getParent();
        assertEquals(List.of("小美", "你好", "1"), texts(row)); // titled with the name the server registered with IM
        List<String> page = texts((View) main.findViewById(R.id.sessionPanel).getParent());
        // The slice starts at the service row, so anything above it under the panel's parent is
        // left out of the comparison.
        assertEquals(List.of("客服消息", "1", "系统消息", "1", "小美", "你好", "1"), page.subList(page.indexOf("客服消息"), page.size())); // peers 1 and 2 only in their own rows
        AppHost.find(main, "全部已读").performClick();
        // clickIn presses 确定 in the confirm dialog and idles so the list can redraw.
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        assertEquals(List.of("小美", "你好"), texts((View) AppHost.find(main, "你好").getParent().getParent())); // no unread count left

        row.performClick();
        // The chat opens as the next started activity.
        Activity chat = AppHost.next();
        AppHost.idle(1000);
        assertTrue(AppHost.texts(chat).containsAll(List.of("小美", "你好")));
        ((TextView) ((ViewGroup) AppHost.find(chat, "发送").getParent()).getChildAt(0)).setText("在吗"); // the input beside 发送
        AppHost.find(chat, "发送").performClick();
        AppHost.idle(100);
        assertTrue(AppHost.texts(chat).contains("在吗")); // delivered by the IM service
        // lastTextOf reads from the anchor's side, so the message must have reached the anchor's
        // conversation with this user.
        assertEquals("在吗", lastTextOf(anchor.uid(), server.user("13900030001").uid()));

        AppHost.find(main, "清空").performClick(); // the toolbar's clear-all
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        AppHost.idle(100);
        assertFalse(AppHost.texts(main).contains("在吗"));
    }

    @Test
    public void theServiceAndSystemRowsOpenTheirChats() {
        Activity main = logIn("13900030002");
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(3).performClick();
        AppHost.idle(1000);
        AppHost.find(main, "客服消息").performClick();
        Activity service = AppHost.next();
        AppHost.idle(1000);
        assertTrue(AppHost.texts(service).contains("客服消息"));
        assertFalse(AppHost.texts(service).contains("发送")); // the service chat only shows its notices
        assertTrue(Collections.disjoint(AppHost.texts(service), List.of("关注", "已关注", "礼物", "视频通话", "语音通话", "更多"))); // nor follow, gift, calls or the menu
        AppHost.idle(1000);
        AppHost.find(main, "系统消息").performClick();
        Activity system = AppHost.next();
        AppHost.idle(1000);
        assertTrue(AppHost.texts(system).contains("系统消息"));
        assertEquals(View.GONE, chatBinding(system).closeIcon.getVisibility()); // no more menu on notices
    }

    @Test
    public void aCallWithoutEnoughDiamondsShowsTheRechargeDialog() {
        ApiServer.User anchor = server.addAnchor("13900030103", "小兰");
        anchor.put("videoprice", 10);
        logIn("13900030003");
        Activity chat = openChat(anchor);
        grantCallPermissions();
        // Counting requests before the tap lets the last check see only what the tap caused.
        int before = server.requests().size();
        AppHost.find(chat, "视频").performClick();
        // The dialog is found by its "not_enough" fragment tag once the app shows it.
        AppHost.until(() -> ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("not_enough") != null);
        DiamondNotEnoughFragment dialog = (DiamondNotEnoughFragment) ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("not_enough");
        AppHost.idle(100);
        List<String> shown = texts(dialog.getDialog().getWindow().getDecorView());
        // The collected texts serve as the failure message, showing what the dialog held if the
        // line is missing.
        assertTrue(shown.toString(), shown.contains("你的余额：0钻石"));
        assertTrue(shown.contains("视频通话 10 钻石/分钟"));
        // No call record is requested when the balance is too low.
        assertFalse(server.requests().subList(before, server.requests().size()).contains("userchatrecord/call"));

    }

    @Test
    public void giftsGoOnlyToBigVs() throws Exception {
        // The plain user logs in once before the test user so their record can be read below.
        logIn("13900030016");
        ApiServer.User plain = server.user("13900030016");
        logIn("13900030006");
        Activity chat = openChat(plain);
        // The gift icon is read from the generated binding's private field mboundView10; a layout
        // change can renumber it.
        Field gift = chatBinding(chat).getClass().getDeclaredField("mboundView10"); // the gift icon
        gift.setAccessible(true);
        // pause lets the tap past the one-second click window.
        pause();
        ((View) gift.get(chatBinding(chat))).performClick();
        assertTrue(ShadowToast.showedToast("对方不是大V，无法接收聊天和礼物"));
    }

    @Test
    public void followAndUnfollowFromTheChat() {
        ApiServer.User anchor = server.addAnchor("13900030104", "小红");
        logIn("13900030004");
        int me = server.user("13900030004").uid();
        Activity chat = openChat(anchor);
        ActivityChatBinding binding = chatBinding(chat);
        binding.leftButton.performClick(); // 关注
        // Waits on both the server's follow record and the swap to the unfollow button.
        AppHost.until(() -> server.follows(me, anchor.uid()) && binding.rightButton.getVisibility() == View.VISIBLE);
        binding.rightButton.performClick(); // 取消关注
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        AppHost.until(() -> !server.follows(me, anchor.uid()) && binding.leftButton.getVisibility() == View.VISIBLE); // reloaded
    }

    @Test
    public void theMoreMenuClearsTheHistoryAndBlacklistsThePeer() {
        ApiServer.User anchor = server.addAnchor("13900030105", "小青");
        logIn("13900030005");
        int me = server.user("13900030005").uid();
        sendAs(anchor.uid(), me, "来聊天");
        Activity chat = openChat(anchor);
        assertTrue(AppHost.texts(chat).contains("来聊天"));

        chatBinding(chat).closeIcon.performClick();
        // The menu and its confirm are separate dialogs, each the latest one when clicked.
        clickIn(ShadowDialog.getLatestDialog(), "清空聊天记录");
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.texts(chat).contains("来聊天"));
        // The history is gone from the user's IM conversation with the anchor too, not only from
        // the screen.
        assertEquals(null, lastTextOf(me, anchor.uid()));

        // Without this, the second menu tap would fall inside the first one's click window.
        pause();
        chatBinding(chat).closeIcon.performClick();
        clickIn(ShadowDialog.getLatestDialog(), "拉黑");
        clickIn(ShadowDialog.getLatestDialog(), "确定");
        AppHost.until(() -> server.blocked(me, anchor.uid()));
    }

    /** The user allows camera, microphone and storage when the system asks. */
    static void grantCallPermissions() {
        // Robolectric grants these to the application, so permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the chat with the user as the conversation list does. */
    static Activity openChat(ApiServer.User peer) {
        Bundle args = new Bundle();
        args.putBoolean("IS_GROUP", false);
        args.putString("uid", String.valueOf(peer.uid()));
        args.putString("nick_name", (String) peer.get("nickname"));
        args.putString("face_url", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", ChatFragment.class.getCanonicalName()).putExtra("BUNDLE", args);
        Activity chat = AppHost.launch(ContainerActivity.class, intent);
        // Any non-zero userType ends the wait; a peer whose user type stays 0 never satisfies it.
        AppHost.until(() -> ((ChatViewModel) fragmentField(chat, "viewModel")).userType.get() != 0); // the peer's info has landed
        AppHost.idle(500);
        return chat;
    }

    static ActivityChatBinding chatBinding(Activity chat) {
        return (ActivityChatBinding) binding(chat);
    }

    /** The data binding of the fragment the container activity shows, as the screen's views. */
    static Object binding(Activity container) {
        return fragmentField(container, "binding");
    }

    private static Object fragmentField(Activity container, String name) {
        try {
            // The field is looked up on BaseFragment and read from the fragment in
            // android.R.id.content, so it works for any subclass shown there.
            Field field = BaseFragment.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(((FragmentActivity) container).getSupportFragmentManager().findFragmentById(android.R.id.content));
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The peer's device sends a text: the IM stand-in is logged in as the peer, then back as the user. */
    static void sendAs(int from, int to, String text) {
        sendAs(from, to, text, false);
    }

    /** The same, online: as call signalling goes, to the user's device and not kept in the conversation. */
    static void sendAs(int from, int to, String text, boolean online) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // The previous IM login is kept for restoring. Integer.parseInt needs it to be a numeric
        // uid, so some user must already be logged in to IM before calling.
        String me = asUser(from);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(to));
        TIMValueCallBack<TIMMessage> sent = new TIMValueCallBack<TIMMessage>() {
            // An IM error fails the test with its description.
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess(TIMMessage sent) { }
        };
        if (online) {
            conversation.sendOnlineMessage(message, sent);
        } else {
            conversation.sendMessage(message, sent);
        }
        // Logs back in as the previous user once sent.
        asUser(Integer.parseInt(me));
    }

    /** The text of the last message the user sees in the conversation with the peer (null when none). */
    static String lastTextOf(int user, int peer) {
        String me = asUser(user);
        // The conversation is read while logged in as user, so it is that user's view of it.
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(peer)).getLastMsg();
        asUser(Integer.parseInt(me));
        // Element 0 of the last message is cast to a text element, so another element type fails
        // the cast.
        return last == null ? null : ((TIMTextElem) last.getElement(0)).getText();
    }

    private static String asUser(int uid) {
        String was = TIMManager.getInstance().getLoginUser();
        // The signature passed is "sig" followed by the uid.
        TIMManager.getInstance().login(String.valueOf(uid), "sig" + uid, new TIMCallBack() {
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess() { }
        });
        return was;
    }

    static void clickIn(Dialog dialog, String label) {
        List<View> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), label, found);
        // The failure lists the dialog's visible texts, showing what was there instead.
        assertFalse("no " + label + " in " + texts(dialog.getWindow().getDecorView()), found.isEmpty());
        // With several matches, the first in depth-first order, parent before children, is
        // clicked.
        found.get(0).performClick();
        AppHost.idle(100);
    }

    private static void collect(View view, String label, List<View> found) {
        // contentEquals matches the whole text, so a longer text that contains the label is not
        // found.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only this view's own visibility counts, not its ancestors'. Groups that are invisible or
        // gone are not descended, so their subtrees drop out.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** bindOnClick lets one tap through a second on the real clock. */
    static void pause() {
        try {
            // 1100 ms is just past the one-second window, and sleeping the thread moves the real
            // clock that window is measured on.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static Activity logIn(String mobile) {
        pause(); // answers still on their way to an earlier screen land first
        AppHost.idle(1000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what an earlier screen started is left behind
        }
        AppHost.logIn(mobile);
        // Asserts the login lands on the main screen before callers use it.
        Activity main = AppHost.next();
        assertEquals(MainActivity.class, main.getClass());
        // Gives the main screen a second of idle time before it is returned.
        AppHost.idle(1000);
        return main;
    }
}
