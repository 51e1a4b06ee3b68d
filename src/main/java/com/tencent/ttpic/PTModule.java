/*
 * Owns a single process-wide segmentation GL thread: init creates it once from a caller's EGL
 * context, and destroy stops it and also releases the face detector.
 */
package com.tencent.ttpic;

import android.opengl.EGLContext;

import com.tencent.ttpic.thread.SegmentGLThread;
import com.tencent.ttpic.util.VideoUtil;

public enum PTModule {
    INSTANCE;
    private SegmentGLThread mSegGLThread;

    public static PTModule getInstance() {
        return INSTANCE;
    }

    public void init(android.opengl.EGLContext context) {
        // A second init keeps the existing thread and its first context.
        if (VideoUtil.hasJellyBeanMR1() && mSegGLThread == null) {
            mSegGLThread = new SegmentGLThread(context);
        }
    }

    public void destroy() {
        if (mSegGLThread != null) {
            mSegGLThread.destroy();
            mSegGLThread = null;
        }

        PTFaceDetector.getInstance().destroy();
    }

    public SegmentGLThread getSegGLThread() {
        return mSegGLThread;
    }
}
