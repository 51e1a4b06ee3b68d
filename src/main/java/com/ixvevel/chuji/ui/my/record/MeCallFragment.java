/*
 * Displays the paged call records that MeCallViewModel loads, with pull-to-refresh and load-more
 * bound to the view model's commands. initData shows the loading view, starts the first request
 * and attaches the RecyclerView to a local items list. The records observer rebuilds that list
 * from the view model's accumulated records and adds a no-more-data footer when the count equals
 * the server total. The status observer picks the empty, no-network or failure view and then ends
 * the refresh or load-more gesture by reading the view model's pageIndex. The fragment unregisters
 * from the default EventBus when it is destroyed.
 */
package com.ixvevel.chuji.ui.my.record;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.databinding.ListMeCallBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;
import com.ixvevel.module_base.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我呼叫的
 */
public class MeCallFragment extends BaseFragment<ListMeCallBinding, MeCallViewModel> {

    private ItemListAdapter adapter;
    private List<ListItem> items;

    /**
     * Returns a fragment with an empty arguments bundle that this class never reads.
     */
    public static MeCallFragment newInstance() {
        MeCallFragment fragment = new MeCallFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        items = new ArrayList<>();
        // The request starts before the adapter exists; its results arrive only through the
        // observers set up in initViewObservable.
        viewModel.loadRecords();

        // A fresh adapter and list are created on every call, including retries.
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
                // The list is replaced with the full accumulated list on every event, because the
                // view model keeps earlier pages itself.
                items.clear();
                items.addAll(list);
                mHelper.showLoadingSuccess();
                int t = viewModel.total.get();
                // For example, with total 15 the footer is added once all 15 records are present.
                // A total that the list never reaches exactly never produces the footer.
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
                // Codes 4 and 5, an empty or failed later page, reach default and leave the
                // visible view as it is.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        // Codes 1 to 3 disable load-more first; on a later page that setting is
                        // kept, because the page-1 block below does not run.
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
                // A page-1 status turns load-more back on unless the footer is shown, which
                // overrides the setEnableLoadMore(false) calls above.
                if (viewModel.pageIndex == 1) {
                    binding.refreshLayout.finishRefresh();
                    // Records are posted before status 0, so a footer added by the records
                    // observer is already the last item when this check runs.
                    binding.refreshLayout.setEnableLoadMore(items.isEmpty()
                            || !(items.get(items.size() - 1) instanceof NoMoreDataEntity));
                } else if (viewModel.pageIndex > 1) {
                    // The view model posts the status before stepping pageIndex back, so a failed
                    // later page still ends the load-more gesture here.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // A retry reruns initData, which shows loading again and reloads the view model's current
        // pageIndex.
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_me_call;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
