package com.ixvevel.chuji.ui.hichat;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.WebviewBinding;
import com.ixvevel.chuji.web.JsBridge;
import com.ixvevel.module_base.base.BaseFragment;

/**
 * Web page (argument "webUrl") with a load progress bar; page script reaches JsBridge as "android".
 */
public class WebviewFragment extends BaseFragment<WebviewBinding, WebviewViewModel> {

    @Override
    public int initContentView() {
        return R.layout.fragment_webview;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // Links open inside the view instead of an outside browser.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again when a new load starts below 100.
                binding.progressbar.setProgress(newProgress);
                binding.progressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Page script calls JsBridge methods as window.android.
        binding.webview.addJavascriptInterface(new JsBridge(getActivity(), binding.webview), "android");
        // No arguments, or an empty webUrl, leaves the view blank.
        String url = getArguments() == null ? null : getArguments().getString("webUrl");
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    /**
     * Back goes to the previous web page while there is one.
     */
    @Override
    public boolean isBackPressed() {
        // Returning true consumes the back press. Returning false leaves it to the host.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return false;
    }
}
