/*
 * Shows one category of diamond records in a list. The category arrives as the "type" argument; it
 * is stored on the view model and used to request details, and each dataEvent replaces the rows
 * shown. stateEvent switches the loading helper, then ends either the refresh or the load-more
 * gesture depending on whether the view model is on page 1. When the list size equals the view
 * model's total, load-more is turned off and a no-more-data row is appended.
 */
package com.ixvevel.chuji.ui.my.details;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.FragmentDiamondChildBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.DiamondDetailsEntity;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DiamondChildFragment extends BaseFragment<FragmentDiamondChildBinding, DiamondChildViewModel> {

    private ItemListAdapter adapter;
    private List<ListItem> records;

    @Override
    public int initContentView() {
        return R.layout.fragment_child_diamond;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes arguments are present; DiamondsPagerAdapter supplies a bundle with type 0 to 3
        // for each of its four pages.
        int type = getArguments().getInt("type");
        mHelper.showLoading();
        viewModel.recordCategory.set(type);
        viewModel.requestDetails(type);

        // The adapter's backing list; showRecords changes it in place so the adapter sees the
        // changes without a new setItems call.
        records = new ArrayList<>();
        // Row clicks are ignored.
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {

            }
        });
        adapter.setItems(records);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.dataEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showRecords((List<DiamondDetailsEntity>) o);
            }
        });
        viewModel.stateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                switch ((Integer) o) {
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
                }
                //根据当前页码更新刷新控件状态
                if (viewModel.page == 1){
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                }else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The entities replace the rows rather than being appended, so their size must count every
     * record loaded so far to match total. Example: total 25 and 25 entities gives 26 rows, the
     * last one the no-more-data footer; with 20 entities no footer is added.
     */
    private void showRecords(List<DiamondDetailsEntity> entities){
        records.clear();
        records.addAll(entities);
        adapter.notifyDataSetChanged();

        int totalCount = viewModel.total.get();
        //已加载全部，追加没有更多数据的提示
        if (records.size()==totalCount){
            binding.refreshLayout.setEnableLoadMore(false);
            records.add(new NoMoreDataEntity());
        }
        // A second notify is needed so the adapter also shows the footer added after the first
        // one.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry reruns initData, which shows loading, requests the same type again and builds a
        // new list and adapter.
        initData();
    }

}
