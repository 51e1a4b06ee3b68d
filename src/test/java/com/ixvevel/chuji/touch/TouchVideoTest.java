/*
 * Drives the app's vertical video player under Robolectric against the ApiServer that AppHost
 * provides. Each test seeds anchors and videos on the server and opens a player through one of
 * four routes: Main's video tab, the my-videos grid, an anchor's video list, or a direct launch.
 * It then acts through touch events and clicks, and checks both the screen and the server's stored
 * maps and recorded requests. The field main holds the Main activity that openFeed sets, and
 * swipe, anchorPage and the guide-skipping steps read it, so they need openFeed first. Helpers
 * find the current page by its position tag, gather visible texts by walking the view tree, and
 * wait with AppHost.until between steps.
 */
package com.ixvevel.chuji.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ItemVideoPlayBinding2;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.my.MyPagesTest;
import com.ixvevel.chuji.ui.anchor.AnchorVideoFragment;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.touch.LeftActivity;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.dialog.DiamondNotEnoughFragment;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.dialog.ShareDialog;
import com.ixvevel.module_base.base.ContainerActivity;
import com.samluys.tablib.QFBottomTabLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.ApiServer;
import server.ApplyRoutes;

/** The video feed, a given list of videos, star/follow/share/owner (the anchor page beside Main's feed), call the owner, my own videos, the side page. */
@RunWith(RobolectricTestRunner.class)
public class TouchVideoTest {
    /**
     * Tests seed users and videos on this server and read back its recorded request names and
     * stored maps.
     */
    private ApiServer server;
    /**
     * Set only by openFeed; swipe, anchorPage and the guide-skipping steps read it, so they hit a
     * null before openFeed has run.
     */
    private Activity main;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
        // Pops each intent Robolectric has recorded as started until the queue is empty, so
        // activities later taken as next are only those this test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started is left behind
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void feedShowsEachVideoWithItsOwnerLoadsTheNextPageAndStopsAskingWhenUsedUp() throws InterruptedException {
        ApiServer.User anchor = server.addAnchor("13900010001", "小美");
        // The prefix carries the server's video count at the start, so descriptions differ from an
        // earlier run's: with 24 videos already stored, this run adds 日落24-1 to 日落24-12, which no
        // 日落12-… can equal.
        String sunset = "日落" + server.videos().size() + "-"; // this run's own, a run again finds the videos of the last too
        for (int i = 1; i <= 12; i++) {
            server.addVideo(anchor.uid(), "http://127.0.0.1/v/sun" + i + ".mp4", sunset + i);
        }
        VerticalViewPager pager = openFeed("13900010002");
        // Reaching the eleventh of twelve means the feed had to append a second page past the
        // first ten.
        swipeTo(pager, sunset + 11); // more than one page of ten: the next page loads on the way
        Thread.sleep(300); // next to the last video the page after is asked for, and comes back empty
        AppHost.idle(1000);
        // Count of feed-page requests once the empty page has come back; the same count after a
        // further wait shows the feed stopped asking.
        int asked = Collections.frequency(server.requests(), "anchorvideo/shock");
        Thread.sleep(300);
        AppHost.idle(1000);
        assertEquals(asked, Collections.frequency(server.requests(), "anchorvideo/shock"));
        swipeTo(pager, sunset + 12);
        for (String shown : List.of("@小美", "在线", sunset + 12)) { // the owner, online, and the description on the phone's screen
            AppHost.reach(AppHost.find(page(pager), shown));
        }
        // More than ten entries shows the second page was appended rather than replacing the
        // first.
        assertTrue(pager.getAdapter().getCount() > 10);
    }

    @Test
    public void starFollowAndShareTheVideoShown() throws InterruptedException {
        ApiServer.User anchor = server.addAnchor("13900010003", "小兰");
        Map<String, Object> video = server.addVideo(anchor.uid(), "http://127.0.0.1/v/flower.mp4", "花开");
        ApiServer.User other = server.addAnchor("13900010012", "小绿");
        Map<String, Object> next = server.addVideo(other.uid(), "http://127.0.0.1/v/leaf.mp4", "落叶");
        VerticalViewPager pager = openFeed("13900010004");
        swipeTo(pager, "花开");
        // collect skips views that aren't visible, so owner-only buttons that are hidden don't
        // count here.
        assertTrue(Collections.disjoint(texts(page(pager)), List.of("删除", "设为封面"))); // only my own videos offer these
        ItemVideoPlayBinding2 page = DataBindingUtil.getBinding(page(pager));
        // tap goes through dispatchTouchEvent, so the star must respond to a finger's down and up,
        // not only to performClick.
        tap(page.ivStar);
        // The map addVideo returned is read again, so its stars entry must change as the server
        // handles the tap.
        AppHost.until(() -> Integer.valueOf(1).equals(video.get("stars")));
        assertEquals("1", page.tvStars.getText().toString());

        page.followButton.performClick();
        AppHost.idle(1000); // the follow request goes when the button's turn ends
        int viewer = server.user("13900010004").uid();
        AppHost.until(() -> server.requests().contains("fanrelation/follow"));
        assertTrue(server.follows(viewer, anchor.uid()));
        AppHost.until(() -> page.followButton.getVisibility() != View.VISIBLE); // followed: the button goes
        Thread.sleep(600); // a second tap within half a second is taken for a double tap
        // The second tap undoes the first, taking the count from 1 back to 0.
        tap(page.ivStar);
        AppHost.until(() -> Integer.valueOf(0).equals(video.get("stars")));
        assertEquals("0", page.tvStars.getText().toString());

        shareToWechat(page);
        // The share is recorded against this video's id, so the requested share content matched
        // the video on screen.
        AppHost.until(() -> ApplyRoutes.shares(server).contains("2:" + video.get("video_id")));
        swipeTo(pager, "落叶"); // the next video, of another owner: its share and report are its own
        // shareToWechat waits for the new page's share content before tapping, so this record must
        // carry the second video's id.
        GridView grid = shareToWechat(DataBindingUtil.getBinding(page(pager)));
        AppHost.until(() -> ApplyRoutes.shares(server).contains("2:" + next.get("video_id")));
        grid.performItemClick(null, 3, 3); // 举报
        AppHost.idle(100);
        // The report dialog sits in the player fragment's child manager with its class name as
        // tag; its uid must be the second owner's, not the first's.
        DialogFragment report = (DialogFragment) touchFragment(pager).getChildFragmentManager().findFragmentByTag(ReportDialog.class.getName());
        assertEquals(String.valueOf(other.uid()), report.getArguments().getString("uid"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void chatAsksTheModeThenOffersDiamondsWhenTheBalanceIsEmptyAndAGiftIsSentFromTheGiftSheet() {
        ApiServer.User anchor = server.addAnchor("13900010005", "小青");
        server.addVideo(anchor.uid(), "http://127.0.0.1/v/song.mp4", "唱歌");
        VerticalViewPager pager = openFeed("13900010006");
        // Granted before chat is tapped so the chat flow is not held at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        swipeTo(pager, "唱歌");
        ItemVideoPlayBinding2 page = DataBindingUtil.getBinding(page(pager));
        page.chatButton.performClick();
        AppHost.idle(100);
        TouchVideoFragment touch = touchFragment(pager);
        // The mode chooser is in the player fragment's child manager under chat_mode, while the
        // not-enough sheet appears in the parent's manager.
        DialogFragment mode = (DialogFragment) touch.getChildFragmentManager().findFragmentByTag("chat_mode");
        mode.getDialog().findViewById(R.id.btn_voice_chat).performClick();
        // With an empty balance, choosing voice chat must lead to the offer of diamonds instead of
        // a call.
        AppHost.until(() -> touch.getParentFragmentManager().findFragmentByTag("not_enough") != null);
        assertTrue(touch.getParentFragmentManager().findFragmentByTag("not_enough") instanceof DiamondNotEnoughFragment);
        ((DialogFragment) touch.getParentFragmentManager().findFragmentByTag("not_enough")).dismiss();

        server.user("13900010006").put("diamonds", 25); // bought since
        AppHost.until(() -> AppHost.texts(main).contains("跳过")); // a new user's guide over Main, passed over
        AppHost.find(main, "跳过").performClick();
        AppHost.tap(page.giftButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
        AppHost.sendGift("玫瑰");
        // From 25 to 15: the rose cost 10 diamonds, and the anchor's charms rose by the same 10.
        assertEquals(15, server.user("13900010006").get("diamonds"));
        assertEquals(10, anchor.get("charms"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void myVideosCanBeSetAsCoverAndDeletedOneAfterAnotherButNotTheCoverNorTheLastOne() {
        ApiServer.User me = server.addAnchor("13900010007", "小红");
        Map<String, Object> first = server.addVideo(me.uid(), "http://127.0.0.1/v/a.mp4", "第一条");
        Map<String, Object> second = server.addVideo(me.uid(), "http://127.0.0.1/v/b.mp4", "第二条");
        Map<String, Object> third = server.addVideo(me.uid(), "http://127.0.0.1/v/c.mp4", "第三条");
        // The page shown is the first video, as the cover check below expects, and being the
        // owner's it offers delete and set-as-cover.
        VerticalViewPager pager = openMyVideos("13900010007");
        assertTrue(texts(page(pager)).containsAll(List.of("删除", "设为封面")));
        // Count taken before the tap, so the wait below ends on the reply's toast, not an older
        // one.
        int toasts = ShadowToast.shownToastCount();
        ItemVideoPlayBinding2 mine = DataBindingUtil.getBinding(page(pager));
        AppHost.tap(mine.ivSetCover); // 设为封面, by finger
        AppHost.until(() -> ShadowToast.shownToastCount() > toasts); // the server's answer
        assertEquals(1, first.get("coverflag"));
        assertEquals(RuntimeEnvironment.getApplication().getDrawable(R.drawable.ic_is_cover).getConstantState(), mine.ivSetCover.getDrawable().getConstantState()); // the icon says it is the cover
        // Following oneself is refused at once with a toast, with no wait in between.
        DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).followButton.performClick();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        assertEquals(List.of("封面视频", "封面视频不能删除", "确定"), dialogTexts()); // now the cover: explained, not offered for deletion
        ShadowDialog.getLatestDialog().dismiss();

        for (Map<String, Object> video : List.of(second, third)) { // the second, then the third that takes its place
            // Item 1 each round: once the second is deleted, the third moves into position 1, so
            // the same index reaches it.
            pager.setCurrentItem(1, false);
            // An effectively final copy for the lambda, since pager is reassigned later in this
            // method.
            VerticalViewPager player = pager;
            AppHost.until(() -> texts(page(player)).contains(video.get("descriptions")) && texts(page(player)).contains("@小红"));
            tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
            assertTrue(dialogTexts().contains("确认删除"));
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            // Waits on the server's list, not the screen, so the next round starts only after the
            // deletion is stored.
            AppHost.until(() -> !server.videos().contains(video));
        }
        // Three videos less the two deleted leaves only the cover in the player.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(server.videos().contains(first));

        Map<String, Object> fourth = server.addVideo(me.uid(), "http://127.0.0.1/v/d.mp4", "第四条");
        // A fresh player holding one video in mode 1, so the keep-at-least-one rule is tried apart
        // from the cover rule.
        pager = openPlayer(1, 0, List.of(fourth), 0); // a list of one: it can't be emptied
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("删除失败，至少保留1个视频", ShadowToast.getTextOfLatestToast());
        assertTrue(server.videos().contains(fourth));
    }

    @Test
    public void aVideoDeletedInThePlayerStaysOutOfMyVideosWhenMoreArePulledUp() {
        ApiServer.User me = server.addAnchor("13900010019", "小青");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = 1; i <= 14; i++) { // a page of 12 and two more
            mine.add(server.addVideo(me.uid(), "http://127.0.0.1/v/m" + i + ".mp4", "视频" + i));
        }
        VerticalViewPager pager = openMyVideos("13900010019");
        // The grid field was set by openMyVideos; its first page holds 12 of the 14.
        AppHost.until(() -> grid.getAdapter().getItemCount() == 12);
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // 确认删除
        // 13 of the 14 still on the server means the deletion is stored.
        AppHost.until(() -> mine.stream().filter(server.videos()::contains).count() == 13);
        // The grid the player came from loses the item too, going from 12 to 11.
        assertEquals(11, grid.getAdapter().getItemCount());
        AppHost.pullUp(grid);
        AppHost.until(() -> grid.getAdapter().getItemCount() > 11);
        assertEquals(12, grid.getAdapter().getItemCount()); // the page that came, without the deleted one
    }

    @Test
    public void anAnchorsAllVideosOpenAtTheTappedOnePageOnFromTheAnchorAndTheAvatarOpensItsPage() {
        ApiServer.User anchor = server.addAnchor("13900010008", "小紫");
        for (int i = 1; i <= 21; i++) {
            server.addVideo(anchor.uid(), "http://127.0.0.1/v/dance" + i + ".mp4", "跳舞" + i);
        }
        VerticalViewPager feed = openFeed("13900010009");
        swipeTo(feed, "跳舞1");
        // In the feed the avatar moves Main to the anchor page beside it; anchorPage reads that
        // page from Main.
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(feed)).ivHead);
        Fragment home = anchorPage();
        AppHost.until(() -> texts(home.getView()).contains("小紫"));
        MyPagesTest.row(home, "llVideoList").performClick(); // 全部视频
        // The list opens in a new activity whose first fragment holds its tabs as child fragments;
        // the all-videos tab is the AnchorVideoFragment among them.
        Fragment media = ((FragmentActivity) AppHost.next()).getSupportFragmentManager().getFragments().get(0);
        AppHost.until(() -> media.getChildFragmentManager().getFragments().stream().anyMatch(tab -> tab instanceof AnchorVideoFragment));
        Fragment all = media.getChildFragmentManager().getFragments().stream().filter(tab -> tab instanceof AnchorVideoFragment).findFirst().get();
        RecyclerView grid = (RecyclerView) MyPagesTest.row(all, "recyclerView");
        AppHost.until(() -> grid.getChildCount() > 1); // the anchor's first ten, below the header that scrolls away
        // Child 0 is the header; the tapped child must open the player on position 1, showing 跳舞2.
        grid.getChildAt(1).performClick();
        VerticalViewPager pager = player(AppHost.next());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(page(pager)).contains("跳舞2"));
        // With pages of ten the player holds 10, then 20, then 21 as the swipes near each end.
        swipeTo(pager, "跳舞21"); // the anchor's second and third pages load on the way
        assertEquals(21, pager.getAdapter().getCount());

        // Clears recorded intents so the one read below is the avatar's, not the player's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // In this player the avatar starts an activity naming AnchorHomeFragment with the uid in
        // the BUNDLE extra, instead of sliding Main's pager.
        DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivHead.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        assertEquals(anchor.uid(), next.getBundleExtra("BUNDLE").getInt("uid"));
    }

    @Test
    public void theAvatarSlidesToItsOwnersPageBesideTheFeedWhoseBackReturnsAndOtherTabsKeepItOutOfReach() {
        ApiServer.User anchor = server.addAnchor("13900010013", "小橙");
        server.addVideo(anchor.uid(), "http://127.0.0.1/v/sea.mp4", "海边");
        server.addVideo(anchor.uid(), "http://127.0.0.1/v/wave.mp4", "海浪");
        VerticalViewPager feed = openFeed("13900010014");
        AppHost.until(() -> AppHost.texts(main).contains("跳过")); // a new user's guide over Main, passed over
        AppHost.find(main, "跳过").performClick();
        swipeTo(feed, "海边");
        // Main's horizontal pager: page 0 is the feed side, page 1 the anchor page.
        ViewPager pages = main.findViewById(R.id.view_pager);
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(feed)).ivHead);
        assertEquals(1, pages.getCurrentItem());
        Fragment home = anchorPage();
        AppHost.until(() -> texts(home.getView()).contains("小橙"));
        MyPagesTest.row(home, "ivBackButton").performClick();
        assertEquals(0, pages.getCurrentItem());

        swipe(0.9f, 0.1f); // on the video tab a swipe low on the feed reaches it too, over a feed with more to come
        assertEquals(1, pages.getCurrentItem());
        main.onBackPressed(); // the back key returns to the feed as the page's own back does
        assertEquals(0, pages.getCurrentItem());
        // The back key is taken by moving the pager back, so Main stays open.
        assertFalse(main.isFinishing());
        swipe(0.9f, 0.1f);
        swipe(0.1f, 0.9f); // and the swipe back
        assertEquals(0, pages.getCurrentItem());
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(0).performClick();
        // Tab 0 differs from the video tab at index 2 that openFeed chose.
        AppHost.idle(1000);
        swipe(0.9f, 0.1f); // from another tab it is out of reach
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void theOtherSwipeOpensTheSidePageWhereNotInterestedDropsTheVideoFromTheFeed() {
        ApiServer.User anchor = server.addAnchor("13900010010", "小白");
        Map<String, Object> video = server.addVideo(anchor.uid(), "http://127.0.0.1/v/snow.mp4", "下雪");
        VerticalViewPager pager = openFeed("13900010011");
        swipeTo(pager, "下雪");
        // Entry count before, to show that not-interested removes exactly one.
        int pages = pager.getAdapter().getCount();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // From 0.1 to 0.9 of the width, the opposite direction to the anchor-page swipe.
        swipe(0.1f, 0.9f);
        Activity left = AppHost.next();
        assertEquals(LeftActivity.class, left.getClass());
        assertEquals(String.valueOf(anchor.uid()), left.getIntent().getStringExtra("uid"));
        assertEquals(video.get("video_id"), left.getIntent().getIntExtra("video_id", 0));
        // The side page is told which feed position is shown, along with the owner and the video
        // id.
        assertEquals(pager.getCurrentItem(), left.getIntent().getIntExtra("position", -1));
        AppHost.find(left, "不感兴趣").performClick();
        assertTrue(left.isFinishing());
        // The feed drops the entry as soon as the side page finishes, checked before the server
        // request is seen below.
        assertEquals(pages - 1, pager.getAdapter().getCount());
        AppHost.until(() -> server.requests().contains("userhate/create"));
        // After removal the current position holds another video or no page; texts of null is an
        // empty list.
        assertFalse(texts(page(pager)).contains("下雪"));
    }

    /**
     * Logs the user in, keeps the activity started next as main, and picks the bottom tab at index
     * 2. It returns the first VerticalViewPager found depth-first in Main's window, once it has an
     * adapter and a page at its current position.
     */
    private VerticalViewPager openFeed(String mobile) {
        AppHost.logIn(mobile);
        main = AppHost.next();
        AppHost.idle(1000);
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(2).performClick();
        VerticalViewPager pager = find(main.getWindow().getDecorView(), VerticalViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && page(pager) != null);
        return pager;
    }

    /** Opens the player over a list of videos as the lists of my videos (1), an anchor's videos (2) and favourites (3) do. */
    private VerticalViewPager openPlayer(int mode, int position, List<Map<String, Object>> videos, int uid) {
        // Each map goes to JSON and back through Gson, so the entity's fields fill from the server
        // map's keys of the same names.
        ArrayList<VideoListEntity> data = new ArrayList<>();
        for (Map<String, Object> video : videos) {
            data.add(new Gson().fromJson(new Gson().toJson(video), VideoListEntity.class));
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("page", 1);
        bundle.putSerializable("data", data);
        bundle.putInt("preview_from", mode);
        bundle.putInt("uid", uid);
        // Launches ContainerActivity with an intent naming TouchVideoFragment and carrying the
        // bundle, then waits through player for a page showing an owner.
        return player(AppHost.launch(ContainerActivity.class,
                ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), TouchVideoFragment.class.getCanonicalName(), bundle)));
    }

    /** The grid of my videos that openMyVideos went through. */
    private RecyclerView grid;

    /** Opens my videos from Main's "my" tab and plays the first, as an anchor does. */
    private VerticalViewPager openMyVideos(String mobile) {
        // MyPagesTest.myTab gives Main's my tab for this mobile, from which the profile row opens
        // the user's page.
        Fragment my = MyPagesTest.myTab(server, mobile, true);
        MyPagesTest.row(my, "llInfo").performClick();
        Activity media = AppHost.next();
        // Waits until the new activity shows any text before reaching into its first fragment.
        AppHost.until(() -> !AppHost.texts(media).isEmpty());
        MyPagesTest.row(((FragmentActivity) media).getSupportFragmentManager().getFragments().get(0), "mBtnSecondary").performClick(); // 视频
        // Kept in the grid field for tests that check the list after the player changes it.
        grid = AppHost.next().findViewById(R.id.recyclerView);
        AppHost.until(() -> grid.getChildCount() > 0);
        // Clicking the first cell starts the player activity, taken as the next one started.
        grid.getChildAt(0).performClick();
        return player(AppHost.next());
    }

    /**
     * Finds the pager in the activity's window and waits until its current page shows a text
     * starting with @, the owner's handle.
     */
    private static VerticalViewPager player(Activity player) {
        VerticalViewPager pager = find(player.getWindow().getDecorView(), VerticalViewPager.class);
        AppHost.until(() -> page(pager) != null && texts(page(pager)).stream().anyMatch(text -> text.startsWith("@")));
        return pager;
    }

    /** The anchor page beside Main's feed. */
    private Fragment anchorPage() {
        // Index 1 in Main's fragment manager is taken as the anchor page; this depends on the
        // order the fragments were added.
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(1);
    }

    /** A horizontal swipe low on Main (over where the hidden first tab's pager was), between these fractions of its width. */
    private void swipe(float from, float to) {
        int width = main.getWindow().getDecorView().getWidth();
        // Three quarters of the height keeps the swipe low on Main, over the feed.
        float y = main.getWindow().getDecorView().getHeight() * 0.75f;
        long now = SystemClock.uptimeMillis();
        // With a width of 1000 from 0.9 to 0.1: down at x 900, moves at 740, 580, 420, 260 and 100
        // every 20 ms, then up at 100 after 100 ms.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * from, y, 0));
        for (int i = 1; i <= 5; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, width * (from + (to - from) * i / 5), y, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, width * to, y, 0));
        // Lets the pager settle and any started activity be recorded before the caller checks.
        AppHost.idle(500);
    }

    /** Opens the page's share sheet and shares to WeChat once the share content has come back (a tap before is ignored). */
    private static GridView shareToWechat(ItemVideoPlayBinding2 page) {
        tap(page.ivShare);
        // The share sheet is taken as the latest dialog Robolectric saw shown.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppHost.until(() -> {
            try {
                // shareData is private, so it is read by reflection until non-null, the sign the
                // share content arrived.
                java.lang.reflect.Field data = ShareDialog.class.getDeclaredField("shareData");
                data.setAccessible(true);
                return data.get(dialog) != null;
            } catch (ReflectiveOperationException e) {
                // A missing field ends the wait with an error instead of polling a false forever.
                throw new IllegalStateException(e);
            }
        });
        GridView grid = dialog.findViewById(R.id.gvShare);
        grid.performItemClick(null, 0, 0); // 微信好友
        return grid;
    }

    /** Swipes down the feed, page by page, each until its owner is shown, until the video with this description is on screen. */
    private static void swipeTo(VerticalViewPager pager, String description) {
        // Stops as soon as the current page shows the description, which may be the first page
        // with no swipe at all.
        for (int i = 0; !texts(page(pager)).contains(description); i++) {
            // At most a hundred swipes, so a description that never comes fails with its name
            // instead of looping.
            assertTrue("no " + description + " in the feed", i < 100);
            int next = pager.getCurrentItem() + 1;
            // Waits for the adapter to hold the next position, so a swipe past the loaded end
            // waits for the next page to load.
            AppHost.until(() -> pager.getAdapter().getCount() > next);
            pager.setCurrentItem(next, false);
            AppHost.idle(1000);
            // each page's owner, as a person waits to see it (the anchor page beside the feed follows the owner)
            AppHost.until(() -> texts(page(pager)).stream().anyMatch(text -> text.startsWith("@")));
        }
        // Also covers a starting page that already matched, waiting for its owner as for pages
        // swiped to.
        AppHost.until(() -> texts(page(pager)).stream().anyMatch(text -> text.startsWith("@")));
    }

    /**
     * The pager's children can include neighbouring pages; this returns the one whose tag equals
     * the current item as an Integer, or null while none has that tag.
     */
    private static View page(VerticalViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static TouchVideoFragment touchFragment(View view) {
        // Walks up from the view to the fragment owning it; the result is cast to
        // TouchVideoFragment by inference, so another fragment type fails here.
        return androidx.fragment.app.FragmentManager.findFragment(view);
    }

    /** A tap as a finger makes it: down, then up. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (1, 1) inside the view, 50 ms apart, far shorter than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The idle lets the click that the view posts on up run before the caller checks.
        AppHost.idle(200);
    }

    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Reads the most recently shown dialog, so the caller must have shown it first.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A null page gives an empty list, so callers can poll texts before the page exists.
        if (view != null) {
            collect(view, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view ends the walk for its whole subtree, so labels under hidden
        // containers are left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels never enter lists that are compared by
        // equality.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first, parent before children: returns the view itself if it matches, else the first
     * match in child order, or null when the tree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
