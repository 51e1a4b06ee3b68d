package com.ixvevel.module_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts one fragment, named by its canonical class name in the extra "fragment", with the
 * arguments from the extra "BUNDLE".
 */
public class ContainerActivity extends AppCompatActivity {

    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "BUNDLE";

    /**
     * The intent that opens the fragment named canonicalName with bundle as its arguments.
     */
    public static Intent newIntent(Context context, String canonicalName, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(FRAGMENT, canonicalName);
        if (bundle != null) {
            // Without a bundle, getBundleExtra returns null and the fragment gets null arguments.
            intent.putExtra(BUNDLE, bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager has already restored the fragment.
        if (savedInstanceState != null) {
            return;
        }
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null) {
            // With no name there is nothing to host, so the activity fails at once.
            throw new IllegalArgumentException("ContainerActivity needs the extra \"" + FRAGMENT + "\"");
        }
        // The name is loaded as a class name, which matches the canonical name only for top-level
        // classes; the fragment needs a public no-argument constructor.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
        // commitNow attaches the fragment before onCreate returns, so findFragmentById in
        // onBackPressed finds it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the back press; otherwise the activity handles it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
