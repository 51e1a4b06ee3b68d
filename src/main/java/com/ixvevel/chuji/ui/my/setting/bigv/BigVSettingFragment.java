/*
 * Tab host with two pages in fixed order: the info page at index 0 and the withdrawal page at
 * index 1, each paired with the title string at the same index. When arguments are present, the
 * "tab" int picks the starting page, and Bundle.getInt returns 0 if that key is missing.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class BigVSettingFragment extends TabPagerFragment {

    @Override
    protected void prepareData() {
        if (getArguments() != null) {
            setCurrentPosition(getArguments().getInt("tab"));
        }
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BigVInfoFragment.newInstance());
        fragments.add(TiXianFragment.newInstance());
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.big_v_info));
        titles.add(getResources().getString(R.string.tixian_info));
        return titles;
    }

    @Override
    protected ObservableField<String> createTitleName() {
        return new ObservableField<>(getResources().getString(R.string.big_v_setting));
    }
}
