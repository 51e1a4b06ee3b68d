/*
 * Gives JavaScript in a WebView two entry points: one opens an anchor home screen for a uid, and
 * the other requests location permission and then steps the WebView back. JavaScript calls arrive
 * off the UI thread, so the screen launch is posted to the activity's UI thread.
 */
package com.ixvevel.chuji.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.module_base.base.ContainerActivity;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;

import java.util.List;

public class JsBridge {

    private static final String TAG = "a";

    private Activity activity;
    private WebView webView;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void jumpAnchorHome(final String uid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // ContainerActivity gets the fragment to host by its canonical class name
                    // under "fragment" and the argument bundle under "BUNDLE", so these keys must
                    // match what ContainerActivity reads.
                    Intent intent = new Intent(activity, ContainerActivity.class);
                    intent.putExtra("fragment", AnchorHomeFragment.class.getCanonicalName());
                    Bundle bundle = new Bundle();
                    // A uid that is not a decimal int, such as "abc", makes parseInt throw. The
                    // empty catch below absorbs the exception, and no screen opens.
                    bundle.putInt("uid",Integer.parseInt(uid));
                    intent.putExtra("BUNDLE", bundle);
                    activity.startActivity(intent);
                } catch (Exception e) {

                }
            }

        });

    }


    /** 检测定位权限
     *  无论定位权限是否授予，在回调中都返回上一页
     */
    @JavascriptInterface
    public void openLocation() {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                webView.goBack();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                webView.goBack();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

}
