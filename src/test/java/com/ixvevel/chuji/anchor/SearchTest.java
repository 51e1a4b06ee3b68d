/*
 * Drives the search screen under Robolectric against the local ApiServer that AppHost.server()
 * returns. Each test seeds anchors, tags or videos on the server, logs in, opens SearchFragment in
 * a ContainerActivity through open(), and checks what the lists show and which intents the taps
 * queue. Started activities are not run; the tests read them from the application's
 * started-activity queue, so logIn drains that queue first. Row taps go through tap, which clicks
 * the first view in the row that has a click listener, and the result pages are found among the
 * search fragment's children by pages.
 */
package com.ixvevel.chuji.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.entity.search.RankList;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.search.AllResultFragment;
import com.ixvevel.chuji.ui.search.SearchFragment;
import com.ixvevel.chuji.ui.search.SearchTagFragment;
import com.ixvevel.chuji.ui.search.SearchVideoFragment;
import com.ixvevel.chuji.entity.search.SearchVideo;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.ContainerActivity;
import com.ixvevel.module_base.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ApiServer;

/** The search landing page (hot tags, guesses, the boards of popular anchors and of gift senders); keyword search with suggestions, results and history; anchors of a hot tag; the leaderboard web pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;

    /**
     * Each test starts from a new app process while keeping the same server reference for seeding
     * and checks.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void hotTagOpensItsAnchorsAndAnAnchorOpensTheirHomePage() {
        // The anchor's uid ties together the tag, the home-page check at the end and the expected
        // bundle value.
        int anchor = server.addAnchor("13900020021", "阿兰").uid();
        server.tagAnchor(anchor, "御姐");
        server.addAnchor("13900020025", "阿梅"); // without the tag
        logIn("13900020022");
        Activity anchorPage = AnchorHomeTest.open(anchor);
        AppHost.until(() -> AppHost.texts(anchorPage).contains("阿兰"));
        // A gift from the logged-in user is what puts that user on the gift senders' board checked
        // below.
        AnchorHomeTest.sendGift(anchorPage, "小心心");
        server.user("13900020022").put("avatar", server.baseUrl() + "files/tycoon22.jpg"); // the sender's own picture
        Activity search = open();
        AppHost.until(() -> AppHost.texts(search).contains("御姐") // a hot tag; and up to four anchors to guess
                && ((RecyclerView) AnchorHomeTest.view(search, "guessLikeRecycler")).getAdapter().getItemCount() > 0
                && ((RecyclerView) AnchorHomeTest.view(search, "rankRecycler")).getAdapter().getItemCount() > 0 // 人气风云榜: the anchors
                && ((RecyclerView) AnchorHomeTest.view(search, "secondRankRecycler")).getAdapter().getItemCount() > 0);
        // The guess list is first waited on until it is non-empty, then held to at most four rows.
        assertTrue(((RecyclerView) AnchorHomeTest.view(search, "guessLikeRecycler")).getAdapter().getItemCount() <= 4);
        assertTrue(((ItemListAdapter) ((RecyclerView) AnchorHomeTest.view(search, "secondRankRecycler")).getAdapter()).getItems().stream() // 土豪打赏榜: who sent gifts
                .anyMatch(row -> (server.baseUrl() + "files/tycoon22.jpg").equals(((RankList.ListBean) row).getAvatar())));
        // Tapping the first hot tag, the only tag on the server, opens SearchTagFragment in a new
        // activity, which AppHost.next returns.
        tap((RecyclerView) AnchorHomeTest.view(search, "hotSearchRecycler"), 0);
        Activity tag = AppHost.next();
        assertEquals(SearchTagFragment.class.getCanonicalName(), tag.getIntent().getStringExtra("fragment"));
        AppHost.until(() -> AppHost.texts(tag).contains("阿兰"));
        assertEquals(1, ((RecyclerView) AnchorHomeTest.view(tag, "recyclerView")).getAdapter().getItemCount()); // only the anchor with the tag
        tap((RecyclerView) AnchorHomeTest.view(tag, "recyclerView"), 0);
        // The home page is not run; the queued intent is popped and its fragment name and the uid
        // inside its "BUNDLE" extra are checked.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), home.getStringExtra("fragment"));
        assertEquals(anchor, home.getBundleExtra("BUNDLE").getInt("uid"));
    }

    @Test
    public void keywordSearchShowsSuggestionsResultsAndKeepsHistoryUntilCleared() {
        // Two anchors each get one video, so a keyword matching one name must leave exactly one
        // user and one video in the results.
        int anchor = server.addAnchor("13900020023", "阿珍").uid();
        server.addVideo(anchor, "http://127.0.0.1/z.mp4", "阿珍跳舞");
        server.addVideo(server.addAnchor("13900020027", "阿芳").uid(), "http://127.0.0.1/f.mp4", "阿芳唱歌");
        logIn("13900020024");
        Activity search = open();
        // Without the settings the start screen stores, tapping the popular board queues no
        // activity.
        AnchorHomeTest.view(search, "rankContainer").performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no stored settings: no board
        // tvCancel acts as the search button; with nothing typed it only shows a toast.
        AnchorHomeTest.view(search, "tvCancel").performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast()); // nothing typed
        ((TextView) AnchorHomeTest.view(search, "searchInput")).setText("阿珍");
        // Typing alone shows the keyword suggestion list, not the results.
        AppHost.until(() -> AnchorHomeTest.view(search, "keywordRecycler").isShown() && AppHost.texts(search).contains("阿珍"));
        pause(); // the same button again: past its one-second guard
        AnchorHomeTest.view(search, "tvCancel").performClick();
        // The result pages are child fragments of the search fragment, and the all-results page is
        // picked from them by type.
        AllResultFragment all = (AllResultFragment) pages(search).stream().filter(page -> page instanceof AllResultFragment).findFirst().get();
        AppHost.until(() -> AnchorHomeTest.view(search, "resultLayout").isShown()
                && ((RecyclerView) AnchorHomeTest.view(all, "userRecyclerView")).getAdapter().getItemCount() == 1
                && ((RecyclerView) AnchorHomeTest.view(all, "videoRecyclerView")).getAdapter().getItemCount() == 1);
        AppHost.tap(AppHost.find(search, "视频")); // the 视频 tab shows the keyword's videos too
        Fragment videos = pages(search).stream().filter(page -> page instanceof SearchVideoFragment).findFirst().get();
        AppHost.until(() -> "阿珍跳舞".equals(onlyVideo(videos)));
        ((TextView) AnchorHomeTest.view(search, "searchInput")).setText("阿芳"); // and those of the next keyword
        pause();
        AnchorHomeTest.view(search, "tvCancel").performClick();
        AppHost.until(() -> "阿芳唱歌".equals(onlyVideo(videos)));

        // A fresh search screen shows the history kept from the two searches above.
        Activity again = open();
        assertTrue(AnchorHomeTest.view(again, "historyLayout").isShown());
        assertEquals(2, ((RecyclerView) AnchorHomeTest.view(again, "historyRecycler")).getAdapter().getItemCount()); // both keywords
        // searchLayout clears the history, so the next fresh screen hides the history block.
        AnchorHomeTest.view(again, "searchLayout").performClick();
        assertEquals("已清空搜索记录", ShadowToast.getTextOfLatestToast());
        assertFalse(AnchorHomeTest.view(open(), "historyLayout").isShown());
    }

    @Test
    public void leaderboardsOpenTheirWebPagesFromTheStoredSettings() {
        // With false stored under "IsFirstStart", the start screen goes on to the login screen, as
        // the assertion below checks.
        SpUtils.getInstance().put("IsFirstStart", false);
        AppHost.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.until(() -> AppConfig.getAppInit() != null); // the start screen stores the app settings
        // Lets the start screen's delayed work run so that its next activity gets queued.
        AppHost.idle(1500);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        logIn("13900020026");
        Activity search = open();
        // With the settings now stored, the board opens WebViewActivity with its title and a URL
        // under the server's base URL; the gift board gives the h5/tycoon page.
        AnchorHomeTest.view(search, "rankContainer").performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("人气风云榜", web.getStringExtra("title"));
        assertEquals(server.baseUrl() + "h5/top", web.getStringExtra("webUrl"));
        AnchorHomeTest.view(search, "secondRankContainer").performClick();
        assertEquals(server.baseUrl() + "h5/tycoon", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("webUrl"));
    }

    /** The description of the one video the 视频 tab shows; null while it shows none or more. */
    private static String onlyVideo(Fragment videos) {
        // Returning null for zero rows or for several makes until() wait for exactly one row. For
        // example, after the keyword changes, the list moves from the first video to the second.
        List<?> shown = ((ItemListAdapter) ((RecyclerView) AnchorHomeTest.view(videos, "rvVideo")).getAdapter()).getItems();
        return shown.size() == 1 ? ((SearchVideo.ListBean) shown.get(0)).getDescription() : null;
    }

    /**
     * Takes the activity's first fragment as the search page and returns its child fragments, from
     * which the tests pick AllResultFragment and SearchVideoFragment by type.
     */
    private static List<Fragment> pages(Activity search) {
        return ((FragmentActivity) search).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
    }

    /**
     * Blocks the test thread for 1.1 s of real time, just over the one-second guard between taps
     * on the same button; an interrupt is rethrown unchecked.
     */
    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AppHost.next returns the screen the login leads to. getNextStartedActivity removes each
     * intent it returns, so the loop empties the queue and later checks see only intents started
     * from search.
     */
    private void logIn(String mobile) {
        AppHost.logIn(mobile);
        AppHost.next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what Main started (Hi聊 asks for the location permission) is left behind
        }
    }

    /**
     * Hosts SearchFragment the way the app hosts its pages: a ContainerActivity whose intent names
     * the fragment class, here with empty arguments.
     */
    private static Activity open() {
        return AppHost.launch(ContainerActivity.class, ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), SearchFragment.class.getCanonicalName(), new Bundle()));
    }

    /** Taps the row as a user would: on the view of the row that answers clicks. */
    static void tap(RecyclerView list, int position) {
        // The RecyclerView must already have laid out the row, or no view holder is found at that
        // adapter position.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        clickable(row).performClick();
    }

    /**
     * Searches depth-first in child order. It returns the view itself when it has a click
     * listener, else the first descendant that has one, else null.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
