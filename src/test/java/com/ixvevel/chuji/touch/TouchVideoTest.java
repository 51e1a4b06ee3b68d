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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ItemVideoPlayBinding2;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.touch.LeftActivity;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.dialog.DiamondNotEnoughFragment;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ShareDialog;
import com.ixvevel.module_base.base.ContainerActivity;
import com.samluys.tablib.QFBottomTabLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** J17 the video feed, J18 a given list of videos, J19 star/follow/owner, J20 call the owner, J21 my own videos, J22 not interested. */
@RunWith(RobolectricTestRunner.class)
public class TouchVideoTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started is left behind
        }
    }

    @Test
    public void feedShowsEachVideoWithItsOwnerAndLoadsTheNextPage() {
        ApiServer.User anchor = server.addAnchor("13900010001", "小美");
        for (int i = 1; i <= 12; i++) {
            server.addVideo(anchor.uid(), "http://127.0.0.1/v/sun" + i + ".mp4", "日落" + i);
        }
        VerticalViewPager pager = openFeed("13900010002");
        swipeTo(pager, "日落12"); // more than one page of ten: the next page loads on the way
        assertTrue(texts(page(pager)).contains("@小美"));
        assertTrue(pager.getAdapter().getCount() > 10);
    }

    @Test
    public void starFollowAndShareAVideo() throws InterruptedException {
        ApiServer.User anchor = server.addAnchor("13900010003", "小兰");
        Map<String, Object> video = server.addVideo(anchor.uid(), "http://127.0.0.1/v/flower.mp4", "花开");
        VerticalViewPager pager = openFeed("13900010004");
        swipeTo(pager, "花开");
        ItemVideoPlayBinding2 page = DataBindingUtil.getBinding(page(pager));
        tap(page.ivStar);
        AppHost.until(() -> Integer.valueOf(1).equals(video.get("stars")));
        assertEquals("1", page.tvStars.getText().toString());

        page.followButton.performClick();
        AppHost.idle(1000); // the follow request goes when the button's turn ends
        int viewer = server.user("13900010004").uid();
        AppHost.until(() -> server.requests().contains("fanrelation/follow"));
        assertTrue(server.follows(viewer, anchor.uid()));
        Thread.sleep(600); // a second tap within half a second is taken for a double tap
        tap(page.ivStar);
        AppHost.until(() -> Integer.valueOf(0).equals(video.get("stars")));
        assertEquals("0", page.tvStars.getText().toString());

        tap(page.ivShare);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatAsksTheModeThenOffersDiamondsWhenTheBalanceIsEmptyAndGiftOpensTheGiftSheet() {
        ApiServer.User anchor = server.addAnchor("13900010005", "小青");
        server.addVideo(anchor.uid(), "http://127.0.0.1/v/song.mp4", "唱歌");
        VerticalViewPager pager = openFeed("13900010006");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        swipeTo(pager, "唱歌");
        ItemVideoPlayBinding2 page = DataBindingUtil.getBinding(page(pager));
        page.chatButton.performClick();
        AppHost.idle(100);
        TouchVideoFragment touch = touchFragment(pager);
        DialogFragment mode = (DialogFragment) touch.getChildFragmentManager().findFragmentByTag("chat_mode");
        mode.getDialog().findViewById(R.id.btn_voice_chat).performClick();
        AppHost.until(() -> touch.getParentFragmentManager().findFragmentByTag("not_enough") != null);
        assertTrue(touch.getParentFragmentManager().findFragmentByTag("not_enough") instanceof DiamondNotEnoughFragment);

        tap(page.giftButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myVideosCanBeSetAsCoverAndDeletedButNotTheCoverNorTheLastOne() {
        ApiServer.User me = server.addAnchor("13900010007", "小红");
        Map<String, Object> first = server.addVideo(me.uid(), "http://127.0.0.1/v/a.mp4", "第一条");
        Map<String, Object> second = server.addVideo(me.uid(), "http://127.0.0.1/v/b.mp4", "第二条");
        AppHost.logIn("13900010007");
        AppHost.next();
        VerticalViewPager pager = openPlayer(1, 0, List.of(first, second), 0);
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSetCover);
        AppHost.until(() -> Integer.valueOf(1).equals(first.get("coverflag")));
        DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).followButton.performClick();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());

        pager = openPlayer(1, 0, List.of(first, second), 0); // my videos list again, the first now the cover
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        assertEquals(List.of("封面视频", "封面视频不能删除", "确定"), dialogTexts()); // explained, not offered for deletion
        ShadowDialog.getLatestDialog().dismiss();

        pager.setCurrentItem(1, false);
        VerticalViewPager player = pager;
        AppHost.until(() -> texts(page(player)).contains("@小红"));
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        assertTrue(dialogTexts().contains("确认删除"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppHost.until(() -> !server.videos().contains(second));
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(server.videos().contains(first));

        Map<String, Object> third = server.addVideo(me.uid(), "http://127.0.0.1/v/c.mp4", "第三条");
        pager = openPlayer(1, 0, List.of(third), 0); // a list of one: it can't be emptied
        tap(DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivSelect);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("删除失败，至少保留1个视频", ShadowToast.getTextOfLatestToast());
        assertTrue(server.videos().contains(third));
    }

    @Test
    public void anAnchorsVideosOpenAtTheTappedOnePageOnFromTheAnchorAndTheAvatarOpensItsPage() {
        ApiServer.User anchor = server.addAnchor("13900010008", "小紫");
        List<Map<String, Object>> videos = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            videos.add(server.addVideo(anchor.uid(), "http://127.0.0.1/v/dance" + i + ".mp4", "跳舞" + i));
        }
        AppHost.logIn("13900010009");
        AppHost.next();
        VerticalViewPager pager = openPlayer(2, 1, videos.subList(0, 10), anchor.uid()); // the anchor page's first ten
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(page(pager)).contains("跳舞2"));
        swipeTo(pager, "跳舞21"); // the anchor's second and third pages load on the way
        assertEquals(21, pager.getAdapter().getCount());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page(pager)).ivHead.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), next.getStringExtra("fragment"));
        assertEquals(anchor.uid(), next.getBundleExtra("BUNDLE").getInt("uid"));
    }

    @Test
    public void notInterestedDropsTheVideoFromTheFeed() {
        ApiServer.User anchor = server.addAnchor("13900010010", "小白");
        Map<String, Object> video = server.addVideo(anchor.uid(), "http://127.0.0.1/v/snow.mp4", "下雪");
        VerticalViewPager pager = openFeed("13900010011");
        swipeTo(pager, "下雪");
        int pages = pager.getAdapter().getCount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeftActivity.class)
                .putExtra("uid", String.valueOf(anchor.uid())).putExtra("video_id", (Integer) video.get("video_id"))
                .putExtra("position", pager.getCurrentItem());
        Activity left = AppHost.launch(LeftActivity.class, intent);
        AppHost.find(left, "不感兴趣").performClick();
        assertTrue(left.isFinishing());
        assertEquals(pages - 1, pager.getAdapter().getCount());
        AppHost.until(() -> server.requests().contains("userhate/create"));
        assertFalse(texts(page(pager)).contains("下雪"));
    }

    private VerticalViewPager openFeed(String mobile) {
        AppHost.logIn(mobile);
        Activity main = AppHost.next();
        AppHost.idle(1000);
        ((QFBottomTabLayout) main.findViewById(R.id.qf_bottom_tab)).getChildAt(2).performClick();
        VerticalViewPager pager = find(main.getWindow().getDecorView(), VerticalViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && page(pager) != null);
        return pager;
    }

    /** Opens the player over a list of videos as the lists of my videos (1), an anchor's videos (2) and favourites (3) do. */
    private VerticalViewPager openPlayer(int mode, int position, List<Map<String, Object>> videos, int uid) {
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
        Activity player = AppHost.launch(ContainerActivity.class,
                ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), TouchVideoFragment.class.getCanonicalName(), bundle));
        VerticalViewPager pager = find(player.getWindow().getDecorView(), VerticalViewPager.class);
        AppHost.until(() -> page(pager) != null && texts(page(pager)).stream().anyMatch(text -> text.startsWith("@")));
        return pager;
    }

    /** Swipes down the feed, page by page, until the video with this description is on screen and its owner is shown. */
    private static void swipeTo(VerticalViewPager pager, String description) {
        for (int i = 0; !texts(page(pager)).contains(description); i++) {
            assertTrue("no " + description + " in the feed", i < 100);
            int next = pager.getCurrentItem() + 1;
            AppHost.until(() -> pager.getAdapter().getCount() > next);
            pager.setCurrentItem(next, false);
            AppHost.idle(1000);
        }
        AppHost.until(() -> texts(page(pager)).stream().anyMatch(text -> text.startsWith("@")));
    }

    private static View page(VerticalViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static TouchVideoFragment touchFragment(View view) {
        return androidx.fragment.app.FragmentManager.findFragment(view);
    }

    /** A tap as a finger makes it: down, then up. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle(200);
    }

    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view != null) {
            collect(view, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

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
