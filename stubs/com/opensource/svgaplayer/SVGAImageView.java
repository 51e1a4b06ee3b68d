// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): SVGAImageView. Keeps the video item and the
// playing state; an item with no frames (all this build can have) finishes at once and calls onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /**
     * Ignored in this stub; SVGAPlayer uses it as the repeat count.
     */
    public void setLoops(int loops) {
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        animating = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (animating) {
                    animating = false;
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
    }

    public void stopAnimation() {
        animating = false;
    }
}
