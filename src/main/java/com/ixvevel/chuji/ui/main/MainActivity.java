package com.ixvevel.chuji.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.touch.LeftActivity;
import com.ixvevel.chuji.wrappers.ValueIntHolder;
import com.ixvevel.chuji.wrappers.VideoDetailCarrier;
import com.shizhefei.view.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

/**
 * Main screen: a horizontal pager of MainFragment, whose bottom tabs hold the app's pages, and the
 * anchor page of the video shown in the feed (tab 2).
 */
public class MainActivity extends AppCompatActivity {

    private SViewPager viewPager;
    private AnchorHomeFragment anchorHomeFragment;
    private VideoDetailCarrier videoDetail;
    private int tab;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a re-creation the fragment manager has already restored the pager's pages.
        Fragment main = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        Fragment home = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        // Reusing the restored pages keeps the tab listener and switchAnchor on the fragments
        // actually shown.
        MainFragment mainFragment = main != null ? (MainFragment) main : MainFragment.newInstance();
        anchorHomeFragment = home != null ? (AnchorHomeFragment) home : AnchorHomeFragment.newInstance();
        // The anchor page is only in reach from the video tab
        mainFragment.setTabSelectListener(new TabSelectListener() {
            @Override
            public void tabSelect(int postion) {
                // The tab is kept for the fling check below.
                tab = postion;
                viewPager.setCanScroll(postion == 2);
            }
        });
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(mainFragment, anchorHomeFragment)));
        // The swipe the other way from the feed opens the report side page for the video shown
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only on tab 2, on the feed page, with a known video, and when the
                // rightward distance is at least the vertical one. With dx 120 and dy 80 it opens;
                // with dx 50 and dy 80, or any leftward swipe, it doesn't.
                if (tab != 2 || viewPager.getCurrentItem() != 0 || videoDetail == null
                        || e2.getX() - e1.getX() < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                startActivity(new Intent(MainActivity.this, LeftActivity.class).putExtra("uid", videoDetail.getUid())
                        .putExtra("video_id", videoDetail.getVideoId()).putExtra("position", videoDetail.getPosition()));
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event but its result is ignored, so children still get every
        // touch.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // On the anchor page the back key returns to the feed, as the page's own back does
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    // Registered while Main is on screen, so players opened on top of it don't change its video
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(VideoDetailCarrier carrier) {
        // The last carrier is kept for the fling's extras.
        videoDetail = carrier;
        // Integer.parseInt throws NumberFormatException on a non-numeric uid.
        anchorHomeFragment.switchAnchor(Integer.parseInt(carrier.getUid()), true);
    }

    @Subscribe
    public void getEventBus(ValueIntHolder holder) {
        // 1: the feed's avatar was tapped, 2: the anchor page's back
        viewPager.setCurrentItem(holder.getValue() == 1 ? 1 : 0);
    }

    /** Main's pager (activity_main): the tab pages MainFragment hides keep their bounds, so a drag looks only into the views shown. */
    public static class MainPager extends SViewPager {
        public MainPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
            // A hidden child is never asked whether it can scroll, so a hidden tab's list can't
            // take the drag from the pager.
            return v.getVisibility() == View.VISIBLE && super.canScroll(v, checkV, dx, x, y);
        }
    }
}
