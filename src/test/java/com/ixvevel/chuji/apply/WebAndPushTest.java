/*
 * Runs the app's web page activity and its Xiaomi push receiver under Robolectric and checks what
 * they do from outside. Each test starts after AppHost.newProcess() in setUp. openPage launches
 * WebViewActivity with a URL and a title in its extras. webView walks the decor view depth-first
 * to find the WebView, whose shadow reports the loaded URL, the JS interface registered as
 * "android", and how many times the page went back. The push tests run Application.onCreate under
 * different manufacturers and feed intents straight into MiPushMessageReceiver, then read the
 * offline push token from TIMManager and the started activity from the application shadow.
 */
package com.ixvevel.chuji.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.chuji.receiver.MiPushMessageReceiver;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.start.StartActivity;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.chuji.web.JsBridge;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** An H5 page in-app, its JS bridge; the vendor push token made at start reaches IM, a tapped push opens the app. */
@RunWith(RobolectricTestRunner.class)
public class WebAndPushTest {

    @Before
    public void setUp() {
        // Only the call matters here; its result is not kept, unlike the tests that store the
        // server.
        AppHost.server();
        AppHost.newProcess();
    }

    @Test
    public void webPageLoadsTheUrlUnderItsTitleWithTheBridge() {
        // The same string goes into the intent and the assertion, because the loaded URL must
        // match it exactly.
        String url = AppHost.server().baseUrl() + "h5/rank";
        Activity page = openPage(url);
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title comes from the "title" extra, which openPage always sets to 排行榜, not from the
        // page content.
        assertTrue(AppHost.texts(page).contains("排行榜"));
        // The bridge must be registered under the name "android"; the bridge tests below fetch it
        // the same way.
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsBridge);
    }

    @Test
    public void bridgeOpensTheAnchorHomeForANumericUidOnly() {
        // about:blank is enough because the bridge is called directly, with no page script
        // involved.
        Activity page = openPage("about:blank");
        JsBridge bridge = (JsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        // A uid containing letters must start nothing, so the next started activity stays null.
        bridge.jumpAnchorHome("x1");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A numeric uid must start an activity that names AnchorHomeFragment in the "fragment"
        // extra and carries the uid parsed to the int 20001 in the "BUNDLE" bundle.
        bridge.jumpAnchorHome("20001");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnchorHomeFragment.class.getCanonicalName(), started.getStringExtra("fragment"));
        assertEquals(20001, started.getBundleExtra("BUNDLE").getInt("uid"));
    }

    @Test
    public void bridgeAsksForLocationAndGoesBackWhateverTheAnswer() {
        String nearby = AppHost.server().baseUrl() + "h5/nearby";
        Activity page = openPage(nearby);
        ShadowWebView web = shadowOf(webView(page.getWindow().getDecorView()));
        // Two history entries give the page something to go back to from the located list.
        web.pushEntryToHistory(nearby);
        web.pushEntryToHistory(nearby + "/located"); // the page's link to the located list
        ((JsBridge) web.getJavascriptInterface("android")).openLocation();
        AppHost.idle(100);
        // The first permission requested must be fine location; the request code recorded here is
        // passed back in the answer below.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // A refusal for both entries must still make the page go back exactly once.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.idle(100);
        assertEquals(1, web.getGoBackInvocations());

        // A fresh history entry gives the page somewhere to go back from again.
        web.pushEntryToHistory(nearby + "/located");
        // Both location permissions are granted before the second call, so no request should be
        // needed this time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((JsBridge) web.getJavascriptInterface("android")).openLocation();
        // There is no idle between the call and this check, so with the permission held the
        // go-back must happen inside openLocation itself, raising the count from 1 to 2.
        assertEquals(2, web.getGoBackInvocations());
    }

    @Test
    public void pushTokenMadeAtStartReachesImOnceLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // The manufacturer is set before onCreate, and the token that reaches IM must be that
        // maker's: first Xiaomi's regId.
        ShadowBuild.setManufacturer("Xiaomi");
        app.onCreate(); // the process starts on a Xiaomi phone
        AppHost.idle(100);
        // Logging in and moving to the next activity comes before the check, because the token
        // made at start is expected to reach IM only once logged in.
        AppHost.logIn("13900060001");
        AppHost.next();
        String miToken = MiPushClient.getRegId(app);
        assertEquals(miToken, TIMManager.getInstance().getOfflinePushToken().getToken());
        // Each further maker restarts the app and must replace the token. The check compares
        // against the previous token rather than a fixed value, so only a change is required, and
        // the loop ends with vivo's token in place.
        for (String maker : new String[]{"HUAWEI", "Meizu", "vivo"}) {
            String before = TIMManager.getInstance().getOfflinePushToken().getToken();
            ShadowBuild.setManufacturer(maker);
            app.onCreate();
            AppHost.idle(100);
            assertNotEquals(before, TIMManager.getInstance().getOfflinePushToken().getToken()); // that maker's token
        }

        // a failed Xiaomi register result hands on no token: the vivo one stays
        String vivoToken = TIMManager.getInstance().getOfflinePushToken().getToken();
        // The command is "register" with one argument and the result "failed"; the receiver must
        // not pass that argument on as a token.
        new MiPushMessageReceiver().onReceive(app, new Intent().putExtra(
                PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage("register", List.of("mi-1"), 70000001L, "failed")));
        assertEquals(vivoToken, TIMManager.getInstance().getOfflinePushToken().getToken());
    }

    @Test
    public void tappedPushOpensTheAppAndAnArrivedOneOpensNothing() {
        // An empty message is enough, because only the type extra differs between the two
        // deliveries.
        MiPushMessage message = new MiPushMessage();
        // Without EXTRA_MESSAGE_TYPE the message counts as merely arrived and must start nothing.
        new MiPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With the type "clicked", the same message must start StartActivity, matched by its
        // component's class name.
        new MiPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, "clicked"));
        assertEquals(StartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the intent WebViewActivity reads, with "webUrl" and "title" extras; the title is
     * fixed to 排行榜 for every caller. Returns the activity that AppHost.launch gives back.
     */
    private static Activity openPage(String url) {
        Bundle extras = new Bundle();
        extras.putString("webUrl", url);
        extras.putString("title", "排行榜");
        return AppHost.launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras));
    }

    /**
     * Searches the view tree depth-first for a WebView. Children are tried in order and the first
     * hit in any subtree wins; returns null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
