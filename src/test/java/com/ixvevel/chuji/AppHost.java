package com.ixvevel.chuji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Does the host's part for the tests and the launcher: starts activities the app asks for and runs the main looper. */
public final class AppHost {

    private AppHost() {
    }

    public static ApiServer server() {
        try {
            return ApiServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps one class loader for all tests, so the caches a real process would lose
     * on restart survive from test to test: clear them, as a new process would start.
     */
    public static void newProcess() {
        for (String name : new String[]{"com.ixvevel.module_base.db.DbUtil", "com.ixvevel.module_base.utils.UserInfoUtils",
                "com.ixvevel.module_base.utils.SpUtils", "com.ixvevel.module_base.utils.Utils",
                "com.ixvevel.chuji.manager.ActivityStack", "com.ixvevel.chuji.manager.CallManager",
                "com.ixvevel.chuji.ui.start.AdvertFragment", "com.tencent.imsdk.TIMManager"}) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getName().equals("context")) {
                        field.setAccessible(true);
                        field.set(null, field.getType() == long.class ? (Object) 0L : null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        offline(false);
        try { // and the event bus with the subscribers of the earlier tests' screens
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity the app started last, as Android would; null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pulls the list up past its last row, as a finger does to load more. */
    public static void pullUp(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        View refresh = (View) list.getParent();
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] touch : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 300}, {android.view.MotionEvent.ACTION_MOVE, 200}, {android.view.MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, touch[0], 100, touch[1], 0));
        }
    }

    private static okhttp3.OkHttpClient connected;

    /** Takes the phone off the network (true), where each request fails to connect, or back on it (false). */
    public static void offline(boolean off) {
        try {
            Field client = com.ixvevel.module_base.http.AdRetrofitClientManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            if (connected == null) {
                connected = (okhttp3.OkHttpClient) client.get(null);
            }
            client.set(null, !off ? connected : connected.newBuilder().addInterceptor(chain -> {
                throw new java.net.ConnectException("offline");
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run for the given time, as the clock would. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (requests to the server answer on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through the login screens as a user would: the number, the stand-in's SMS code, and for a new number
     * the profile (nickname "用户" + its last four digits, gender 男). MainActivity is then the next started activity.
     */
    public static void logIn(String mobile) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // what earlier screens asked for is past
        Activity login = launch(com.ixvevel.chuji.ui.login.LoginActivity.class, new Intent());
        ((TextView) find(login, "请输入手机号")).setText(mobile);
        int sent = server().requests().size();
        find(login, "获取验证码").performClick();
        until(() -> {
            List<String> asked = server().requests();
            return asked.subList(sent, asked.size()).contains("sms/send");
        });
        ((TextView) find(login, "请输入验证码")).setText(server().smsCode(mobile));
        find(login, "登录").performClick();
        until(AppHost::screenAfterLogin);
        if (!shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName().endsWith("MainActivity")) {
            Activity profile = next();
            ((TextView) find(profile, "请输入昵称")).setText("用户" + mobile.substring(mobile.length() - 4));
            find(profile, "男").performClick();
            find(profile, "提交").performClick();
            until(AppHost::screenAfterLogin);
        }
    }

    /**
     * Whether the app has asked for the screen that follows a login. Screens left from earlier
     * tests in this JVM may still send a request without the new session and be sent to Login:
     * those requests are passed over.
     */
    private static boolean screenAfterLogin() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null && (app.peekNextStartedActivity().getComponent() == null
                || app.peekNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"))) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity() != null;
    }

    /** A request from another phone to the server, with that user's token. */
    public static java.util.Map<?, ?> post(String path, String token, String form) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new com.google.gson.Gson().fromJson(new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), java.util.Map.class);
    }

    /** Logs in (see logIn) and opens MainActivity as the app starts it; what earlier screens started is left behind. */
    public static Activity logInToMain(String mobile) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // e.g. the permission request of an earlier screen
        }
        logIn(mobile);
        Activity main = next();
        if (main == null || !main.getClass().getName().endsWith("MainActivity")) {
            throw new AssertionError("not on Main after logging in: " + main);
        }
        idle(1000);
        return main;
    }

    /** Brings the view into sight as its scrolling parent does and returns its part on the screen; fails when it has no size there. */
    public static android.graphics.Rect reach(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect();
        View screen = view.getRootView();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.intersect(0, 0, screen.getWidth(), screen.getHeight()) || shown.isEmpty()) {
            throw new AssertionError("not on the screen: " + view + " at " + shown + " " + texts(view));
        }
        return shown;
    }

    /**
     * Taps the view as a finger does: once reached (see reach), a touch goes to the middle of its part on the
     * screen, where whatever lies on top there (a tab bar, say) takes it.
     */
    public static void tap(View view) {
        android.graphics.Rect shown = reach(view);
        View screen = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            screen.dispatchTouchEvent(touch);
            touch.recycle();
        }
        idle(10);
    }

    /** The shown view whose text (or, while empty, hint) or whose icon's description is the label, as a user finds it on the screen. */
    public static View find(Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    /** The same within a view: a page, or a dialog's window. */
    public static View find(View root, String label) {
        List<View> found = new ArrayList<>();
        find(root, label, found);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + label + "\" in " + texts(root));
        }
        return found.get(0);
    }

    /** In the gift sheet on the screen, taps the gift by its name and then 赠送, as a finger does; the sheet closes once sent. */
    public static void sendGift(String gift) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        until(() -> texts(root).contains(gift));
        tap(find(root, gift));
        idle(100);
        tap(find(root, "赠送"));
        until(() -> !sheet.isShowing());
    }

    private static void find(View view, String label, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && (label.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && label.contentEquals(String.valueOf(((TextView) view).getHint())))
                || label.contentEquals(String.valueOf(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
    }

    /** The texts of the shown text views on the activity's screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the shown text views in the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
