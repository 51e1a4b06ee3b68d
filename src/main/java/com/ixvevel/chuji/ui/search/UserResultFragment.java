/*
 * Shows anchor-only search results in a vertical list. The keyword comes from EventBus
 * `StringCarrier` events, and each event starts `viewModel.searchAnchors` at once. `initData` also
 * searches with the last keyword received. `anchorListEvent` refills the `anchors` list in place,
 * and tapping an anchor opens `AnchorHomeFragment` with that anchor's uid.
 */
package com.ixvevel.chuji.ui.search;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter.SearchAnchorAdapter;
import com.ixvevel.chuji.databinding.SearchAnchorBinding;
import com.ixvevel.chuji.entity.search.SearchAnchor;
import com.ixvevel.chuji.wrappers.StringCarrier;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserResultFragment extends BaseFragment<SearchAnchorBinding, SearchAnchorViewModel> {

    private String keyword;

    private SearchAnchorAdapter adapter;

    private List<SearchAnchor.ListBean> anchors;

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws on a second registration of the same subscriber, so the check guards
        // repeated `initParam` calls.
        if (!EventBus.getDefault().isRegistered(this)) {//只要在需要订阅消息的地方注册，就能接收到消息
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//取消注册
        super.onDestroy();
    }

    @Subscribe
    public void getEventBus(StringCarrier carrier) {
        // There is no emptiness check here: every event, even one with empty text, starts a
        // search.
        keyword = carrier.getText();
        viewModel.searchAnchors(carrier.getText());
    }

    @Override
    public void initData() {
        super.initData();
        setupRecyclerView();
        // Passes whatever keyword has been received so far, which is null if no event has arrived
        // yet.
        viewModel.searchAnchors(keyword);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        //设置管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(manager);
        anchors = new ArrayList<>();
        // The adapter is built over `anchors`, and the observer refills that same list object
        // rather than replacing it.
        adapter = new SearchAnchorAdapter(getContext(), anchors);
        binding.recyclerView.setAdapter(adapter);
        adapter.setAnchorClickListener(new SearchAnchorAdapter.OnAnchorClickListener() {
            @Override
            public void onAnchorClick(int itemPosition, int uid) {
                Bundle bundle = new Bundle();
                bundle.putInt("uid", uid);
                // Hides the keyboard before the anchor home screen opens over this one.
                ApplicationUtils.HideKeyBoard(getActivity());
                startContainerActivity(com.ixvevel.chuji.ui.anchor.AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_search_anchor;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.anchorListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showAnchors((List<SearchAnchor.ListBean>) o);
            }

            // Replaces all rows with the latest results and then tells the adapter to rebind
            // everything.
            public void showAnchors(List<SearchAnchor.ListBean> items) {
                anchors.clear();
                anchors.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
