/*
 * init stores the Application and registers lifecycle callbacks that keep a static list of live
 * activities, ordered by when each was last created or resumed. getTopActivity reads the end of
 * that list. Before init runs, getApp returns null and the list stays empty. The keyboard helpers
 * are independent of that state and work from the Activity or View they are given.
 */
package com.ixvevel.module_base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.LinkedList;

/**
 * Holds the Application (set once through init) and follows its activities, so the one on top
 * is known.
 */
public final class ApplicationUtils {

    private static Application app;
    /**
     * The most recently created or resumed activity is last; each activity appears at most once.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Handling both creation and resume keeps the order right when the user returns to
                // an older activity.
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dropping destroyed activities keeps the list from holding finished screens.
                activities.remove(activity);
            }
        });
    }

    private static void moveToTop(Activity activity) {
        // Removing first keeps duplicates out, so an activity resumed again moves to the end
        // instead of being added twice.
        activities.remove(activity);
        activities.addLast(activity);
    }

    public static Application getApp() {
        return app;
    }

    public static Activity getTopActivity() {
        // Null before init or once every tracked activity is destroyed.
        return activities.isEmpty() ? null : activities.getLast();
    }

    public static void HideKeyBoard(Activity activity) {
        // With no activity or no focused view, there is no window token, so nothing is hidden.
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view, Context context) {
        // Focus comes first, because showSoftInput acts on a view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
