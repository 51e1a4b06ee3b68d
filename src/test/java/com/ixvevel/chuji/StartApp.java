package com.ixvevel.chuji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.ui.start.StartActivity;
import com.samluys.tablib.QFBottomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): runs the app from its launcher activity with the server stand-in
 * up, follows the screens it opens and prints each with its fragments and visible texts; writes a
 * PNG of each screen under target/screens/. With -Dmobile=NUMBER it then acts as that user: it
 * taps through the guide, logs in with the SMS code the stand-in sent (completing the profile of a
 * new number), opens each main tab, and starts the app again, which lands on Main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Static, so each screen prints only the requests made since the previous one.
     */
    private static int requestsShown;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppHost.server().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = AppHost.launch(StartActivity.class, launcher);
        int screen = 1;
        // At most five screens; the loop also stops when the app starts no activity.
        for (; activity != null && screen <= 5; screen++) {
            // The first pause lets the screen load before it is printed; the second lets its
            // timers start the next screen.
            AppHost.idle(500);
            show(activity, screen);
            AppHost.idle(2000);
            activity = AppHost.next();
        }
        String mobile = System.getProperty("mobile");
        if (mobile == null) {
            return;
        }
        // Page index 3 is where btn_next leads on to login.
        Activity guide = AppHost.launch(StartActivity.class, new Intent().putExtra(StartActivity.TYPE, StartActivity.START_TWO));
        ((ViewPager) guide.findViewById(R.id.vp_content)).setCurrentItem(3);
        guide.findViewById(R.id.btn_next).performClick();
        // Numbering continues from the launcher screens, so pictures are not overwritten.
        show(AppHost.next(), screen++);
        AppHost.logIn(mobile);
        Activity main = AppHost.next();
        AppHost.idle(500);
        QFBottomTabLayout bar = main.findViewById(R.id.qf_bottom_tab);
        for (int tab = 0; tab < bar.getChildCount(); tab++) {
            bar.getChildAt(tab).performClick();
            AppHost.idle(1000);
            show(main, screen++);
        }
        System.out.println("the app starts again:");
        // Static caches and the event bus are cleared as on a process restart; the server keeps
        // its state.
        AppHost.newProcess();
        activity = AppHost.launch(StartActivity.class, launcher);
        AppHost.idle(2000);
        show(AppHost.next(), screen);
    }

    private static void visible(List<Fragment> list, StringBuilder names) {
        for (Fragment f : list) {
            // getView() is not null here because only visible fragments reach it; child fragments
            // are listed only under a shown parent.
            if (f.isVisible() && f.getView().getGlobalVisibleRect(new android.graphics.Rect())) { // a pager's page beside the screen is left out
                names.append(' ').append(f.getClass().getSimpleName());
                visible(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The texts of the text views that show on the screen. */
    private static void onScreen(View view, List<String> texts) {
        // A view outside its parent's clip is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                onScreen(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        StringBuilder fragments = new StringBuilder();
        if (activity instanceof FragmentActivity) {
            visible(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), fragments);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " [" + fragments.toString().trim() + "]");
        List<String> texts = new java.util.ArrayList<>();
        onScreen(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + texts);
        List<String> requests = AppHost.server().requests();
        System.out.println("  server paths asked: " + requests.subList(requestsShown, requests.size()));
        requestsShown = requests.size();
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has zero size, and createBitmap would throw, so no picture is
        // written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory the tests run in.
            File file = new File("target/screens/screen" + screen + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }
}
