/*
 * Covers two media edits an anchor makes, the introduction and the home-page covers, each run
 * through the UI under Robolectric against a fake API server. Each edit goes through its own
 * screen and is submitted. Then the media info page is opened again, and the test checks that its
 * button reads 申请修改 and that tapping it starts no activity while the change awaits review. The row
 * helper reads the page's column by a 1-based index: 8 is the covers button, 13 the introduction
 * button and 14 the introduction text. For covers, the gallery pick and the crop are answered by
 * hand through Robolectric's activity results.
 */
package com.ixvevel.chuji.mysettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ModifyCoverBinding;
import com.ixvevel.chuji.ui.my.crop.CropImageActivity;
import com.ixvevel.chuji.ui.my.mediainfo.MediaInfoFragment;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The anchor's media info page, editing the home-page covers, editing the introduction: a submitted text waits for review and can't be edited meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void introductionIsSubmittedForReviewAndLockedMeanwhile() {
        server.addAnchor("13900050051", "主播乙");
        Screens.logIn("13900050051");
        Activity media = Screens.open(MediaInfoFragment.class, null);
        // Row 13 is the introduction's button; the text it edits is shown in row 14.
        TextView introButton = row(media, 13);
        AppHost.until(() -> "修改".contentEquals(introButton.getText())); // the status reads 0, so 申请修改, until loaded
        introButton.performClick();
        Activity sign = AppHost.next();
        EditText text = (EditText) Screens.child(sign, 1);
        text.setText("喜欢唱歌");
        AppHost.idle(100);
        // 喜欢唱歌 has four characters out of the 30 allowed. The texts are passed as the message so a
        // failure shows what the screen held.
        assertTrue(AppHost.texts(sign).toString(), AppHost.texts(sign).contains("4/30"));
        AppHost.find(sign, "提交").performClick();
        AppHost.until(sign::isFinishing);
        assertEquals("资料提交成功", ShadowToast.getTextOfLatestToast());
        // The new text appears on the still open page without reloading it.
        assertEquals("喜欢唱歌", row(media, 14).getText().toString()); // shown at once

        Activity again = Screens.open(MediaInfoFragment.class, null);
        AppHost.until(() -> "喜欢唱歌".contentEquals(row(again, 14).getText())); // the status reads 0 until loaded
        assertEquals("申请修改", row(again, 13).getText().toString());
        Screens.pause();
        row(again, 13).performClick();
        AppHost.idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // pending review: no editing
    }

    @Test
    public void coversAreEditedAndSavedForReview() throws Exception {
        ApiServer.User anchor = server.addAnchor("13900050052", "主播丙");
        // Seeds five covers, cover0.jpg to cover4.jpg. Slot 0 is replaced below, and slot 1 must
        // come back unchanged.
        for (int i = 0; i < 5; i++) {
            server.addCover(anchor.uid(), server.baseUrl() + "files/cover" + i + ".jpg");
        }
        Screens.logIn("13900050052");
        // Storage permissions are granted before the cover screen asks for the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity media = Screens.open(MediaInfoFragment.class, null);
        AppHost.until(() -> "修改".contentEquals(row(media, 8).getText()));
        row(media, 8).performClick(); // the covers
        Activity covers = AppHost.next();
        ((ModifyCoverBinding) Screens.binding(covers)).ivSlot0.performClick();
        AppHost.idle(10);
        Screens.tap(ShadowDialog.getLatestDialog(), R.id.tv_album); // 从相册选择
        // A real 60x60 JPEG at quality 90, so the crop screen has an image to decode.
        File photo = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the album picker's request with the photo's path, as the picker would. The cover
        // screen then starts cropping.
        shadowOf(covers).receiveResult(shadowOf(covers).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        Intent cropping = shadowOf(covers).getNextStartedActivityForResult().intent;
        // The crop screen is started with the exact intent the cover screen sent, and its result
        // is handed back under that same intent.
        Activity crop = AppHost.launch(CropImageActivity.class, cropping);
        AppHost.find(crop, "完成").performClick();
        shadowOf(covers).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        AppHost.until(() -> "主页封面修改成功".equals(ShadowToast.getTextOfLatestToast())); // uploaded into the slot
        AppHost.find(covers, "提交").performClick();
        AppHost.until(covers::isFinishing);

        List<Map<String, Object>> saved = (List<Map<String, Object>>) anchor.get("covers");
        // Still five covers: slot 0 now holds the cropped upload, and the rest are kept.
        assertEquals(5, saved.size());
        assertTrue(String.valueOf(saved.get(0).get("photourl")).matches(".*files/\\w+_crop_.*")); // the cropped upload
        assertEquals(server.baseUrl() + "files/cover1.jpg", saved.get(1).get("photourl"));
        assertEquals(0, saved.get(0).get("applystatus")); // waiting for review
        Activity again = Screens.open(MediaInfoFragment.class, null);
        AppHost.until(() -> "申请修改".contentEquals(row(again, 8).getText()));
        Screens.pause();
        Screens.forgetStarted();
        row(again, 8).performClick();
        AppHost.idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // pending review: no editing
    }

    /** The n-th view of the media info page's column (its slots and their labels stand in one column). */
    private static TextView row(Activity media, int n) {
        // The page's first child holds every row, so n - 1 turns the 1-based row into a child
        // index.
        return (TextView) ((ViewGroup) Screens.child(media, 0)).getChildAt(n - 1);
    }
}
