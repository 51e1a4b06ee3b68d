/*
 * Streams a file as an OkHttp request body in 1024-byte chunks and reports the upload percentage
 * to a ProgressListener. For each chunk, writeTo posts a ProgressRunnable to a main-looper Handler
 * and then writes the chunk to the sink, so onProgress runs on the main thread. contentType parses
 * the stored type name.
 */
package com.ixvevel.chuji.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 文件上传体，用于带进度的文件上传
 * */
public class FileRequestBody extends RequestBody {
    private File file;
    private String contentTypeName; // 文件类型名称
    private int bufferSize = 1024;
    private ProgressListener listener;

    public FileRequestBody(File file, String contentTypeName, ProgressListener listener) {
        this.file = file;
        this.contentTypeName = contentTypeName;
        this.listener = listener;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a string it cannot parse, and the @Nullable return allows
        // that.
        return MediaType.parse(contentTypeName);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[bufferSize];
        FileInputStream is = new FileInputStream(file);

        try {
            long uploadedLength = 0;
            int readLength; // 读取长度
            Handler handler = new Handler(Looper.getMainLooper()); // 利用主线程更新进度
            while ((readLength = is.read(buffer)) != -1) {
                // The posted count is taken before this chunk is added. For a 2500-byte file the
                // posts are 0, 40 and 81 percent (0, 1024 and 2048 bytes). An empty file posts
                // nothing, because read returns -1 at once.
                handler.post(new ProgressRunnable(uploadedLength, fileLength));
                uploadedLength += readLength;
                sink.write(buffer, 0, readLength); // 上传
            }
        } finally {
            // Only the input stream is closed here; the sink is left to OkHttp.
            is.close();
        }
    }

    /**
     * 文件上传更新UI线程
     * */
    private class ProgressRunnable implements Runnable {
        private long uploadedBytes;
        private long totalBytes;

        public ProgressRunnable(long uploadedBytes, long totalBytes) {
            this.uploadedBytes = uploadedBytes;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // Multiplying before dividing in long arithmetic keeps the whole-number percent
            // accurate; for example 1024*100/2500 gives 40.
            listener.onProgress((int) (uploadedBytes * 100 / totalBytes)); // 百分比
        }
    }
}
