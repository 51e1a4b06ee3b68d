/*
 * Robolectric tests for the photo and video upload pages. Each page is launched directly in
 * ContainerActivity with the "fragment" class name and "BUNDLE" extras the app uses, or reached by
 * taps from the "my" tab. Files are written into the app's cache directory, and picker answers are
 * fed back through the shadow activity's receiveResult. Success is judged from the request paths
 * the ApiServer records and from the ApplySuccessFragment intent started afterwards, with its
 * examine_type. Request counts taken before an action limit a wait to later requests. next(...)
 * skips started intents until one targets the wanted fragment.
 */
package com.ixvevel.chuji.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.apply.ApplySuccessFragment;
import com.ixvevel.chuji.ui.my.album.UploadPhotoFragment;
import com.ixvevel.chuji.ui.my.video.UploadVideoFragment;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.module_base.base.ContainerActivity;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/**
 * Uploading photos to the album, opened as the album does after the camera (MyAlbumFragment.onActivityResult);
 * publishing a video, opened as the "my" page does after the recorder (MyAnchorFragment on VideoPlayEvent);
 * pictures picked from the "my" page's 上传视频 made into a video that is published from the upload page.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * The in-process API; tests read its recorded request paths to see which uploads were made.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void theTakenPhotoGoesToTheAlbumForReview() throws IOException {
        ApiServer.User anchor = server.addAnchor("13900040090", "主播小蓝");
        // logIn makes the anchor the current user without opening the "my" tab.
        AppHost.logIn("13900040090");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.jpg");
        // A real, decodable JPEG file is written, since its path is handed to the page as the
        // taken photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The anchor's uid is passed as album_id, as for the anchor's own album.
        Activity upload = open(anchor.uid(), photo.getPath());
        // Storage permissions are granted before the add tap, so choosing from the gallery does
        // not wait on a permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(AppHost.find(upload, "添加照片"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick(); // 从相册选择
        File picked = picture("gallery.jpg");
        // The picker's request intent is taken from the shadow and answered with RESULT_OK and the
        // picked path under Matisse's selection key.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(picked.getPath()))));
        // Only requests made after this count are searched, so earlier traffic cannot satisfy the
        // wait.
        int before = server.requests().size();
        MyPagesTest.row(shown(upload), "submitButton").performClick(); // 上传
        AppHost.until(() -> server.requests().subList(before, server.requests().size()).contains("anchormanage/uploadPhotos"));
        assertTrue(picked.exists()); // its compressed copy went up, the picture stays in the gallery
        Intent done = next(ApplySuccessFragment.class);
        // A photo upload leads to the success page with examine_type 1; a video leads to 2.
        assertEquals(1, done.getBundleExtra("BUNDLE").getInt("examine_type"));
    }

    @Test
    public void nothingToUploadIsRefused() {
        ApiServer.User anchor = server.addAnchor("13900040091", "主播小绿");
        AppHost.logIn("13900040091");
        // A null photo_path opens the page with no photo at all.
        Activity upload = open(anchor.uid(), null);
        MyPagesTest.row(shown(upload), "submitButton").performClick(); // 上传
        // The check runs on the click itself, so the toast is read without waiting.
        assertEquals("至少添加一张私房照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover drawn at its size and the texts measured as a device does
    public void theRecordedVideoIsPublishedForReviewOnceDescribed() throws IOException, InterruptedException {
        AppHost.logIn("13900040092");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A non-empty file with an .mp4 name is what the page uploads as the recorded video.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out); // as the video editor makes it
        }
        Bundle args = new Bundle();
        args.putString("video_url", video.getPath());
        args.putString("video_cover_url", cover.getPath());
        // video_dialog_from 4 is expected to come back unchanged as "from" on the success page.
        args.putInt("video_time", 12);
        args.putInt("video_dialog_from", 4);
        Activity upload = container(UploadVideoFragment.class, args);
        // The page uploads the video and its cover as soon as it opens, and both must finish
        // before publishing is tried.
        AppHost.until(() -> server.requests().contains("upload/video") && server.requests().contains("upload/image"));
        AppHost.idle(500);

        AppHost.tap(AppHost.find(upload, "发布"));
        // Publishing without a description is refused with a toast before anything is sent.
        assertEquals("请添加视频描述", ShadowToast.getTextOfLatestToast());
        // Tapping the hint first puts the field in the state a user's tap would, before its text
        // is set.
        AppHost.tap(AppHost.find(upload, "请填写视频描述"));
        ((TextView) MyPagesTest.row(shown(upload), "etDescription")).setText("海边日落");
        Thread.sleep(1000); // taps on one view count once a second
        AppHost.tap(AppHost.find(upload, "发布"));
        AppHost.until(() -> server.requests().contains("anchormanage/uploadVideo"));
        Intent done = next(ApplySuccessFragment.class);
        // examine_type 2 marks a video review, and "from" carries through the 4 passed in.
        assertEquals(2, done.getBundleExtra("BUNDLE").getInt("examine_type"));
        assertEquals(4, done.getBundleExtra("BUNDLE").getInt("from"));
    }

    @Test
    public void twoPicturesPickedInTheUploadFlowReachTheUploadPageAsAVideoWithACover() throws IOException {
        server.addAnchor("13900040093", "主播小紫");
        androidx.fragment.app.Fragment my = MyPagesTest.myTab(server, "13900040093", true);
        MyPagesTest.row(my, "llDisturbHelp").performClick(); // 上传视频
        // A short idle lets the VideoTypeDialog be added before it is looked up.
        AppHost.idle(10);
        // The dialog fragment is found in the "my" fragment's child manager under the empty tag,
        // and its Dialog holds the choice rows.
        Dialog sheet = ((VideoTypeDialog) my.getChildFragmentManager().findFragmentByTag("")).getDialog();
        TextView album = sheet.findViewById(R.id.tv_picture);
        assertEquals("从相册选择", album.getText().toString());
        album.performClick();
        // The album choice opens a chooser activity, which asks another activity for a result.
        Activity chooser = AppHost.next();
        // Two file URIs in ClipData are the multi-select form of a picker's answer.
        ClipData pictures = new ClipData("pictures", new String[]{"image/jpeg"}, new ClipData.Item(Uri.fromFile(picture("one.jpg"))));
        pictures.addItem(new ClipData.Item(Uri.fromFile(picture("two.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(pictures);
        int before = server.requests().size();
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        // The app turns the pictures into a video file and a cover, then starts the upload page;
        // its intent is read here and launched below.
        Intent upload = next(UploadVideoFragment.class);
        Bundle args = upload.getBundleExtra("BUNDLE");
        // Both generated files must be non-empty, so something real is uploaded.
        assertTrue(new File(args.getString("video_url")).length() > 0);
        assertTrue(new File(args.getString("video_cover_url")).length() > 0);
        Activity page = AppHost.launch(ContainerActivity.class, upload);
        AppHost.until(() -> server.requests().subList(before, server.requests().size()).containsAll(List.of("upload/video", "upload/image")));
        // Two pictures make a video two seconds long, which the page shows as its duration.
        assertTrue(AppHost.texts(page).contains("时长 2 秒"));
        View description = AppHost.find(page, "请填写视频描述");
        AppHost.tap(description);
        ((TextView) description).setText("两张照片");
        // No pause is needed before this tap, because 发布 was not tapped earlier in this test.
        AppHost.tap(AppHost.find(page, "发布"));
        AppHost.until(() -> server.requests().contains("anchormanage/uploadVideo"));
        assertEquals(2, next(ApplySuccessFragment.class).getBundleExtra("BUNDLE").getInt("examine_type"));
    }

    private static File picture(String name) throws IOException {
        // An existing file of the same name is overwritten with a fresh 8 by 8 JPEG.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return picture;
    }

    /** Waits for the app to start a ContainerActivity with this fragment (what it started before is passed over). */
    private static Intent next(Class<?> fragment) {
        // A one-element array lets the waiting lambda hand back the intent it found.
        Intent[] done = {null};
        AppHost.until(() -> {
            // Each pass drains started intents until one matches or the queue is empty, and
            // intents that do not match are consumed and lost to later calls.
            for (Intent started; done[0] == null && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                done[0] = fragment.getCanonicalName().equals(started.getStringExtra("fragment")) ? started : null;
            }
            // If no match is found yet, AppHost.until calls again and later starts are checked.
            return done[0] != null;
        });
        return done[0];
    }

    private static Activity container(Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("fragment", fragment.getCanonicalName());
        intent.putExtra("BUNDLE", args);
        Activity activity = AppHost.launch(ContainerActivity.class, intent);
        // The wait lets the page's first loads run before the test acts on it.
        AppHost.idle(500);
        return activity;
    }

    private static androidx.fragment.app.Fragment shown(Activity container) {
        return ((androidx.fragment.app.FragmentActivity) container).getSupportFragmentManager().getFragments().get(0);
    }

    private static Activity open(int albumId, String path) {
        Bundle args = new Bundle();
        args.putInt("album_id", albumId);
        // path may be null, which opens the page with nothing to upload.
        args.putString("photo_path", path);
        return container(UploadPhotoFragment.class, args);
    }
}
