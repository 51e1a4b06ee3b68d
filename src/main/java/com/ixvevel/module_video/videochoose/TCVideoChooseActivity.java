/*
 * Lets the user pick a video through the system picker, or another intent a subclass supplies,
 * then copies it into the app's cache directory, reads its duration and first frame, and saves
 * that frame as a JPEG cover. The result is posted on the default EventBus as a VideoPlayEvent,
 * and the activity then finishes. onCreate starts the picker, onActivityResult passes the returned
 * Uri to onMediaPicked, and saveCover writes the frame. A failed copy or cover write posts
 * nothing. A failed metadata read still posts, with duration 0 and no cover.
 */
package com.ixvevel.module_video.videochoose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择视频：打开系统选择器，把选中的视频复制到缓存目录，取时长和首帧封面，
 * 以 video_dialog_from 为类型发出 VideoPlayEvent 后关闭。
 */
public class TCVideoChooseActivity extends Activity {

    /**
     * Pairs the startActivityForResult call with the check in onActivityResult.
     */
    private static final int REQUEST_MEDIA = 1;

    /**
     * Passed unchanged as the event's first argument; 0 when the launching intent has no
     * video_dialog_from extra.
     */
    protected int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getIntExtra("video_dialog_from", 0);
        // Only on first creation. After a recreation the picker already started is still pending
        // and its result reaches the new instance, so starting it again would open a second
        // picker.
        if (savedInstanceState == null) {
            startActivityForResult(createPickIntent(), REQUEST_MEDIA);
        }
    }

    /**
     * Overrides must return an intent whose result carries the video's Uri in getData().
     */
    protected Intent createPickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are skipped but still
        // reach finish().
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                onMediaPicked(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    protected void onMediaPicked(Uri uri) throws Exception {
        // One timestamp names both files, so a video and its cover pair up as video_<t>.mp4 and
        // cover_<t>.jpg.
        long stamp = System.currentTimeMillis();
        // getExternalCacheDir() returns null when external storage is unavailable; the internal
        // cache is used then.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File video = new File(dir, "video_" + stamp + ".mp4");
        // Both streams are closed by try-with-resources; an IOException here propagates, so no
        // event is posted.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(video)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // These defaults are posted when the retriever fails.
        long duration = 0;
        String coverPath = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (time != null) {
                // The key's value is milliseconds as a string, for example "120500" gives 120500.
                duration = Long.parseLong(time);
            }
            // The time argument is in microseconds, so 0 asks for a frame at the very start.
            coverPath = saveCover(retriever.getFrameAtTime(0), dir, stamp);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever's native resources are freed even when probing
            // fails.
            retriever.release();
        }
        EventBus.getDefault().post(new VideoPlayEvent(fromType, video.getAbsolutePath(), coverPath, duration));
    }

    /**
     * 把封面帧存为缓存目录里的 jpg，返回其路径；没有帧时为 null
     */
    protected String saveCover(Bitmap frame, File dir, long stamp) throws IOException {
        if (frame == null) {
            return null;
        }
        File cover = new File(dir, "cover_" + stamp + ".jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            // JPEG at quality 90 of 100.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return cover.getAbsolutePath();
    }
}
