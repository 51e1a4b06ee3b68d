/*
 * Drives the Hi chat tab of the main screen end to end against the test ApiServer. Each test seeds
 * anchors, adverts or follows on the server, logs in through AppHost, reaches the tab or a list
 * page, and waits with AppHost.until for the lists to show the server's data. The helpers do four
 * jobs: find HiChatFragment among the main fragment's children, pick a list page by tapping its
 * indicator tab and matching its "tag" argument, send a four-event drag to the list's parent to
 * refresh or load more, and find a row by its text. The tests cover tab order, location reporting,
 * search, the title-bar web pages, online-first order, following, the advert banner, newcomer
 * paging, the empty state and the filter dialog.
 */
package com.ixvevel.chuji.hichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.hichat.HiChatFragment;
import com.ixvevel.chuji.ui.hichat.HiFocusFragment;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.search.SearchFragment;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.chuji.widget.banner.ConvenientBanner;
import com.ixvevel.module_base.base.ContainerActivity;
import com.ixvevel.module_base.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.ApiServer;

/** Hi chat home, the anchor lists, the advert banner, the filter. */
@RunWith(RobolectricTestRunner.class)
public class HiChatTest {
    /** A 4×4 PNG, as the picture of an advert or an anchor. */
    static final String PHOTO = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==";
    /**
     * Set in setUp from AppHost.server(); tests use it both to seed data and to read what the app
     * sent.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void opensOnRecommendedReportsTheLocationAndSearches() {
        // The location permissions are granted and a fix at 31.23, 121.47 is simulated before
        // login, so the main screen's first start can report it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity main = AppHost.logInToMain("13900001001");
        HiChatFragment hiChat = hiChat(main);
        // The indicator must read 关注, 推荐, 新人, 附近 in that order, and the pager must open on index
        // 1, the 推荐 tab.
        assertEquals(List.of("关注", "推荐", "新人", "附近"), AppHost.texts(hiChat.getView().findViewById(R.id.fIndicator)));
        assertEquals(1, ((ViewPager) hiChat.getView().findViewById(R.id.viewPager)).getCurrentItem());
        // The server receives the location some time after login, so the longitude is polled. The
        // latitude is then checked once, along with the string "31.23" the app keeps in
        // StoragePaths.latKey.
        AppHost.until(() -> "121.47".equals(server.user("13900001001").get("lng")));
        assertEquals("31.23", server.user("13900001001").get("lat"));
        assertEquals("31.23", StoragePaths.latKey);

        // The search button must start an activity whose ContainerActivity.FRAGMENT extra names
        // SearchFragment.
        AppHost.find(main, "搜索").performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchFragment.class.getCanonicalName(), search.getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void titleBarOpensTheRankingAndNearbyPagesAndTheNearbyTabShowsItsPage() {
        // startAndLogIn is used rather than logInToMain, so the splash has stored the app's
        // settings before the title bar is used.
        Activity main = startAndLogIn("13900001006");
        HiChatFragment hiChat = hiChat(main);
        // Each title-bar link starts WebViewActivity with a server URL under h5/ and its own label
        // as the title: 人气风云榜 goes to h5/top and 附近大V to h5/near.
        AppHost.find(main, "人气风云榜").performClick();
        Intent ranking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/top", ranking.getStringExtra("webUrl"));
        assertEquals("人气风云榜", ranking.getStringExtra("title"));
        AppHost.find(main, "附近大V").performClick();
        Intent nearby = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "h5/near", nearby.getStringExtra("webUrl"));
        assertEquals("附近大V", nearby.getStringExtra("title"));

        ((ViewGroup) hiChat.getView().findViewById(R.id.fIndicator)).getChildAt(3).performClick();
        // The tap above hit child 3, the 附近 tab. After this idle, the WebView inside the pager
        // must have loaded the same h5/near URL as the 附近大V link.
        AppHost.idle(500);
        WebView page = hiChat.getView().findViewById(R.id.viewPager).findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "h5/near", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void listsShowTheirAnchorsAndARowOpensTheAnchorPage() {
        // Three anchors are seeded: one the user will follow, one not followed, and one added last
        // with chatstatus set to 7.
        int followed = server.addAnchor("13900001902", "关注的大V").uid();
        server.addAnchor("13900001903", "没关注的大V");
        server.anchorCard(server.addAnchor("13900001907", "离线的大V").uid()).put("chatstatus", 7); // the latest, but offline
        Activity main = AppHost.logInToMain("13900001002");
        // The follow is recorded on the server after login, so the following page is refreshed by
        // a drag below before it is expected to show it.
        server.follow(server.user("13900001002").uid(), followed);
        HiFocusFragment recommended = page(main, 2);
        // The recommended list shows followed and unfollowed anchors alike. Its first row must be
        // the unfollowed one, even though the offline anchor was added later.
        AppHost.until(() -> AppHost.texts(recommended.getView()).contains("没关注的大V"));
        assertTrue(AppHost.texts(recommended.getView()).contains("关注的大V"));
        assertTrue(AppHost.texts(((ViewGroup) recommended.getView().findViewById(R.id.rvHiChat)).getChildAt(0)).contains("没关注的大V")); // online first

        HiFocusFragment following = page(main, 1);
        // A downward drag from y 200 to 400 pulls to refresh, so the list loads again after the
        // follow.
        drag(following, 200, 400);
        AppHost.until(() -> AppHost.texts(following.getView()).contains("关注的大V"));
        assertFalse(AppHost.texts(following.getView()).contains("没关注的大V"));

        // Tapping the followed anchor's row must open AnchorHomeFragment with that anchor's uid in
        // the BUNDLE extra.
        row(following, "关注的大V").performClick();
        Intent anchor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), anchor.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(followed, anchor.getBundleExtra(ContainerActivity.BUNDLE).getInt("uid"));
    }

    @Test
    public void recommendedShowsTheAdvertOfItsSlotOnTopAndTheAdvertOpensItsPage() {
        // One advert is on slot 1001 and two are on slot 1002; the recommended list must show only
        // slot 1002's first advert.
        Map<String, Object> other = server.addAdvert("1001", PHOTO, 0, "http://127.0.0.1/promo/0"); // another slot
        Map<String, Object> first = server.addAdvert("1002", PHOTO, 0, "http://127.0.0.1/promo/1");
        Map<String, Object> second = server.addAdvert("1002", PHOTO, 0, "http://127.0.0.1/promo/2");
        // The finally block removes the adverts even when an assertion fails, so they are not left
        // on the server for later tests.
        try {
            Activity main = AppHost.logInToMain("13900001005");
            HiFocusFragment recommended = page(main, 2);
            ViewGroup rows = recommended.getView().findViewById(R.id.rvHiChat);
            // Waits until the first row's first child is the banner, which means the advert sits
            // at the top of the recommended list.
            AppHost.until(() -> rows.getChildCount() > 0 && ((ViewGroup) rows.getChildAt(0)).getChildAt(0) instanceof ConvenientBanner);
            ConvenientBanner<?> banner = (ConvenientBanner<?>) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
            ViewPager pages = (ViewPager) banner.getChildAt(0);
            assertEquals(1, pages.getAdapter().getCount()); // the app asks its slot for one advert
            // Clicking the only page must open WebViewActivity at the first advert's URL, promo/1,
            // not the second advert or the other slot's.
            pages.getChildAt(0).performClick();
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://127.0.0.1/promo/1", web.getStringExtra("webUrl"));
        } finally {
            server.removeAdvert(other);
            server.removeAdvert(first);
            server.removeAdvert(second);
        }
    }

    @Test
    public void newcomersComeLatestFirstTenAPageAndAPullUpLoadsTheNext() {
        // Eleven newcomers are added in order, numbered 13900001911 to 13900001921 and named 新人1
        // to 新人11.
        for (int i = 1; i <= 11; i++) {
            server.addAnchor("139000019" + (10 + i), "新人" + i);
        }
        Activity main = AppHost.logInToMain("13900001007");
        HiFocusFragment newcomers = page(main, 3);
        RecyclerView rows = newcomers.getView().findViewById(R.id.rvHiChat);
        // The first page must hold exactly 10 rows, with the last one added, 新人11, at the top.
        AppHost.until(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(AppHost.texts(rows.getChildAt(0)).contains("新人11"));

        // Scrolling to position 9 brings the last loaded row into view, so the upward drag below
        // happens at the end of the list.
        rows.scrollToPosition(9);
        AppHost.idle(100);
        // An upward drag from y 400 to 200 must load the next page, taking the count above 10.
        drag(newcomers, 400, 200);
        AppHost.until(() -> rows.getAdapter().getItemCount() > 10);
        rows.scrollToPosition(10);
        AppHost.idle(100);
        // Position 10, the eleventh row, must hold the first anchor added, 新人1.
        assertTrue(AppHost.texts(rows.findViewHolderForAdapterPosition(10).itemView).contains("新人1"));
    }

    @Test
    public void followingNobodyShowsNoData() {
        Activity main = AppHost.logInToMain("13900001003");
        HiFocusFragment following = page(main, 1);
        // A user who follows nobody must see 暂无数据 on the following page.
        AppHost.until(() -> AppHost.texts(following.getView()).contains("暂无数据"));
    }

    @Test
    public void filterKeepsOnlyOnlineVoiceAnchors() {
        // Three anchors are seeded: two with anchortype 2, one of which also has chatstatus 0, and
        // one left at the server's defaults. Only the first may remain after the voice and online
        // choices.
        int voiceOnline = server.addAnchor("13900001904", "在线声播").uid();
        server.anchorCard(voiceOnline).put("anchortype", 2);
        int voiceOffline = server.addAnchor("13900001905", "离线声播").uid();
        server.anchorCard(voiceOffline).put("anchortype", 2);
        server.anchorCard(voiceOffline).put("chatstatus", 0);
        server.addAnchor("13900001906", "在线全能");
        Activity main = AppHost.logInToMain("13900001004");
        HiFocusFragment recommended = page(main, 2);
        // Waiting for the default anchor first makes sure the list has loaded before it is
        // filtered.
        AppHost.until(() -> AppHost.texts(recommended.getView()).contains("在线全能"));

        AppHost.find(main, "筛选").performClick();
        // The filter is the latest dialog the shadow recorded. Picking the voice and online
        // buttons and tapping OK must close it.
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        filter.findViewById(R.id.rbVoice).performClick();
        filter.findViewById(R.id.rbOnline).performClick();
        filter.findViewById(R.id.tvOK).performClick();
        assertFalse(filter.isShowing());
        // 在线全能 leaving the list marks the filtered reload; after it, 在线声播 must remain and 离线声播
        // must not.
        AppHost.until(() -> !AppHost.texts(recommended.getView()).contains("在线全能"));
        assertTrue(AppHost.texts(recommended.getView()).contains("在线声播"));
        assertFalse(AppHost.texts(recommended.getView()).contains("离线声播"));
    }

    /** Starts the app from the launcher (the splash stores the app's settings), then logs in. */
    static Activity startAndLogIn(String mobile) {
        // IsFirstStart is stored as false so the launcher start is not treated as a first start.
        SpUtils.getInstance().put("IsFirstStart", false);
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Login waits until AppConfig holds the settings the splash loaded.
        AppHost.until(() -> AppConfig.getAppInit() != null);
        return AppHost.logInToMain(mobile);
    }

    private static HiChatFragment hiChat(Activity main) {
        return tab(main, HiChatFragment.class);
    }

    /** The main tab page of this type. */
    static <T extends Fragment> T tab(Activity main, Class<T> type) {
        // The main activity's first support fragment is taken as the host of the tab pages, and
        // only its child fragments are searched; throws AssertionError if none matches the type.
        Fragment mainFragment = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Taps the tab and returns its list page (tag 1 关注, 2 推荐, 3 新人). */
    private static HiFocusFragment page(Activity main, int tag) {
        // The tab for a tag is indicator child tag - 1, so tag 1 taps child 0. The page is then
        // matched by its "tag" argument, not by its position.
        HiChatFragment hiChat = hiChat(main);
        ((ViewGroup) hiChat.getView().findViewById(R.id.fIndicator)).getChildAt(tag - 1).performClick();
        AppHost.idle(500);
        for (Fragment page : hiChat.getChildFragmentManager().getFragments()) {
            if (page instanceof HiFocusFragment && page.getArguments().getInt("tag") == tag) {
                return (HiFocusFragment) page;
            }
        }
        throw new AssertionError("no list page " + tag);
    }

    /** Drags a finger on the list's refresh layout: down pulls to refresh, up at the end loads more. */
    private static void drag(HiFocusFragment list, int fromY, int toY) {
        // The touches go to the RecyclerView's parent, the refresh layout, at x 100.
        View refresh = (View) list.getView().findViewById(R.id.rvHiChat).getParent();
        long now = android.os.SystemClock.uptimeMillis();
        // One gesture: down at fromY, a move to the midpoint, a move to toY, and up at toY, all
        // stamped with the same time. For 200 to 400 the midpoint is 300.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, (fromY + toY) / 2}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], 100, touch[1], 0));
        }
    }

    /** The list row showing the text. */
    private static View row(HiFocusFragment list, String text) {
        ViewGroup rows = list.getView().findViewById(R.id.rvHiChat);
        // Only rows currently laid out as children are searched, so the wanted row must be on
        // screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
