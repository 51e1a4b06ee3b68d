/*
 * Builds the income screen. It asks the view model to load income, binds the cached user record,
 * and sets up a three-tab indicator over a ViewPager whose pages are IncomeChildFragment
 * instances. The title list sets how many tabs and pages exist. Each page's position is shifted up
 * by one to give the income type it requests. Tab clicks move the pager, and ViewPagerHelper keeps
 * the indicator in step with the pager.
 */
package com.ixvevel.chuji.ui.my.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AbstractMyIncomeBinding;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/***
 * 我的收益
 */
public class MyIncomeFragment extends BaseFragment<AbstractMyIncomeBinding, MyIncomeViewModel> {

    /**
     * In the pager adapter, position 0 requests type 1, position 1 type 2 and position 2 type 3.
     */
    private static final String[] tabNames = {"聊天收入","礼物收入","其他收入"};
    private List<String> titles = Arrays.asList(tabNames);
    private UserInfoEntity userInfo;
    private MyIncomePagerAdapter pagerAdapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_my_income;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // The income request starts before the user record is bound and runs alongside the tab
        // setup below.
        viewModel.loadIncome();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);

        pagerAdapter = new MyIncomePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView clipPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                // Unselected titles use the grey resource; the selected title uses the same accent
                // colour as the indicator line.
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.color_939292));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_fe5d92));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final so each title moves the pager to its own
                        // page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Only the colour is set; the line keeps the library's default shape.
                indicator.setColors(getResources().getColor(R.color.color_fe5d92));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // All three callbacks are empty, so the indicator follows the pager only through
        // ViewPagerHelper.bind above.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages are created once each, on demand, through getItem.
     */
    private class MyIncomePagerAdapter extends FragmentPagerAdapter {

        public MyIncomePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // The type is position plus one: the tab at position 1, "礼物收入", requests type 2.
            // Positions outside 0 to 2 would return null, but getCount limits them to the three
            // titles.
            switch (position){
                case 0:
                    fragment = new IncomeChildFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type",1);
                    fragment.setArguments(bundle1);
                    break;
                case 1:
                    fragment = new IncomeChildFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type",2);
                    fragment.setArguments(bundle2);
                    break;
                case 2:
                    fragment = new IncomeChildFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type",3);
                    fragment.setArguments(bundle3);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Tied to the title list so the pager and the indicator have the same length.
            return titles.size();
        }
    }
}
