/*
 * Displays the user's call records, loaded page by page by UserCallViewModel, with refresh and
 * load-more bound to the view model's commands. initParam sets the toolbar height, initData shows
 * loading, starts the first request and attaches the RecyclerView to a local items list. The
 * records observer rebuilds that list from the accumulated records and adds a no-more-data footer
 * when the count equals the server total. The status observer switches the empty, no-network or
 * failure view, then ends the refresh or load-more gesture according to the view model's
 * pageIndex.
 */
package com.ixvevel.chuji.ui.my.record;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.databinding.AbstractUserCallBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨打记录
 */
public class UserCallFragment extends BaseFragment<AbstractUserCallBinding, UserCallViewModel> {

    private ItemListAdapter adapter;
    private List<ListItem> items;

    @Override
    public void initParam() {
        super.initParam();
        // mToolbarHeight is set from the title-bar height that ApkInstaller computes for this
        // context and activity.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());

    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        items = new ArrayList<>();
        // The request starts before the adapter is attached; its results arrive only through the
        // observers registered in initViewObservable.
        viewModel.loadRecords();

        // A new adapter and list are built on each call, including every retry from onLoadRetry.
        adapter = new ItemListAdapter();
        adapter.setItems(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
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
                // The whole accumulated list is copied in each time, because the view model keeps
                // earlier pages itself.
                items.clear();
                items.addAll(list);
                mHelper.showLoadingSuccess();
                int t = viewModel.total.get();
                // For example, with total 12 the footer appears once 12 records are held, and
                // load-more is turned off.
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
                // Codes 4 and 5, from an empty or failed later page, hit default and leave the
                // current view unchanged.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        // Codes 1 to 3 turn load-more off; only a page-1 status turns it back on,
                        // in the block below.
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showEmpty("无数据");
                        break;
                    case 2:
                        mHelper.showNoNet();
                        binding.refreshLayout.setEnableLoadMore(false);
                        break;
                    case 3:
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showLoadingFail();
                        break;
                    default:
                        break;
                }
                // On page 1 load-more is re-enabled after the switch unless the footer is shown,
                // even after an empty or failed result.
                if (viewModel.pageIndex == 1) {
                    binding.refreshLayout.finishRefresh();
                    // Records are posted before status 0, so a footer added by the records
                    // observer is already last in items when this check runs.
                    binding.refreshLayout.setEnableLoadMore(items.isEmpty()
                            || !(items.get(items.size() - 1) instanceof NoMoreDataEntity));
                } else if (viewModel.pageIndex > 1) {
                    // On a later page the status arrives before pageIndex is stepped back, so the
                    // load-more gesture is finished here.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // A retry reruns initData, which shows loading and requests the view model's current
        // pageIndex again.
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_user_call_record;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
