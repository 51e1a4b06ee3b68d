/*
 * Each test here runs an anchor's media pages end to end. It seeds the server with an anchor and
 * its videos or photos, then logs in as another user. It opens the anchor's home page with
 * AnchorHomeTest.open, clicks an entry there, and takes the media activity that the click started
 * with AppHost.next. Server answers come on other threads, so every check waits in AppHost.until,
 * which steps the main looper. The helpers shownTab and photos find the visible tab fragment and
 * its list. They assume the pager holds AnchorVideoFragment at index 0 and any other tab at index
 * 1.
 */
package com.ixvevel.chuji.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.anchor.AnchorMediaFragment;
import com.ixvevel.chuji.ui.anchor.AnchorPhotoFragment;
import com.ixvevel.chuji.ui.anchor.AnchorVideoFragment;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** All of an anchor's videos and photos, opened from the anchor's home page; the photo preview. */
@RunWith(RobolectricTestRunner.class)
public class AnchorMediaTest {
    /**
     * Set in setUp for each test from AppHost.server. All seeding and server-side checks in a test
     * go through it.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        // Clears the app's static caches and the event bus and puts the network back on. Without
        // this, the previous test's session or offline client would carry into this one.
        AppHost.newProcess();
    }

    @Test
    public void allVideosAndAllPhotosOpenTheirOwnTab() {
        int anchor = server.addAnchor("13900020011", "小芳").uid();
        // Four videos are seeded so the home page's cap of three can be told apart from the full
        // list of four on the media page.
        for (int i = 1; i <= 4; i++) {
            server.addVideo(anchor, "http://127.0.0.1/f" + i + ".mp4", "视频" + i);
        }
        AppHost.logIn("13900020012");
        // logIn only leaves MainActivity queued as the next started activity, so it is launched
        // here before the anchor page is opened.
        AppHost.next();
        Activity home = AnchorHomeTest.open(anchor);
        // Both the nickname and the video rows are awaited, because either request can land first.
        AppHost.until(() -> AppHost.texts(home).contains("小芳") // the anchor and its videos come in requests of their own
                && ((RecyclerView) AnchorHomeTest.view(home, "rvVideos")).getAdapter().getItemCount() > 0);
        assertEquals(3, ((RecyclerView) AnchorHomeTest.view(home, "rvVideos")).getAdapter().getItemCount()); // the home page shows three

        AnchorHomeTest.view(home, "llVideoList").performClick();
        Activity media = AppHost.next();
        // The media activity hosts AnchorMediaFragment as its first fragment. The tabs are that
        // fragment's children, which is where shownTab looks.
        assertEquals(AnchorMediaFragment.class, ((FragmentActivity) media).getSupportFragmentManager().getFragments().get(0).getClass());
        AppHost.until(() -> shownTab(media) instanceof AnchorVideoFragment
                && ((RecyclerView) AnchorHomeTest.view(shownTab(media), "recyclerView")).getAdapter().getItemCount() == 4 + 1); // and the no-more footer

        // Gives the main looper a second of clock before the home activity, still alive beneath
        // the media page, is clicked again.
        AppHost.idle(1000);
        AnchorHomeTest.view(home, "llPhotoList").performClick();
        Activity photos = AppHost.next();
        AppHost.until(() -> shownTab(photos) instanceof AnchorPhotoFragment);
    }

    @Test
    public void photosComeAPageAtATimeAndARetryAfterAFailedPageStartsOver() {
        int anchor = server.addAnchor("13900020017", "小雪").uid();
        // Eleven photos make one full page of ten plus a second page holding one.
        for (int i = 1; i <= 11; i++) {
            server.addPhoto(anchor, 1, "http://127.0.0.1/s" + i + ".jpg");
        }
        AppHost.logIn("13900020018");
        AppHost.next();
        Activity home = AnchorHomeTest.open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小雪"));
        AnchorHomeTest.view(home, "llPhotoList").performClick();
        Activity media = AppHost.next();
        AppHost.until(() -> shownTab(media) instanceof AnchorPhotoFragment && photos(media).getAdapter() != null
                && photos(media).getAdapter().getItemCount() == 10); // a full page, no end yet
        // The failure text is read from the app's own string resource, so the wait below does not
        // depend on its wording.
        String failed = media.getString(R.string.base_load_fail);
        // Swaps the app's HTTP client for one whose every request throws ConnectException, so the
        // second page fails.
        AppHost.offline(true);
        AppHost.pullUp(photos(media));
        AppHost.until(() -> AppHost.texts(media).contains(failed));
        AppHost.offline(false);
        ((View) AppHost.find(media, failed).getParent()).performClick(); // 点击重试
        AppHost.until(() -> photos(media).getAdapter().getItemCount() > 0); // a new list, from page 1
        // Exactly ten, not ten plus more appended, shows the retry replaced the list with page 1
        // instead of adding to it.
        assertEquals(10, photos(media).getAdapter().getItemCount());
        AppHost.pullUp(photos(media));
        // 11 + 1 is all eleven photos plus the footer, reached only when the second page loads
        // after the retry.
        AppHost.until(() -> photos(media).getAdapter().getItemCount() == 11 + 1); // and the no-more footer
    }

    @Test
    public void followOnTheMediaPageReachesTheServerAndTheHomePage() {
        int anchor = server.addAnchor("13900020015", "小琳").uid();
        AppHost.logIn("13900020016");
        AppHost.next();
        // The uid is read after logIn because the server creates this user during that login.
        int me = server.user("13900020016").uid();
        Activity home = AnchorHomeTest.open(anchor);
        AppHost.until(() -> AppHost.texts(home).contains("小琳"));
        AnchorHomeTest.view(home, "llPhotoList").performClick();
        Activity media = AppHost.next();
        // The follow button is awaited because it becomes visible only once the anchor's data has
        // answered.
        AppHost.until(() -> AnchorHomeTest.view(media, "followView").isShown());
        AnchorHomeTest.view(media, "followView").performClick();
        AppHost.until(() -> AnchorHomeTest.view(media, "followedView").isShown());
        assertTrue(server.follows(me, anchor));
        // Checked at once, with no wait, on the home activity that still sits below the media
        // page.
        assertTrue(AnchorHomeTest.view(home, "followedView").isShown()); // the home page below follows along
    }

    @Test
    public void aPhotoOpensThePreviewWhoseStarReachesTheServer() {
        int anchor = server.addAnchor("13900020013", "小敏").uid();
        server.addPhoto(anchor, 1, "http://127.0.0.1/p1.jpg");
        // addPhoto returns the stored record, and its image_id is what the server later reports as
        // collected.
        int second = (int) server.addPhoto(anchor, 1, "http://127.0.0.1/p2.jpg").get("image_id");
        AppHost.logIn("13900020014");
        AppHost.next();
        int me = server.user("13900020014").uid();
        Activity home = AnchorHomeTest.open(anchor);
        AppHost.until(() -> ((RecyclerView) AnchorHomeTest.view(home, "rvPhotos")).getAdapter().getItemCount() == 2);
        // Position 1 is the second of the two photos, which the "2/2" counter below confirms.
        SearchTest.tap((RecyclerView) AnchorHomeTest.view(home, "rvPhotos"), 1);
        Activity preview = AppHost.next();
        assertEquals(PhotoPreviewFragment.class, ((FragmentActivity) preview).getSupportFragmentManager().getFragments().get(0).getClass());
        AppHost.idle(100);
        assertTrue(AppHost.texts(preview).toString(), AppHost.texts(preview).contains("2/2"));
        assertTrue(AppHost.texts(preview).contains(preview.getString(R.string.photo_preview_call))); // an anchor's photo offers the call
        ViewPager pager = (ViewPager) AnchorHomeTest.view(preview, "viewPager");
        // The current page is the pager child whose left edge equals the pager's scroll offset,
        // not the child at the current index. A pager's child order need not follow page order.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        page.findViewById(R.id.ll_zan).performClick();
        // The 1 passed here is the same value passed to addPhoto for these photos.
        AppHost.until(() -> server.collected(me, 1, second));
    }

    private static RecyclerView photos(Activity media) {
        return (RecyclerView) AnchorHomeTest.view(shownTab(media), "recyclerView");
    }

    /** The tab page on show in the media page's pager. */
    private static Fragment shownTab(Activity media) {
        // The pager's current index, 0 or 1, matched against the tab kinds below.
        int current = ((androidx.viewpager.widget.ViewPager) AnchorHomeTest.view(media, "viewPager")).getCurrentItem();
        // Returns null while no child fragment matches, for example before the tabs attach.
        // Callers test instanceof before using the result.
        for (Fragment tab : ((FragmentActivity) media).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if ((tab instanceof AnchorVideoFragment ? 0 : 1) == current) {
                return tab;
            }
        }
        return null;
    }
}
