/*
 * Shows a four-tab pager: the first three tabs each hold a list fragment and the last holds a web
 * page, and filter choices are passed on to the list in the current tab. initData sizes the
 * status-bar spacer, builds the pager with position 1 selected, and then asks for location
 * permission. A granted location is stored in StoragePaths and sent through the view model for
 * upload. When the view model's showCommonDialog event fires, a filter dialog opens; the chosen
 * type and anchor type are stored here and posted as a TabChangeEvent. The list fragment whose tag
 * matches that event reloads.
 */
package com.ixvevel.chuji.ui.hichat;

import android.Manifest;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.StoragePaths;
import com.ixvevel.chuji.databinding.FragmentHiChatBinding;
import com.ixvevel.chuji.wrappers.TabChangeEvent;
import com.ixvevel.chuji.widget.dialog.FilterDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.LocationUtil;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HiChatFragment extends BaseFragment<FragmentHiChatBinding,HiChatViewModel> {
    /**
     * Set in initViewPager; the filter callback reads its current item to build the event tag.
     */
    private IndicatorViewPager indicator;
    private FilterDialog filterDialog;

    /**
     * Both start at 0 and are copied into each new list page's arguments, so a page created after
     * a filter change starts already filtered.
     */
    private int typeFilter;// 筛选类型
    private int anchorTypeFilter;// 主播类型
    /**
     * Scratch value used by getFragmentForPage to map pager positions 0, 1 and 2 to list tags 1, 2
     * and 3.
     */
    private int tag;
    /**
     * Its length sets the page count of 4: positions 0 to 2 are list pages and position 3 is the
     * web page.
     */
    private String[] tabTitles = new String[]{"关注","推荐","新人","附近"};

    /**
     * Attaches an empty argument bundle; nothing in this class reads it back.
     */
    public static HiChatFragment newInstance(){
        HiChatFragment hiChatFragment = new HiChatFragment();
        Bundle bundle = new Bundle();
        hiChatFragment.setArguments(bundle);
        return hiChatFragment;
    }
    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_hi_chat;
    }

    @Override
    public void initData() {
        LogUtils.e("=======Hi 聊=====");
        // The spacer is sized first; initViewPager then builds the pager and ends by starting the
        // location request.
        initStatusBar();
        initViewPager();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The dialog is built on the first event and reused after that, so its listener keeps
        // writing into this fragment's filter fields.
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (filterDialog == null) {
                    filterDialog = new FilterDialog(getContext(), new FilterDialog.OnFilterListener() {
                        @Override
                        public void onFilter(int type, int anchorType) {
                            typeFilter = type;
                            anchorTypeFilter = anchorType;
                            // Adding one to the pager index gives the same tags that
                            // getFragmentForPage assigns, so only the list in the current tab
                            // reacts. For example, position 1 posts tag 2. On the web tab,
                            // position 3 posts tag 4, which no list page holds.
                            EventBus.getDefault().post(new TabChangeEvent(typeFilter, anchorTypeFilter, indicator.getCurrentItem() + 1));
                        }
                    });
                }
                filterDialog.show();
            }
        });
    }

    /**
     * Supplies tab views and pages to the IndicatorViewPager, reading the outer fragment's titles,
     * filters and view model.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as it is; the inflated layout is cast straight to
            // TextView, so its root must be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hi_tab_main, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 1 (推荐) gets tag 2, which HiFocusFragment treats as the tab that loads
            // adverts before its list.
            if (position == 0 || position == 1 || position == 2) {
                if (position == 0) {
                    tag = 1;
                } else if (position == 1) {
                    tag = 2;
                } else {
                    tag = 3;
                }
                HiFocusFragment recommendFragment = new HiFocusFragment();
                Bundle compileBundle = new Bundle();
                compileBundle.putInt("tag", tag);
                // Filters are copied when the page is created; later changes reach an existing
                // page only through TabChangeEvent.
                compileBundle.putInt("type", typeFilter);
                compileBundle.putInt("anchortype", anchorTypeFilter);
                recommendFragment.setArguments(compileBundle);
                return recommendFragment;
            }
            // Every other position, which here can only be 3, gets a web page showing the nearby
            // URL from the cached AppInit.
            WebviewFragment webviewFragment = new WebviewFragment();
            Bundle bundle = new Bundle();
            // If appInit holds no value, get() returns null, the call throws, and the bundle is
            // attached without a webUrl.
            try {
                bundle.putString("webUrl", viewModel.appInit.get().getNear_url());
            } catch (Exception e) {
            }
            webviewFragment.setArguments(bundle);
            return webviewFragment;
        }
    }

    private void initViewPager() {
        final int normalColor = getResources().getColor(R.color.white);
        final int selectedColor = getResources().getColor(R.color.white);
        // Both colours are white, so the selected tab is told apart only by the two text sizes, 20
        // and 14.
        binding.indicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(normalColor, selectedColor).setSize(20, 14));
        // With the pager opening on position 1, a limit of 1 means the pages at positions 0 and 2
        // are also built.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCanScroll(true);
        this.indicator = new IndicatorViewPager(binding.indicator, binding.viewPager);
        this.indicator.setAdapter(new TabAdapter(getChildFragmentManager()));
        // Selects 推荐 without animation; this must come after setAdapter so the position exists.
        this.indicator.setCurrentItem(1, false);

        requestLocation();
    }

    private void requestLocation() {
        // Asks for both location permissions; only onGranted acts, so after a denial no location
        // is stored or uploaded.
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                LocationUtil.getCurrentLocation(getContext(), locationCallback);
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Stores the location as strings in the static StoragePaths fields and then uploads it;
     * requestNearby takes longitude first.
     */
    private LocationUtil.LocationCallBack locationCallback = new LocationUtil.LocationCallBack() {
        @Override
        public void onSuccess(Location location) {
            // A null location or any other exception here is only logged, which leaves
            // StoragePaths and the upload as they were.
            try {
                StoragePaths.latKey = String.valueOf(location.getLatitude());
                StoragePaths.lngKey = String.valueOf(location.getLongitude());
                viewModel.requestNearby(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            } catch (Exception e) {
                LogUtils.e(e + "error");
            }
        }

        @Override
        public void onFail(String error) {
        }
    };

    private void initStatusBar() {
        // The spacer gets the status bar's height only on API 20 and up; below that it keeps its
        // layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // 占位视图高度设为状态栏高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.statusBarView.getLayoutParams();
            // The cast requires the spacer's parent to be a LinearLayout.
            linearParams.height = com.samluys.statusbar.StatusBarUtils.getStatusBarHeight(getActivity());

            binding.statusBarView.setLayoutParams(linearParams);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
