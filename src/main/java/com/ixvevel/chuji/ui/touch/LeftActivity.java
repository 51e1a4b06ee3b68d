/*
 * Shows a side panel for one video that can be swiped away. The panel offers two actions. Report
 * opens a ReportDialog for the video. Dislike posts a DislikeEvent on the default EventBus and
 * closes the panel.
 */
package com.ixvevel.chuji.ui.touch;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.wrappers.DislikeEvent;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;

import org.greenrobot.eventbus.EventBus;

public class LeftActivity extends AppCompatActivity implements View.OnClickListener {

    private String userId;
    private int videoId;
    private int position;
    private ReportDialog reportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left);
        com.samluys.statusbar.StatusBarUtils.setStatusBarMode(this);
        // Swipe dismissal only starts inside an edge strip 0.18 of the screen wide, on the side
        // that SlidrPosition.RIGHT selects.
        SlidrConfig slidrConfig = new SlidrConfig.Builder()
                .position(SlidrPosition.RIGHT)
                .edge(true)
                .edgeSize(0.18f)
                .build();
        Slidr.attach(this, slidrConfig);

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("uid");
            // If the extras are missing, videoId is 0, position is -1 and userId stays null. These
            // values are still passed on unchanged by onClick.
            videoId = getIntent().getIntExtra("video_id", 0);
            position = getIntent().getIntExtra("position", -1);
        }
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_no_like).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The slide animation is applied after finish so it replaces the default close transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                reportDialog = ReportDialog.newInstance(userId, 1, videoId);
                reportDialog.show(getSupportFragmentManager(), "video");
                break;
            case R.id.tv_no_like:
                // The event carries the list position taken from the intent, or -1 when none was
                // sent.
                EventBus.getDefault().post(new DislikeEvent(videoId, 0, position));
                finish();
                break;
        }
    }

}
