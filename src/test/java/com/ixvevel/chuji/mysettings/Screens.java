package com.ixvevel.chuji.mysettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevel.chuji.AppHost;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.base.ContainerActivity;

import org.robolectric.RuntimeEnvironment;

/** Opens the account screens as the app does (ContainerActivity with the fragment's name) and reaches their views. */
final class Screens {
    private Screens() {
    }

    /** Logs in through the login screens and forgets what they (and what ran before) started. */
    static void logIn(String mobile) {
        // Cleared on both sides, so a test's checks of started activities see only what its own
        // steps start.
        forgetStarted();
        AppHost.logIn(mobile);
        forgetStarted();
    }

    static void forgetStarted() {
        // Each call takes one intent off the queue, so the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the last screens started is left behind
        }
    }

    /** Opens the fragment as BaseViewModel.startContainerActivity does and lets its first requests answer. */
    static Activity open(Class<? extends Fragment> fragment, Bundle args) {
        Activity activity = AppHost.launch(ContainerActivity.class, ContainerActivity.newIntent(RuntimeEnvironment.getApplication(), fragment.getCanonicalName(), args));
        // 500 ms lets the screen's first requests answer before the caller reads its views.
        AppHost.idle(500);
        return activity;
    }

    static Fragment fragment(Activity activity) {
        // The account fragment is the container's first fragment. Pages and dialogs are children
        // of it.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** The binding of the screen's fragment, whose views the user sees. */
    @SuppressWarnings("unchecked")
    static <T> T binding(Activity activity) {
        return binding(fragment(activity));
    }

    @SuppressWarnings("unchecked")
    static <T> T binding(Fragment fragment) {
        try {
            // binding is a private field of BaseFragment, so it is read by reflection.
            java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (T) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed, the failure shows up here as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The n-th view under the root of the screen's layout (the toolbar is the 0th where the layout has one). */
    static android.view.View child(Activity activity, int n) {
        // Indices follow layout order, so adding or moving a view shifts every index the tests
        // use.
        return ((android.view.ViewGroup) ((androidx.databinding.ViewDataBinding) binding(activity)).getRoot()).getChildAt(n);
    }

    /** The first view of this type in the tree under root. */
    static android.view.View ofType(android.view.View root, Class<?> type) {
        // Depth-first: the root itself comes first, then each child in order. Returns null if
        // nothing matches.
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = ofType(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the dialog's view with this id. */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Lets the tap's effects settle before the caller checks them.
        AppHost.idle(100);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits a real second: CommonBindingAdapters.bindOnClick drops a second tap within one second. */
    static void pause() {
        try {
            // 1100 ms clears the one-second window with some margin.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
