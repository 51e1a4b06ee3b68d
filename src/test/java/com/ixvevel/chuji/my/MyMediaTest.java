/*
 * Robolectric tests that drive the "my" tab's media pages against an in-process ApiServer. Each
 * test seeds anchors, photos, videos, favourites or follows on the server, opens the tab with
 * MyPagesTest.myTab, taps rows found by MyPagesTest.row, and follows whatever the app starts next.
 * AppHost.next is used where the started page must be inspected. started() only reads the started
 * intent without launching it. AppHost.until waits for a condition, so assertions wait on server
 * answers rather than on fixed delays. The private helpers at the end reach the fragment inside a
 * container activity and read the media view model's album id by reflection.
 */
package com.ixvevel.chuji.my;

import static com.ixvevel.chuji.my.MyPagesTest.myTab;
import static com.ixvevel.chuji.my.MyPagesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ItemVideoPlayBinding2;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;
import com.ixvevel.chuji.ui.my.mediainfo.MyMediaInfoViewModel;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.module_base.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import server.ApiServer;
import server.ApplyRoutes;

/** My info, points and charm levels, my album, my videos, favourites. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaTest {
    /**
     * The in-process API the app talks to; tests seed data into it and read back what the app
     * stored or requested.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // The server is obtained before AppHost.newProcess so that each test's fresh app runs
        // against it.
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void favouritesOpenTheCollectedPhotoAndVideo() {
        ApiServer.User anchor = server.addAnchor("13900040041", "主播小白");
        Map<String, Object> video = server.addVideo(anchor.uid(), "http://127.0.0.1/v1.mp4", "海边");
        // The second argument is the album the photo goes into; the ids read from the returned
        // maps are later used to star each item.
        Map<String, Object> photo = server.addPhoto(anchor.uid(), 1, "http://127.0.0.1/p1.jpg");
        // In these tests the last argument is true only where the number belongs to an anchor, so
        // here the tab opens for an ordinary user.
        Fragment my = myTab(server, "13900040040", false);
        int me = server.user("13900040040").uid();
        // The type passed to collect is 1 for the photo and 2 for the video, matching the id taken
        // from each seeded map.
        server.collect(me, 1, (int) photo.get("image_id")); // the user starred both
        server.collect(me, 2, (int) video.get("video_id"));
        server.follow(me, anchor.uid()); // and follows its owner

        // The favourites page opens on its photo list, which fills only after the server answers,
        // hence the wait below.
        row(my, "llCollect").performClick();
        Activity collect = AppHost.next();
        RecyclerView photos = collect.findViewById(R.id.recyclerView);
        AppHost.until(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        // The preview is checked by the fragment class named in the intent's "fragment" extra,
        // without launching it.
        assertEquals(PhotoPreviewFragment.class.getCanonicalName(), started().getStringExtra("fragment"));

        // The video tab has its own list, rv_content, separate from the photo list.
        AppHost.find(collect, "视频").performClick();
        RecyclerView videos = collect.findViewById(R.id.rv_content);
        AppHost.until(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        // The player is actually launched here so that the owner's name and follow state can be
        // read from its views.
        Activity player = AppHost.next();
        assertEquals(TouchVideoFragment.class.getCanonicalName(), player.getIntent().getStringExtra("fragment"));
        AppHost.until(() -> AppHost.texts(player).contains("@主播小白")); // the video's owner and follow state came
        View page = AppHost.find(player, "@主播小白");
        // Starting at the text view, this climbs parents until it reaches the view that carries
        // the player item's data binding.
        while (DataBindingUtil.getBinding(page) == null) {
            page = (View) page.getParent();
        }
        // The follow button is hidden because the user already follows the video's owner.
        assertEquals(View.GONE, DataBindingUtil.<ItemVideoPlayBinding2>getBinding(page).followButton.getVisibility());
    }

    @Test
    public void thePhotoViewerSharesThePhotoShown() throws InterruptedException {
        ApiServer.User anchor = server.addAnchor("13900040044", "主播小灰");
        // Both photos are starred, so the preview pager opened from the first one also holds the
        // second.
        Map<String, Object> first = server.addPhoto(anchor.uid(), 1, "http://127.0.0.1/p2.jpg");
        Map<String, Object> second = server.addPhoto(anchor.uid(), 1, "http://127.0.0.1/p3.jpg");
        Fragment my = myTab(server, "13900040045", false);
        int me = server.user("13900040045").uid();
        server.collect(me, 1, (int) first.get("image_id"));
        server.collect(me, 1, (int) second.get("image_id"));
        row(my, "llCollect").performClick();
        Activity collect = AppHost.next();
        RecyclerView photos = collect.findViewById(R.id.recyclerView);
        AppHost.until(() -> photos.getChildCount() > 1);
        photos.getChildAt(0).performClick();
        Activity preview = AppHost.next();
        ViewPager pager = preview.findViewById(R.id.pager);
        for (Map<String, Object> photo : Arrays.asList(first, second)) { // the one photo, then the next
            // Jumping without smooth scrolling puts the pager's scroll offset exactly at the
            // selected page's left edge; page 0 is shown first, then page 1.
            pager.setCurrentItem(Arrays.asList(first, second).indexOf(photo), false);
            AppHost.idle(500);
            // ViewPager keeps neighbouring pages as children too, so only the child whose left
            // edge equals the scroll offset is the page on screen, and only its share button is
            // tapped.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(i).findViewById(R.id.iv_share).performClick();
                }
            }
            GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvShare);
            AppHost.until(() -> { // a tap before the share content has come back is ignored
                grid.performItemClick(null, 0, 0); // 微信好友
                // The check passes for both photos only if the share carries the photo on screen,
                // not the one the preview was opened with.
                return ApplyRoutes.shares(server).contains("0:" + photo.get("image_id"));
            });
            Thread.sleep(600); // a second tap within half a second is taken for a double tap
        }
    }

    @Test
    public void pointsAndCharmShowTheWayToTheNextLevel() {
        Fragment my = myTab(server, "13900040050", false);
        // The points are set after the tab opens but before the info page loads, so the points
        // page must show 40.
        server.user("13900040050").put("points", 40);
        row(my, "llInfo").performClick();
        Activity info = AppHost.next();
        row(shown(info), "llGender").performClick(); // the points row
        Activity points = AppHost.next();
        AppHost.until(() -> AppHost.texts(points).contains("40"));
        // With 40 points, the bar's progress is the raw point count, 40.
        assertEquals(40, ((ProgressBar) points.findViewById(R.id.progesss)).getProgress());

        server.addAnchor("13900040051", "主播小紫").put("charms", 250);
        // Opened as an anchor, the tab has the charm row that an ordinary user's tab is not tapped
        // for.
        Fragment anchorPage = myTab(server, "13900040051", true);
        row(anchorPage, "llCharm").performClick();
        Activity charm = AppHost.next();
        AppHost.until(() -> AppHost.texts(charm).contains("250"));
    }

    @Test
    public void userSetsTheBirthday() {
        Fragment my = myTab(server, "13900040070", false);
        row(my, "llInfo").performClick();
        Activity info = AppHost.next();
        row(shown(info), "llAvatar").performClick(); // the birthday row
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0)).updateDate(1990, 4, 20);
        picker.findViewById(R.id.tv_finish).performClick();
        // Waiting on the server's stored value first means the page text is asserted only after
        // the save has gone through.
        AppHost.until(() -> "1990-05-20".equals(server.user("13900040070").get("birth")));
        assertTrue(AppHost.texts(info).contains("1990-05-20"));
    }

    @Test
    public void anchorOpensOneOfItsVideos() {
        ApiServer.User anchor = server.addAnchor("13900040080", "主播小黄");
        server.addVideo(anchor.uid(), "http://127.0.0.1/v80.mp4", "日常");
        Fragment my = myTab(server, "13900040080", true);
        row(my, "llInfo").performClick();
        Activity media = AppHost.next();
        // Any text on the media page means its data has loaded, so its buttons are ready.
        AppHost.until(() -> !AppHost.texts(media).isEmpty());
        row(shown(media), "mBtnSecondary").performClick(); // 视频
        Activity videos = AppHost.next();
        RecyclerView grid = videos.findViewById(R.id.recyclerView);
        AppHost.until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // The player intent is only read from the queue, so preview_from can be checked on its
        // bundle; 1 is what opening from one's own video list sends.
        Intent play = started();
        assertEquals(TouchVideoFragment.class.getCanonicalName(), play.getStringExtra("fragment"));
        assertEquals(1, play.getBundleExtra("BUNDLE").getInt("preview_from"));
    }

    @Test
    public void anchorDeletesAPhotoOfItsAlbum() throws InterruptedException {
        ApiServer.User anchor = server.addAnchor("13900040060", "主播小橙");
        server.addPhoto(anchor.uid(), anchor.uid(), "http://127.0.0.1/p7.jpg"); // the daily album has the anchor's uid
        server.addPhoto(anchor.uid(), anchor.uid(), "http://127.0.0.1/p8.jpg");
        Fragment my = myTab(server, "13900040060", true);
        row(my, "llInfo").performClick();
        Activity media = AppHost.next();
        AppHost.until(() -> albumId(shown(media)) != 0); // the media info has answered
        row(shown(media), "mBtnPrimary").performClick(); // 相册
        Activity album = AppHost.next();
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        // Both seeded photos must be listed before the first one is opened.
        AppHost.until(() -> grid.getChildCount() >= 2);
        AppHost.find(album, album.getString(R.string.upload_photo_title)).performClick(); // the album's add button
        // A short idle lets the add button's permission request be made before it is asserted.
        AppHost.idle(100);
        assertTrue(Arrays.asList(shadowOf(album).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA)); // the camera asks first
        // The first photo opens the preview, where the owner sees delete rather than call, follow
        // or gift.
        grid.getChildAt(0).performClick();
        Activity preview = AppHost.next();
        AppHost.idle(500);
        assertFalse(AppHost.texts(preview).contains(preview.getString(R.string.photo_preview_call))); // no call, follow or gift on my own photo
        row(preview, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick(); // 确定
        AppHost.until(() -> grid.getChildCount() == 1); // the album drops it too

        Thread.sleep(1000); // taps on one view count once a second
        // Reopening the album from the media page reloads it from the server, proving the delete
        // reached it and not only the open list.
        row(shown(media), "mBtnPrimary").performClick();
        Activity again = AppHost.next();
        RecyclerView left = again.findViewById(R.id.recyclerView);
        AppHost.until(() -> left.getChildCount() == 1); // the server deleted it
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // returns a later start and nothing is launched.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The fragment a ContainerActivity shows. */
    private static int albumId(Fragment page) {
        // The view model lives in a field declared by BaseFragment, so the lookup is made on that
        // class; getDeclaredField does not see fields of superclasses.
        try {
            Field viewModel = BaseFragment.class.getDeclaredField("viewModel");
            viewModel.setAccessible(true);
            // The album id stays 0 until the media info answer arrives, which is what the caller
            // waits on.
            return ((MyMediaInfoViewModel) viewModel.get(page)).albumId;
        } catch (ReflectiveOperationException e) {
            // The checked reflection exception is wrapped so callers, including the waiting
            // lambda, need not declare it.
            throw new IllegalStateException(e);
        }
    }

    private static Fragment shown(Activity container) {
        // The container is expected to hold its page as the first fragment of its support fragment
        // manager.
        return ((FragmentActivity) container).getSupportFragmentManager().getFragments().get(0);
    }
}
