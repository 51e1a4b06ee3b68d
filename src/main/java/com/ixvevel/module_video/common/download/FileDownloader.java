/*
 * Streams an HTTP response body into a file on OkHttp's background thread and passes each outcome
 * to the main thread through one handler. While bytes arrive it posts progress, then it posts
 * onSuccess or onFailure. All downloads share one client and one handler through the lazily
 * created singleton.
 */
package com.ixvevel.module_video.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：写入 dir/fileName，进度和结果在主线程回调
 */
public class FileDownloader {

    /**
     * volatile lets the double-checked creation below publish a fully built instance.
     */
    private static volatile FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public void download(String url, String dir, String fileName, final DownloadCallback callback) {
        final File target = new File(dir, fileName);
        // Every failing path reuses this one runnable, so failures reach the callback on the main
        // thread.
        final Runnable failure = new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        };
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mainHandler.post(failure);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(failure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every exit from this block, including the early failure.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(failure);
                        return;
                    }
                    // The mkdirs result is ignored; a missing directory shows up as an IOException
                    // from FileOutputStream.
                    target.getParentFile().mkdirs();
                    // OkHttp gives -1 when the length is unknown.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    // A timestamp used as the ProgressInfo id for every update of this download.
                    long id = System.currentTimeMillis();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // A new object for each chunk, because the posted runnable reads it
                            // later while the loop keeps counting.
                            final ProgressInfo info = new ProgressInfo(id);
                            info.setContentLength(total);
                            info.setCurrentbytes(done);
                            // Posts only when the percent value changes, which keeps main-thread
                            // posts far below the number of 8 KB reads on large files.
                            if (info.getPercent() != lastPercent) {
                                lastPercent = info.getPercent();
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(info);
                                    }
                                });
                            }
                        }
                    }
                    // Posted after both streams have closed, so the file is complete when
                    // onSuccess runs.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (IOException e) {
                    // A failed read, write or close deletes the partial file before reporting.
                    target.delete();
                    mainHandler.post(failure);
                }
            }
        });
    }

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();

        void onProgress(ProgressInfo progressInfo);
    }
}
