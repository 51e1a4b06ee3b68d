/*
 * Builds the app's shared dialogs directly over the main screen of a user logged in by logIn, acts
 * on them as a user would, and checks toasts, dialog state and what the local ApiServer recorded
 * through ApplyRoutes. The peer user is created on the server by uidOf. Grids are driven through
 * performItemClick, and other views are found by their exact text and clicked on the nearest
 * ancestor with a click listener.
 */
package com.ixvevel.chuji.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.RechargeDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.dialog.ShareDialog;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import server.ApiServer;
import server.ApplyRoutes;

/** Send a gift, share, report, choose a media source: the shared dialogs, shown over the main screen of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void giftIsSentWhenPaidForElseRechargeOpens() {
        String peer = uidOf("13900060201");
        FragmentActivity main = logIn("13900060202");
        GiftDialog dialog = new GiftDialog(main, main.getSupportFragmentManager(), peer);
        dialog.showForUser(peer);
        // Waits for the balance to read 0 and the first gift page to hold four gifts before any
        // tap.
        AppHost.until(() -> "0".contentEquals(((TextView) dialog.findViewById(R.id.tvDiamondsYue)).getText()) && giftCount(dialog) == 4);
        dialog.findViewById(R.id.ubSend).performClick();
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());

        pick(dialog, 1); // 玫瑰, 10 diamonds: the user has none
        dialog.findViewById(R.id.ubSend).performClick();
        // With too few diamonds the gift dialog closes. Once posted work has run, a RechargeDialog
        // sits in the fragment manager under the tag "recharge".
        assertEquals("钻石不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        AppHost.idle(10);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("recharge") instanceof RechargeDialog);

        // A new dialog is built because the first one is closed.
        GiftDialog again = new GiftDialog(main, main.getSupportFragmentManager(), peer);
        again.showForUser(peer);
        AppHost.until(() -> "0".contentEquals(((TextView) again.findViewById(R.id.tvDiamondsYue)).getText()) && giftCount(again) == 4);
        pick(again, 0); // 小心心 is free
        again.findViewById(R.id.ubSend).performClick();
        AppHost.until(() -> !again.isShowing());
        // ApplyRoutes keeps each gift as a string of the sender's uid, then '>' and the receiver's
        // uid, followed here by ":1x1".
        assertTrue(ApplyRoutes.gifts(server).contains(uidOf("13900060202") + ">" + peer + ":1x1"));
    }

    @Test
    public void noGiftToOneself() {
        FragmentActivity main = logIn("13900060203");
        // The sender and receiver share one uid here, so the send is refused and the dialog stays
        // open.
        GiftDialog dialog = new GiftDialog(main, main.getSupportFragmentManager(), uidOf("13900060203"));
        dialog.showForUser(uidOf("13900060203"));
        AppHost.until(() -> giftCount(dialog) == 4);
        pick(dialog, 0);
        dialog.findViewById(R.id.ubSend).performClick();
        assertEquals("您不能给自己送礼物", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareCountsOnTheServerAndItsReportItemCallsBack() {
        FragmentActivity main = logIn("13900060204");
        // The shared item is media type 2, id 55, owned by the peer; the report callback counts
        // its calls.
        AnchorInfo video = new AnchorInfo();
        video.setMediatype(2);
        video.setMediaid(55);
        video.setUid(Integer.parseInt(uidOf("13900060201")));
        AtomicInteger reported = new AtomicInteger();
        ShareDialog dialog = new ShareDialog(main, video, reported::incrementAndGet);
        dialog.show();
        // a tap before the share content has come back is ignored: wait until the dialog holds the server's content
        AppHost.until(() -> String.valueOf(shareData(dialog)).contains("mediaid=55"));
        GridView grid = dialog.findViewById(R.id.gvShare);
        grid.performItemClick(null, 0, 0); // 微信好友
        // The server records a share as mediatype:mediaid, here "2:55".
        AppHost.until(() -> ApplyRoutes.shares(server).contains("2:55"));
        // Position 3 is the report item; it only calls back, so the counter is checked at once.
        grid.performItemClick(null, 3, 3); // 举报
        assertEquals(1, reported.get());
    }

    @Test
    public void reportSendsTheChosenReasonAndCloses() {
        String peer = uidOf("13900060201");
        FragmentActivity main = logIn("13900060205");
        // The report concerns the peer with event 4 and 0 as the third argument; with 0, the
        // server receives no extension_id.
        ReportDialog report = ReportDialog.newInstance(peer, 4, 0);
        AtomicInteger done = new AtomicInteger();
        report.setListener(done::incrementAndGet);
        report.show(main.getSupportFragmentManager(), "report");
        // Lets the fragment transaction run so that getDialog below is not null.
        AppHost.idle(10);
        Dialog dialog = report.getDialog();
        // The reasons load from the server, so the wait ends once 诈骗 is shown.
        AppHost.until(() -> find(dialog.getWindow().getDecorView(), "诈骗") != null);
        click(find(dialog.getWindow().getDecorView(), "诈骗"));
        dialog.findViewById(R.id.btn_commit).performClick();
        AppHost.until(() -> done.get() == 1);
        // Takes the last report the server recorded; 诈骗 goes as report_id 2, and the reporter is
        // the logged-in user.
        Map<String, String> filed = ApplyRoutes.reports(server).get(ApplyRoutes.reports(server).size() - 1);
        assertEquals("2", filed.get("report_id"));
        assertEquals(peer, filed.get("uid"));
        assertEquals("4", filed.get("event_id"));
        assertFalse(filed.containsKey("extension_id"));
        assertEquals(uidOf("13900060205"), filed.get("reporter"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mediaSourceChooserHandsThePickedVideoBackToTheScreenThatAsked() throws Exception {
        FragmentActivity main = logIn("13900060206");
        // The 3 reaches the chooser as video_dialog_from and comes back as the event's type.
        VideoTypeDialog.newInstance(3).show(main.getSupportFragmentManager(), "video");
        AppHost.idle(10);
        Dialog dialog = ((VideoTypeDialog) main.getSupportFragmentManager().findFragmentByTag("video")).getDialog();
        click(find(dialog.getWindow().getDecorView(), "编辑"));
        Activity chooser = AppHost.next();
        assertEquals(3, chooser.getIntent().getIntExtra("video_dialog_from", 0));
        File video = File.createTempFile("clip", ".mp4");
        // A few bytes are enough, because only the file's length is compared below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Screen screen = new Screen();
        List<VideoPlayEvent> events = screen.events;
        // The subscriber is registered only while the result is delivered, so it catches only
        // events posted during that call. The finally block unregisters it even if delivery
        // throws.
        EventBus.getDefault().register(screen);
        try {
            shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(video)));
        } finally {
            EventBus.getDefault().unregister(screen);
        }
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).getType());
        // The event's path points at a file of the same length as the picked one.
        assertEquals(video.length(), new File(events.get(0).getVideoPath()).length());
        assertTrue(chooser.isFinishing());
    }

    /** The screen that asked for a video, as far as it listens. */
    public static class Screen {
        final List<VideoPlayEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(VideoPlayEvent event) {
            events.add(event);
        }
    }

    /**
     * When the server does not know the number, one login creates the user, and the activity that
     * login queued is taken off the queue. The uid is then read from the server's record as a
     * string.
     */
    private String uidOf(String mobile) {
        if (server.user(mobile) == null) {
            AppHost.logIn(mobile);
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return String.valueOf(server.user(mobile).uid());
    }

    private static FragmentActivity logIn(String mobile) {
        AppHost.logIn(mobile);
        // The main screen is the first activity the login queues, and the loop then drains the
        // rest.
        FragmentActivity main = (FragmentActivity) AppHost.next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started (Hi聊 asks for the location permission) is left behind
        }
        return main;
    }

    /** The share content the dialog got from the server (its url), or null before the answer (the dialog shows none of it). */
    private static String shareData(ShareDialog dialog) {
        // Reads the private shareData field by reflection; a ReflectiveOperationException is
        // rethrown unchecked.
        try {
            java.lang.reflect.Field field = ShareDialog.class.getDeclaredField("shareData");
            field.setAccessible(true);
            Object data = field.get(dialog);
            return data == null ? null : ((com.ixvevel.chuji.entity.share.ShareData) data).getUrl();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int giftCount(GiftDialog dialog) {
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        // Returns zero until the pager has added its first page, and otherwise the number of gifts
        // in the first grid.
        return pager.getChildCount() == 0 ? 0 : ((GridView) pager.getChildAt(0)).getCount();
    }

    private static void pick(GiftDialog dialog, int position) {
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        AdapterView<?> grid = (AdapterView<?>) pager.getChildAt(0);
        // Clicks the item as the grid's listener would see it: no view, the position, and the
        // adapter's id for that position.
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
    }

    private static void click(View view) {
        // Walks up to the first ancestor with a click listener, as in the other tests, but without
        // idling after the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String label) {
        // Matches on text only; the search is depth-first and returns the first match, or null
        // when none matches.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
