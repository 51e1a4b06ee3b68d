package com.ixvevel.chuji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.ui.start.StartActivity;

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
 * PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static int requestsShown;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppHost.server().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = AppHost.launch(StartActivity.class, launcher);
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            AppHost.idle(500);
            show(activity, screen);
            AppHost.idle(2000);
            activity = AppHost.next();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        StringBuilder fragments = new StringBuilder();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments.append(' ').append(f.getClass().getSimpleName());
            }
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " [" + fragments.toString().trim() + "]");
        System.out.println("  texts: " + AppHost.texts(activity));
        List<String> requests = AppHost.server().requests();
        System.out.println("  server paths asked: " + requests.subList(requestsShown, requests.size()));
        requestsShown = requests.size();
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/screen" + screen + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }
}
