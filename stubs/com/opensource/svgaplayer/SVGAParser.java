// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): SVGAParser. This build has no SVGA decoder and
// no network, so a parse reports onError on the main thread, as the real parser does for a file it cannot load.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(URL url, final ParseCompletionCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface ParseCompletionCallback {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
