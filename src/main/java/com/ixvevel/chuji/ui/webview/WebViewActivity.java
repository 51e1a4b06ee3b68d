/*
 * Builds its layout in code: a toolbar with the "title" extra and a back arrow, above a frame that
 * holds a WebviewFragment. The fragment receives all of the intent's extras as its arguments. Back
 * presses from both the arrow and the key are first offered to the fragment, and the activity
 * closes only when the fragment declines.
 */
package com.ixvevel.chuji.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.hichat.WebviewFragment;

/**
 * In-app web page: extras "webUrl" (the page) and "title" (may be empty) under a back title bar.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebviewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_left_arrow_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so it follows exactly the same path as the
                // hardware back key.
                onBackPressed();
            }
        });
        root.addView(toolbar);
        FrameLayout content = new FrameLayout(this);
        // The frame needs an id so the fragment manager can put a restored fragment back into it
        // and findFragmentById can locate that fragment.
        content.setId(R.id.fl_content);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // After a re-creation the restored fragment is reused, and a new one is added only when
        // none exists, so the page is never doubled.
        fragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = new WebviewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // isBackPressed returning true means the fragment handled the back press itself, so the
        // activity stays open.
        if (!fragment.isBackPressed()) {
            super.onBackPressed();
        }
    }
}
