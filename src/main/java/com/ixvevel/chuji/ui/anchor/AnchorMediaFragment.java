/*
 * Shows an anchor's detail screen: a collapsing app bar over two tabbed pages, a video list and a
 * photo grid, each created as a child fragment. initData copies the fragment arguments into the
 * view model, binds the anchor, then builds the tabs and the app bar behaviour and registers with
 * EventBus. Follow and unfollow results from the view model are broadcast as IntCarrier events.
 * This fragment and the photo page both subscribe to those events, so their copies of the follow
 * state stay in step. The photo page gets the follow state once, as an argument when it is
 * created; later changes reach it only through these events.
 */
package com.ixvevel.chuji.ui.anchor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AnchorDetailBinding;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.module_base.base.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorMediaFragment extends BaseFragment<AnchorDetailBinding, AnchorMediaViewModel> {
    private AnchorInfoData anchorInfo;

    /**
     * Starting tab index from the "item" argument; it stays 0 when there are no arguments.
     */
    private int selectedTab;
    private int isFollow;

    private MediaPagerAdapter pagerAdapter;

    private IndicatorViewPager indicator;

    /**
     * The length of this array sets both the adapter's page count and the off-screen page limit.
     */
    private String[] titles = new String[]{"视频", "照片"};

    @Override
    public void initParam() {
        super.initParam();
        // Makes the layout extend under the status bar on API 19 and up; together with the
        // transparent status bar below, the header can draw behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setStatusBarTransparent(getActivity());
    }

    /**
     * On API 21 and up the status bar colour becomes fully transparent; on API 19 and 20 the
     * translucent-status flag is used instead; below API 19 nothing changes.
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            final int bits = WindowManager.
                    LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setFlags(bits, bits);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the tab index and follow state stay 0 and no anchor is bound, but the
        // tabs and app bar are still built.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            selectedTab = bundle.getInt("item");
            isFollow = bundle.getInt("isfollow");
            // This is set before setupTabs runs, because the photo page reads followState when the
            // adapter creates it.
            viewModel.followState.set(isFollow);
            anchorInfo = (AnchorInfoData) bundle.getSerializable("anchor");
            if (anchorInfo != null) {
                binding.setAnchor(anchorInfo);
                viewModel.anchorUid.set(anchorInfo.getUid());
                viewModel.nickname.set(anchorInfo.getNickname());
            }
        }
        setupTabs();
        setupAppBar();
        // The check avoids registering twice if initData runs again, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setupAppBar() {
        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        binding.collapsingToolbarLayout.setExpandedTitleGravity(Gravity.LEFT | Gravity.BOTTOM);
        binding.collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        binding.collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. For example, with a total scroll range of 300, an offset of -300 selects the
        // collapsed branch and -120 selects the partial branch.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                binding.expandedTitleBar.setVisibility(View.VISIBLE);
                binding.collapsedTitleBar.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                binding.collapsedTitleBar.setVisibility(View.VISIBLE);
                binding.expandedTitleBar.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                // When fully collapsed, the status bar switches to light mode to match the white
                // title bar set on the next line.
                com.samluys.statusbar.StatusBarUtils.setLightMode(getActivity());
                binding.titleBar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            } else {
                // In the partial branch headerLayout is left alone, so after a full collapse it
                // stays GONE until the bar is fully expanded again. The white title bar colour is
                // also never reset here.
                binding.collapsedTitleBar.setVisibility(View.GONE);
                binding.expandedTitleBar.setVisibility(View.VISIBLE);
                com.samluys.statusbar.StatusBarUtils.setDarkMode(getActivity());
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_anchor_media;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The posted IntCarrier also reaches this fragment's own onEvent, which copies the value
        // into followState. The photo page receives it too. The follow and followed views are then
        // swapped.
        viewModel.followResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                EventBus.getDefault().post(new IntCarrier(integer));
                binding.followedView.setVisibility(View.VISIBLE);
                binding.followView.setVisibility(View.GONE);
            }
        });

        viewModel.unfollowResult.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                EventBus.getDefault().post(new IntCarrier(integer));
                binding.followedView.setVisibility(View.GONE);
                binding.followView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupTabs() {
        // These calls run before any adapter is attached; the tab is selected again at the end,
        // once the adapter has been set.
        binding.viewPager.setCurrentItem(selectedTab);
        binding.indicatorView.setCurrentItem(selectedTab);
        int selectColor = getResources().getColor(R.color.color_theme);
        int unselectColor = getResources().getColor(R.color.color_333333);

        binding.indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unselectColor)
                        .setSize(14.0F, 14.0F));
        // With two titles, both pages are kept alive off screen, so switching tabs does not
        // recreate them.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        // Indicator bar with a height of 6, drawn at the bottom of the tabs, with its width set to
        // 375 below.
        ColorBar scrollBar = new ColorBar(getContext(), getResources().getColor(R.color.color_fe5d92), 6, ScrollBar.Gravity.BOTTOM);
        scrollBar.setWidth(375);
        binding.indicatorView.setScrollBar(scrollBar);

        indicator = new IndicatorViewPager(binding.indicatorView, binding.viewPager);

        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
        indicator.setAdapter(pagerAdapter);
        indicator.setCurrentItem(selectedTab, true);
    }

    /**
     * Runs for this fragment's own posts and for any other IntCarrier post, and overwrites the
     * follow state with the carried value.
     */
    @Subscribe
    public void onEvent(IntCarrier intCarrier) {
        viewModel.followState.set(intCarrier.getValue());
    }

    @Override
    public void onDestroy() {
        // Clears the pager's views and drops the indicator and adapter references, then
        // unregisters from EventBus before the base class tears down.
        if (binding.viewPager != null) {
            binding.viewPager.clearAnimation();
            binding.viewPager.removeAllViews();
        }
        if (indicator != null) {
            indicator = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        binding.indicatorView.removeAllViews();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Position 0 always builds the video page; every other position builds the photo page.
     */
    private class MediaPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hi_tab_main, container, false);
            }
            TextView tabItem = (TextView) convertView;
            tabItem.setText(titles[position]);
            return tabItem;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            if (position == 0) {
                AnchorVideoFragment videoFragment = new AnchorVideoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("anchor", anchorInfo);
                videoFragment.setArguments(bundle);
                return videoFragment;
            } else {
                AnchorPhotoFragment photoFragment = new AnchorPhotoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("anchor", anchorInfo);
                // The follow state is captured when the page is created; later changes reach the
                // photo page only through IntCarrier events.
                bundle.putInt("is_follow", viewModel.followState.get());
                photoFragment.setArguments(bundle);
                return photoFragment;
            }
        }
    }
}
