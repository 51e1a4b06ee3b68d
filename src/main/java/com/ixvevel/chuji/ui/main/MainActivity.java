package com.ixvevel.chuji.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvevel.chuji.R;

/**
 * Main screen: hosts MainFragment, whose bottom tabs hold the app's pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        // After a re-creation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MainFragment.newInstance()).commit();
        }
    }
}
