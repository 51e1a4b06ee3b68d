/*
 * Builds the diamond details screen. It shows the diamond count from the cached user record, then
 * a four-tab indicator over a ViewPager whose pages are DiamondChildFragment instances for types 0
 * to 3. The title list drives both the indicator's tab count and the pager's page count, so a new
 * title also needs a matching case in getItem. Tab clicks move the pager, and the pager's scroll
 * callbacks are forwarded to the indicator so its line follows the swipe. An EmptyMarkerK event
 * posted while the fragment is registered (from initData until onDestroy) reloads the diamond
 * count.
 */
package com.ixvevel.chuji.ui.my.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.DiamondsDetailsBinding;
import com.ixvevel.chuji.wrappers.EmptyMarkerK;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.UserInfoUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiamondsDetailsFragment extends BaseFragment<DiamondsDetailsBinding, DiamondsDetailsViewModel> {

    /**
     * The order matches the type each page requests: index 0 is type 0, and so on through index 3
     * as type 3.
     */
    private static final String[] tabNames = {"全部", "充值", "通话", "礼物"};
    /**
     * A fixed-size list view over tabNames, read by the navigator adapter and the pager adapter.
     */
    private List<String> titles = Arrays.asList(tabNames);

    private DiamondsPagerAdapter pagerAdapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_diamonds_details;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // The guard means a second run of initData, for example after a retry, does not register
        // twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Seeds the count from the cached user record; loadDiamonds refreshes it when an
        // EmptyMarkerK arrives.
        viewModel.diamonds.set(UserInfoUtils.getInstance().getUserDataEntity().getDiamonds());

        // The child fragment manager ties the pages to this fragment's lifecycle.
        pagerAdapter = new DiamondsPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles evenly across the indicator width instead of making
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of an exception.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView clipPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.color_333));
                clipPagerTitleView.setSelectedColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the click listener can capture it; each title moves
                        // the pager to its own page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is inset 1dp at the top and bottom, so its height is the dimension
                // minus twice that offset, and a radius of half the height gives rounded pill
                // ends. Example: with a 30px dimension and 3px per dp, offsetY is 3, height 24 and
                // radius 12.
                float height = getResources().getDimension(R.dimen.diamond_dimen_height);
                float offsetY = UIUtil.dip2px(context, 1);
                height = height - 2*offsetY;
                indicator.setLineHeight(height);
                indicator.setRoundRadius(height / 2);
                indicator.setYOffset(offsetY);
                indicator.setColors(getResources().getColor(R.color.color_fe5d92));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Passes each pager callback straight to the indicator so the selected title and line
        // follow the pager's position and scroll offset.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Reloads the diamond count through the view model whenever an EmptyMarkerK is posted while
     * this fragment is registered.
     */
    @Subscribe
    public void getEventBus(EmptyMarkerK marker){
        viewModel.loadDiamonds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page is first needed; the type in each bundle
     * equals the page position.
     */
    private class DiamondsPagerAdapter extends FragmentPagerAdapter{

        public DiamondsPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions above 3 would return null, but getCount keeps positions within the four
            // titles.
            switch (position){
                case 0:
                    fragment = new DiamondChildFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new DiamondChildFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type",1);
                    fragment.setArguments(bundle1);
                    break;
                case 2:
                    fragment = new DiamondChildFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type",2);
                    fragment.setArguments(bundle2);
                    break;
                case 3:
                    fragment = new DiamondChildFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type",3);
                    fragment.setArguments(bundle3);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Tied to the title list so the pager and the indicator always have the same length.
            return titles.size();
        }
    }
}
