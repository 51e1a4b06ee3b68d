/*
 * Drives an anchor's home page against a local ApiServer: each test seeds users and anchors on the
 * server, logs in through the login screens, opens the page in ContainerActivity, and acts by
 * clicks or finger taps. It then checks both the screen and the server's state. Requests answer on
 * other threads, so each check that depends on one waits with AppHost.until. The page's views
 * carry no labels, so view() reads them from the fragment's binding by reflection.
 */
package com.ixvevel.chuji.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.module_base.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** An anchor's home page; follow / unfollow; calling from the page and its gift wall; blacklist an anchor. */
@RunWith(RobolectricTestRunner.class)
public class AnchorHomeTest {
    /**
     * The server the app's requests reach; tests seed it and read back follows, blocks and
     * diamonds.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Clears static caches and the default event bus and puts the network back on, so no
        // session or subscriber from an earlier test leaks in.
        AppHost.newProcess();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void homePageShowsTheAnchorFromTheServerAndTheGiftsSentOnIt() {
        int anchor = server.addAnchor("13900020001", "小美").uid();
        server.tagAnchor(anchor, "温柔");
        // These two values show on the page joined as "20:00-23:00".
        server.user("13900020001").put("timestart", "20:00"); // the hours the anchor set for chatting
        server.user("13900020001").put("timeend", "23:00");
        server.addVideo(anchor, "http://127.0.0.1/v1.mp4", "跳舞");
        logIn("13900020002");
        // Set after login; sending one rose leaves 15 (25 - 10), so that gift costs 10 diamonds.
        server.user("13900020002").put("diamonds", 25); // bought earlier
        Activity home = open(anchor);
        // the anchor, photos, videos and gifts come in four requests answered in any order: wait for all four
        AppHost.until(() -> AppHost.texts(home).contains("小美")
                && view(home, "photosLayout").getVisibility() == View.GONE // no photos yet
                && ((androidx.recyclerview.widget.RecyclerView) view(home, "rvVideos")).getAdapter().getItemCount() == 1
                && view(home, "rvGifts").getVisibility() == View.GONE); // no gifts yet
        assertTrue(AppHost.texts(home).contains("温柔"));
        assertTrue(AppHost.texts(home).contains("20:00-23:00"));
        // Visible because one video was added, while the gift wall shows its empty view.
        assertEquals(View.VISIBLE, view(home, "videosLayout").getVisibility());
        assertEquals(View.VISIBLE, view(home, "noGiftView").getVisibility());

        AppHost.tap(AppHost.find(home, "礼物"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        TextView count = sheet.findViewById(R.id.etGiftNum);
        AppHost.until(() -> AppHost.texts(root).contains("玫瑰"));
        AppHost.tap(AppHost.find(root, "玫瑰"));
        AppHost.idle(1000); // the grid's click comes after its tap timeout, and sets the count to 1
        // With the count emptied, tapping add and then send must still be refused with the toast
        // asking for a count.
        count.setText("");
        AppHost.tap(sheet.findViewById(R.id.ivAdd));
        AppHost.tap(AppHost.find(root, "赠送"));
        assertEquals("请输入礼物数量", ShadowToast.getTextOfLatestToast());
        // One gift: 25 diamonds become 15.
        count.setText("1");
        AppHost.tap(AppHost.find(root, "赠送"));
        AppHost.until(() -> !sheet.isShowing());
        assertEquals(15, server.user("13900020002").get("diamonds"));
        // Reopening reloads the gift wall from the server, which lists the gift as name, x and
        // count: "玫瑰x1".
        Activity again = open(anchor);
        AppHost.until(() -> view(again, "rvGifts").getVisibility() == View.VISIBLE && AppHost.texts(again).contains("玫瑰x1")); // once its rows are laid out
    }

    @Test
    public void followAndUnfollowReachTheServerAndSurviveReopening() {
        int anchor = server.addAnchor("13900020003", "小雪").uid();
        int me = logIn("13900020004");
        Activity home = open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小雪"));
        // The follow request is asynchronous; the followed view shows only after it succeeds.
        view(home, "followView").performClick();
        AppHost.until(() -> view(home, "followedView").isShown());
        assertTrue(server.follows(me, anchor));
        assertFalse(view(home, "followView").isShown());

        // A fresh page must read the follow back from the server.
        Activity again = open(anchor);
        AppHost.until(() -> AppHost.texts(again).contains("小雪"));
        assertTrue(view(again, "followedView").isShown());
        view(again, "followedView").performClick();
        AppHost.until(() -> view(again, "followView").isShown());
        assertFalse(server.follows(me, anchor));
    }

    @Test
    public void anAnchorCannotFollowThemself() {
        int anchor = server.addAnchor("13900020005", "小云").uid();
        // Logs in with the anchor's own number, so the page shown is the user's own.
        logIn("13900020005");
        Activity home = open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小云"));
        view(home, "followView").performClick();
        // Checked without waiting, so the refusal must come straight from the click.
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertFalse(server.follows(anchor, anchor));
    }

    @Test
    public void blacklistingAfterConfirmReachesTheServer() {
        int anchor = server.addAnchor("13900020006", "小雨").uid();
        int me = logIn("13900020007");
        Activity home = open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小雨"));
        // The dial button opens a choice dialog; its black button opens a confirmation, and each
        // is taken as the latest dialog shown.
        view(home, "ivDial").performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tvBlack).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(server.blocked(me, anchor)); // not before the confirmation
        confirm.findViewById(R.id.ok).performClick();
        // The block request is asynchronous, so the test waits for the server to record it.
        AppHost.until(() -> server.blocked(me, anchor));
    }

    @Test
    public void callButtonsAskForTheirOwnPriceWhenDiamondsAreShort() {
        server.addAnchor("13900020008", "小月");
        int anchor = server.user("13900020008").uid();
        // Per-minute prices. The sheet for the voice button must quote 10, not the video price.
        server.user("13900020008").put("voiceprice", 10); // the anchor's own prices
        server.user("13900020008").put("videoprice", 30);
        logIn("13900020009"); // a new user: no diamonds
        // The permissions a call uses are granted beforehand, as on a phone where the user has
        // already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小月"));
        view(home, "ivAudioCall").performClick();
        // The shortage sheet is a DialogFragment tagged not_enough; its window is searched once it
        // has been added.
        AppHost.until(() -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("not_enough") != null);
        View sheet = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("not_enough")).getDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).toString(), texts(sheet).contains("语音通话 10 钻石/分钟"));
    }

    /**
     * Unlike AppHost.texts, this includes hidden views and empty texts.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Sends the gift from the anchor's home page through its gift button (礼物), by finger. */
    static void sendGift(Activity home, String gift) {
        AppHost.tap(AppHost.find(home, "礼物"));
        AppHost.sendGift(gift);
    }

    /**
     * AppHost.logIn leaves MainActivity as the next started activity; next() launches it so later
     * launches come after it. Returns the uid the server gave the number.
     */
    private int logIn(String mobile) {
        AppHost.logIn(mobile);
        AppHost.next();
        return server.user(mobile).uid();
    }

    /**
     * ContainerActivity hosts the fragment named by class; the anchor is passed as the uid
     * argument.
     */
    static Activity open(int uid) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        return AppHost.launch(ContainerActivity.class, ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), AnchorHomeFragment.class.getCanonicalName(), args));
    }

    /** A view of the screen page's binding by its field name (the page's views carry no labels). */
    static View view(Activity activity, String name) {
        // The container's first fragment is the hosted page.
        return view(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0), name);
    }

    static View view(Fragment page, String name) {
        try {
            // The field is declared on BaseFragment, so it is looked up there rather than on the
            // page's own class; the name must match a public field of the binding.
            java.lang.reflect.Field field = com.ixvevel.module_base.base.BaseFragment.class.getDeclaredField("binding");
            field.setAccessible(true);
            Object binding = field.get(page);
            return (View) binding.getClass().getField(name).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
