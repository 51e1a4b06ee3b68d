/*
 * Narrows the request to permissions not yet granted, then answers at once or adds a
 * RequestFragment to the top activity. The fragment asks the system in onCreate, builds the denied
 * list from the result, removes itself and answers the listener. The listener and the permission
 * array travel in package fields, so only an instance created here carries them.
 */
package com.ixvevel.module_base.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: granted ones answer at once; the others are asked for on the activity on
 * top, through a fragment without a view that gets the user's answer.
 */
public class PermissionManager {

    /**
     * Tag under which each request fragment is added.
     */
    private static final String TAG = "PermissionManager";
    private static PermissionManager instance;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void requestPermission(PermissionRequestListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also ends here, so onGranted runs synchronously on the caller's
        // thread.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        Activity top = ApplicationUtils.getTopActivity();
        // Without a FragmentActivity, or once its state is saved (when a commit would throw), the
        // missing permissions are reported as denied without asking the user.
        if (!(top instanceof FragmentActivity) || ((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            listener.onDenied(missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // The fields are set before commit, and commit runs the transaction later, so onCreate
        // already sees them.
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commit();
    }

    public static class RequestFragment extends Fragment {
        PermissionRequestListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // recreated by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The result handler does not check request code 1.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // Empty arrays mean the request was interrupted, so every permission asked for counts
            // as denied.
            if (permissions.length == 0) {
                denied.addAll(Arrays.asList(this.permissions));
            }
            // The fragment is removed before the listener runs; state loss is allowed because the
            // activity may already be stopping.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
