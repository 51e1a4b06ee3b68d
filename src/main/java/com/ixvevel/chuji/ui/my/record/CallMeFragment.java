/*
 * Displays the paged call records that CallMeViewModel loads, with pull-to-refresh and load-more
 * driven by the view model's commands. initData starts the first request and attaches a
 * RecyclerView to a local items list. The records observer rebuilds that list from the view
 * model's accumulated records and appends a no-more-data footer once the count reaches the server
 * total. The status observer switches between the loading, empty, no-network and failure views,
 * then ends the refresh or load-more gesture based on the view model's current pageIndex.
 */
package com.ixvevel.chuji.ui.my.record;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.databinding.CallMeBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼叫我的
 */
public class CallMeFragment extends BaseFragment<CallMeBinding, CallMeViewModel> {

    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads it.
     */
    public static CallMeFragment newInstance() {
        CallMeFragment fragment = new CallMeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ItemListAdapter adapter;
    private List<ListItem> items;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view stays up until a records or status event replaces it.
        mHelper.showLoading();
        items = new ArrayList<>();
        // The request starts before the adapter is attached; its results reach the list only
        // through the observers registered in initViewObservable.
        viewModel.loadRecords();

        // A new list and adapter are built on every call, including each retry from onLoadRetry.
        adapter = new ItemListAdapter();
        adapter.setItems(items);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.recordsEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRecords((List<CallRecordEntity>) o);
            }

            private void updateRecords(List<CallRecordEntity> list) {
                // The list is rebuilt from the whole accumulated list rather than appended to,
                // because the view model already keeps the earlier pages.
                items.clear();
                items.addAll(list);
                mHelper.showLoadingSuccess();
                int t = viewModel.total.get();
                // The footer is added only on an exact match with total. For example, with total
                // 23 it appears once 23 records have arrived, and load-more is then switched off.
                if (items.size() == t) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    items.add(new NoMoreDataEntity());
                }
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.statusEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateStatus((Integer) o);
            }

            private void updateStatus(Integer integer) {
                // Codes 4 and 5, an empty or failed later page, fall to default and leave the
                // current view unchanged; only the refresh layout is finished below.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showEmpty("无数据");
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    default:
                        break;
                }
                // Page 1 resets the refresh state and allows loading more again unless the footer
                // is shown; later pages only end the load.
                if (viewModel.pageIndex == 1) {
                    binding.refreshLayout.finishRefresh();
                    // The view model posts records before status 0, so a footer added by the
                    // records observer is already last in items here and load-more stays off.
                    binding.refreshLayout.setEnableLoadMore(items.isEmpty()
                            || !(items.get(items.size() - 1) instanceof NoMoreDataEntity));
                } else if (viewModel.pageIndex > 1) {
                    // The view model posts the status before it steps pageIndex back, so a failed
                    // page 2 still lands here and ends the load-more gesture.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // A retry reruns initData, which shows loading again and requests the view model's current
        // pageIndex.
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_me;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
