/*
 * Hosts a two-tab pager of EvaluateChildFragment pages above a four-column grid of evaluation text
 * tags. initData first sets up the grid and asks the view model for the tag strings. It then
 * attaches the pager adapter and a MagicIndicator navigator whose title views and line indicator
 * are built from tabList. The indicator is bound to the pager so that swiping and selecting move
 * its line, and tapping a title selects that page. The evaluateContents observer refills the
 * grid's list in place.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.TagAdapter;
import com.ixvevel.chuji.databinding.EvaluateAnchorBinding;
import com.ixvevel.module_base.base.BaseFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateTabFragment extends BaseFragment<EvaluateAnchorBinding, EvaluateAnchorViewModel> {
    /**
     * Tab order matters: indexes 0 and 1 map to the pages built in EvaluatePagerAdapter.getItem,
     * which gives the first page from 1 and the second page from 0.
     */
    private static final String[] TAB_TITLES = {"评价我的", "我评价的"};
    private List<String> tabList = Arrays.asList(TAB_TITLES);
    private EvaluatePagerAdapter pagerAdapter;
    /**
     * setupRecycler replaces this with a new list before creating the TagAdapter, so the adapter
     * holds that later instance, not this one.
     */
    private List<String> evaluateList = new ArrayList<>();
    private TagAdapter evaluateAdapter;
    @Override
    public void initData() {
        super.initData();
        // setupRecycler runs first so that evaluateAdapter and its list exist before loadEvaluates
        // starts the load whose result the observer writes into them.
        setupRecycler();
        viewModel.loadEvaluates();
        // The child fragment manager ties the tab pages to this fragment's lifecycle.
        pagerAdapter = new EvaluatePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // tabList is set from the fixed array and never reassigned, so this returns 2; the
                // null check would return 0 tabs.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setText(tabList.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.color_939292));
                titleView.setSelectedColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title remembers its own index, so a tap selects the matching page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // For example, if the dimension is 30px and 1dp is 3px, the line is 24px high with
                // a 12px radius, which makes its ends fully round, and it is offset by 3px.
                float lineHeight = getResources().getDimension(R.dimen.diamond_dimen_height);
                float padding = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(lineHeight - padding * 2);
                indicator.setRoundRadius((lineHeight - padding * 2) / 2);
                indicator.setYOffset(padding);
                indicator.setColors(getResources().getColor(R.color.color_fe5d92));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator,binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each pager callback is forwarded so that the indicator line tracks the swipe
                // position and the selected page.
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

    private void setupRecycler() {
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tag gets a 5px gap on its right and a 10px gap below it, in a grid of 4
                // columns.
                outRect.set(0, 0, 5, 10);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // This list instance is the one given to the TagAdapter, and the observer later refills
        // it.
        evaluateList = new ArrayList<>();
        evaluateAdapter = new TagAdapter(getContext(),evaluateList);
        binding.recyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.evaluateContents.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateList((List<String>) o);
            }

            public void updateList(List<String> list) {
                // Clearing and then adding keeps the adapter's list reference while replacing
                // every tag with the emitted ones.
                evaluateList.clear();
                evaluateList.addAll(list);
                evaluateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_evaluate;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    private class EvaluatePagerAdapter extends FragmentPagerAdapter {

        public EvaluatePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(final int position) {
            // Position 0 gets from 1 (the anchor list, with no item clicks), and position 1 gets
            // from 0 (the evaluate list, whose items open EvaluateUserFragment). Only positions
            // below getCount are requested, so the null default is not returned with two tabs.
            EvaluateChildFragment fragment = null;
            switch (position){
                case 0:
                    fragment = new EvaluateChildFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 1);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new EvaluateChildFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("from", 0);
                    fragment.setArguments(bundle1);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count matches the title count, so each tab has exactly one page.
            return tabList.size();
        }
    }
}
