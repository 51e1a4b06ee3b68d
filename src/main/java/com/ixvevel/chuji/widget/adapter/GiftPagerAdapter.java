/*
 * Pages a ViewPager through a list of GridView pages built by the caller. instantiateItem attaches
 * the grid for the position and returns that same view as the page key, so isViewFromObject is an
 * identity check and destroyItem only detaches the view.
 */
package com.ixvevel.chuji.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 礼物分页，每页一个 GridView
 */
public class GiftPagerAdapter extends PagerAdapter {

    /**
     * The same GridView instances are re-added each time their page comes back into view.
     */
    private final List<GridView> pages;

    public GiftPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
