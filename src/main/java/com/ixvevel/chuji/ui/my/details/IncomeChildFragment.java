/*
 * Lists the income records of one category. The "type" argument, set to 1, 2 or 3 by
 * MyIncomeFragment, is stored on the view model and used to request income, and each dataEvent
 * replaces the rows shown. stateEvent maps integer states to loading-helper views. On page 1 it
 * then ends the refresh and re-enables load-more; on later pages it ends the load-more gesture.
 * When the view model's total is reached, load-more is disabled and a no-more-data row is added.
 */
package com.ixvevel.chuji.ui.my.details;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.ListIncomeBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.IncomeDetailEntity;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomeChildFragment extends BaseFragment<ListIncomeBinding, IncomeChildViewModel> {

    private List<ListItem> records;
    private ItemListAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_income_child;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // Assumes arguments are present; MyIncomePagerAdapter supplies a type bundle for each of
        // its pages.
        int type = getArguments().getInt("type");
        mHelper.showLoading();
        viewModel.incomeCategory.set(type);
        viewModel.requestIncome(type);

        records = new ArrayList<>();
        // Row clicks do nothing.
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
                showRecords((List<IncomeDetailEntity>) o);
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
     * Receiving data shows the content view straight away, before stateEvent reports. The size
     * check needs the entities to be every record loaded so far: total 12 with 12 entities gives
     * 13 rows including the footer.
     */
    private void showRecords(List<IncomeDetailEntity> entities) {
        records.clear();
        records.addAll(entities);
        adapter.notifyDataSetChanged();

        mHelper.showLoadingSuccess();

        int totalCount = viewModel.total.get();
        //已加载全部，追加没有更多数据的提示
        if (records.size()==totalCount){
            binding.refreshLayout.setEnableLoadMore(false);
            records.add(new NoMoreDataEntity());
        }

        // Notifies again so the footer row added after the first notify is drawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry rebuilds everything through initData, including a new list and adapter, and
        // requests the same type again.
        initData();
    }


}
