/*
 * Base screen with a tab strip over a ViewPager, where subclasses supply the pages, tab titles and
 * screen title. initData calls prepareData first, then the create methods, then wires the adapter,
 * links the tab layout to the pager and jumps to the stored current position. A subclass that
 * wants to open on another tab must call setCurrentPosition before or during prepareData, since
 * the position is read only once, in initData.
 */
package com.ixvevel.chuji.adapter2;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FragmentBasePagerBinding;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 所有带tab条的Fragment 父类
 */
public abstract class TabPagerFragment extends BaseFragment<FragmentBasePagerBinding,BaseViewModel> {
    /**
     * 页面数据列表
     */
    private List<Fragment> fragments;

    /**
     * tab的标题
     */
    private List<String> titles;

    /**
     * 当前位置
     */
    private int currentPosition = 0;

    @Override
    public void initData() {
        super.initData();

        // Runs before the create methods so that they can rely on whatever state the subclass sets
        // up here.
        prepareData();

        fragments = createFragments();
        titles = createTitles();
        viewModel.titleName = createTitleName();
        viewModel.titleColor.set(R.color.white);
        viewModel.leftImage.set(R.drawable.ic_left);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Must come after setAdapter; before that the pager has no pages to select.
        binding.viewPager.setCurrentItem(getCurrentPosition());

        TabLayout.TabLayoutOnPageChangeListener onPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Takes effect only if called before initData reaches setCurrentItem; later calls just change
     * the stored value.
     */
    protected void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    protected int getCurrentPosition() {
        return currentPosition;
    }

    protected abstract List<Fragment> createFragments();

    protected abstract List<String> createTitles();

    protected abstract void prepareData();

    protected abstract ObservableField<String> createTitleName();

    @Override
    public int initVariableId() {
        // data binding variable id
        return 7;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_base_pager;
    }
}
