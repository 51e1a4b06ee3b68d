/*
 * Shows one data item per page in a ViewPager that the banner creates itself, inflating itemLayout
 * for each page and filling it through the caller's binder, with a row of dot ImageViews along the
 * bottom. setPages installs the adapter and rebuilds the dots if indicator images are already set,
 * so setPages and setPageIndicator may be called in either order. A page-change listener repaints
 * the dots on each selection. startTurning posts turnTask, which advances one page and reposts
 * itself every turningTime milliseconds until looping is off at the last page or the view is
 * detached.
 */
package com.ixvevel.chuji.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.widget.banner.holder.BannerItemBinder;
import com.ixvevel.chuji.widget.banner.listener.BannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播：每页用 itemLayout 显示一条数据，可自动翻页、循环，底部圆点指示当前页
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final List<ImageView> points = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    /**
     * Unselected image at index 0 and selected image at index 1; while null, no dot images are
     * set.
     */
    private int[] indicatorIds;
    private boolean canLoop = true;
    /**
     * turnTask checks this on every run, so clearing it ends the chain of reposts at the next run.
     */
    private boolean turning;
    private long turningTime;
    private BannerItemClickListener onItemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (!turning || count == 0) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Example with three pages: from page 2, next is 3, which wraps to 0 when looping and
            // stops turning when not.
            if (next >= count) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            // Smooth scrolling is used only for forward steps; the wrap back to page 0 jumps there
            // without animating across every page.
            viewPager.setCurrentItem(next, next != 0);
            // Each run schedules exactly one next run, which keeps the cycle going.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        // 10 dp converted to pixels with the screen density, e.g. 30 px at density 3.
        pointParams.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(pointLayout, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(final int itemLayout, List<T> list, final BannerItemBinder<T> binder) {
        // A null list becomes empty, so getCount and turnTask see size 0. The caller's list itself
        // is kept, not a copy.
        this.data = list == null ? new ArrayList<T>() : list;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(itemLayout, container, false);
                // Each page is bound from the data field at the moment it is instantiated.
                binder.bind(view, data.get(position));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so setting it after setPages still
                        // takes effect; position is this page's adapter position.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots to match the new data size when indicator images were given earlier.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(BannerItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    /**
     * 指示点图片：[0] 未选中，[1] 选中
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        this.indicatorIds = ids;
        pointLayout.removeAllViews();
        points.clear();
        // One dot per data item; called before setPages this makes none, which setPages then
        // corrects.
        for (int i = 0; i < data.size(); i++) {
            ImageView point = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            point.setPadding(5, 0, 5, 0);
            pointLayout.addView(point);
            points.add(point);
        }
        // Paints the dots for the page shown now instead of waiting for the next selection.
        updatePoints(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        // The cast holds because the constructor added pointLayout with RelativeLayout params.
        LayoutParams params = (LayoutParams) pointLayout.getLayoutParams();
        if (gravity == IndicatorGravity.CENTER_HORIZONTAL) {
            params.addRule(CENTER_HORIZONTAL);
        }
        pointLayout.setLayoutParams(params);
        pointLayout.setGravity(Gravity.CENTER);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setPointViewVisible(boolean visible) {
        pointLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isTurning() {
        return turning;
    }

    public ConvenientBanner<T> startTurning(long time) {
        // Cancels any pending run first, so repeated calls do not start parallel turning loops.
        removeCallbacks(turnTask);
        turning = true;
        turningTime = time;
        postDelayed(turnTask, time);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repost chain so turnTask does not keep running for a detached view.
        removeCallbacks(turnTask);
        turning = false;
        super.onDetachedFromWindow();
    }

    private void updatePoints(int position) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            // Needs at least two image ids. The dot at the given position gets the selected image
            // and all other dots get the unselected one.
            points.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    public enum IndicatorGravity {
        CENTER_HORIZONTAL
    }
}
