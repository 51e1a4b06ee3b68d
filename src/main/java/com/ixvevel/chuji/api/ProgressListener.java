/*
 * Receives the whole-number upload percentage that FileRequestBody posts on the main thread.
 */
package com.ixvevel.chuji.api;

public interface ProgressListener {
    public void onProgress(int progress);
}
