/*
 * Builds a two-tab pager under the call-record title. The first tab hosts MeCallFragment and the
 * second hosts CallMeFragment, and each tab loads its own list.
 */
package com.ixvevel.chuji.ui.my.record;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class CallRecordTabFragment extends TabPagerFragment {


    @Override
    protected List<Fragment> createFragments() {
        // Each fragment gets an empty arguments bundle from its newInstance factory.
        List<Fragment> list = new ArrayList<>();
        list.add(MeCallFragment.newInstance());
        list.add(CallMeFragment.newInstance());
        return list;
    }

    @Override
    protected List<String> createTitles() {
        // The titles are listed in the same order as the fragments in createFragments: me_call
        // first, then call_me.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.me_call));
        list.add(getResources().getString(R.string.call_me));
        return list;
    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected ObservableField<String> createTitleName() {
        ObservableField<String> title = new ObservableField<>(getResources().getString(R.string.title_call_record));
        return title;
    }
}
