/*
 * Supplies a tabbed pager with two child pages, photo collections first and video collections
 * second, along with their tab labels and a header title read from a string resource; prepareData
 * does nothing here.
 */
package com.ixvevel.chuji.ui.my.collect;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectTabFragment extends TabPagerFragment {

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(MyPhotoCollectFragment.newInstance());
        list.add(MyVideoCollectFragment.newInstance());
        return list;
    }

    @Override
    protected List<String> createTitles() {
        // These titles match createFragments by index, so if one list is reordered the other must
        // be reordered the same way.
        List<String> list = new ArrayList<>();
        list.add("照片");
        list.add("视频");
        return list;
    }

    @Override
    protected ObservableField<String> createTitleName() {
        return new ObservableField<>(getResources().getString(R.string.my_collect));
    }

    @Override
    protected void prepareData() {

    }

}
