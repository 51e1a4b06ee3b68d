/*
 * Replaces the video chooser's picker intent and handles the result itself. Picked images are
 * decoded, downsampled toward the 720P long side and handed to TXVideoEditer, and the generate
 * listener posts the event and finishes. The video and cover share one timestamp in their names,
 * and the editor is released both when the picture list is refused and when generation completes.
 */
package com.ixvevel.module_video.videochoose;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片合成视频：打开系统选择器选一张或多张图片，用视频编辑 SDK 把图片合成视频，取首帧为封面，
 * 以 video_dialog_from 为类型发出与选择视频相同的 VideoPlayEvent 后关闭。
 */
public class TCPictureChooseActivity extends TCVideoChooseActivity {

    @Override
    protected Intent createPickIntent() {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images through ClipData.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Bitmap> pictures = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            try {
                // One failing picture stops the loop but keeps the pictures already added.
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    addPicture(pictures, clip.getItemAt(i).getUri());
                }
                // A single pick may arrive only as the data URI, with no ClipData.
                if (clip == null && data.getData() != null) {
                    addPicture(pictures, data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final TXVideoEditer editer = new TXVideoEditer(this);
        // A cancelled pick still reaches this point with an empty list; a nonzero return finishes
        // without an event.
        if (editer.setPictureList(pictures, 20) != 0) {
            editer.release();
            finish();
            return;
        }
        // The returned length becomes the event's duration.
        final long duration = editer.pictureTransition(TXVideoEditConstants.TX_TRANSITION_TYPE_LEFT_RIGHT_SLIPPING);
        final long stamp = System.currentTimeMillis();
        // Falls back to the internal cache when external storage is unavailable.
        final File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        final File video = new File(dir, "video_" + stamp + ".mp4");
        editer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(float progress) {
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    try {
                        Bitmap frame = TXVideoInfoReader.getInstance(TCPictureChooseActivity.this).getSampleImage(0, video.getAbsolutePath());
                        EventBus.getDefault().post(new VideoPlayEvent(fromType, video.getAbsolutePath(), saveCover(frame, dir, stamp), duration));
                    } catch (Exception e) {
                        // An exception while reading the frame or saving the cover skips the
                        // event, but the activity still finishes.
                        e.printStackTrace();
                    }
                } else {
                    // A generation error shows the SDK's message and also finishes without an
                    // event.
                    Toast.makeText(TCPictureChooseActivity.this, result.descMsg, Toast.LENGTH_SHORT).show();
                }
                editer.release();
                finish();
            }
        });
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, video.getAbsolutePath());
    }

    // 720P 输出的长边
    private static final int MAX_PICTURE_SIDE = 1280;

    private void addPicture(List<Bitmap> pictures, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; that stream is used up, so a second one is opened
        // for decoding.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles while the long side divided by twice the sample is still at least 1280. A
        // 4000x3000 image gets 2 (4000/2=2000, then 4000/4=1000) and decodes near 2000x1500, while
        // a 2000-pixel side stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_PICTURE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in, null, options);
            // An undecodable stream yields null and is skipped.
            if (picture != null) {
                pictures.add(picture);
            }
        }
    }
}
