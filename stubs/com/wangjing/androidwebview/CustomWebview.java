// Stand-in for AndroidWebview (com.github.Lee-Wang-Jing:AndroidWebview): CustomWebview, a WebView with JavaScript and
// DOM storage turned on.
package com.wangjing.androidwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebview extends WebView {
    public CustomWebview(Context context) {
        this(context, null);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
