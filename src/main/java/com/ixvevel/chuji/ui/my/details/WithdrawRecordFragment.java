/*
 * Shows the withdrawal record list. initData resets the view model to page 1 and loads records
 * behind a loading view, each recordsEvent replaces the rows, and stateEvent maps integer states
 * onto the loading helper. Unlike the other list screens, the refresh layout is updated inside
 * showRecords, where allLoaded decides whether load-more stays on. Going back posts an
 * EmptyMarkerY, which BalanceFragment handles by clearing its edited withdrawal amount.
 */
package com.ixvevel.chuji.ui.my.details;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.databinding.WithdrawRecordBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.CashEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.wrappers.EmptyMarkerY;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawRecordFragment extends BaseFragment<WithdrawRecordBinding,WithdrawRecordViewModel>{

    private ItemListAdapter adapter;
    private List<ListItem> records;

    @Override
    public int initContentView() {
        return R.layout.fragment_withdraw_record;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Sets the base class's toolbar height from the title bar height measured for this
        // activity.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(),getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        records = new ArrayList<>();
        // Resets the page before loading so showRecords treats the result as a first page and ends
        // the refresh gesture.
        viewModel.setPage(1);
        viewModel.loadRecords();

        // The decoration adds a 2px gap below each row. It is added once, not again on a retry.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0,0,0,2);
            }
        });

        // Each run of initData, a retry included, creates a new adapter over the new list.
        adapter = new ItemListAdapter();
        adapter.setItems(records);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.recordsEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showRecords((List<CashEntity>) o);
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
            }
        });
    }

    /**
     * The entities replace the rows, so they must hold every record loaded so far for the
     * comparison with total to hold.
     */
    private void showRecords(List<CashEntity> entities){
        records.clear();
        records.addAll(entities);
        adapter.notifyDataSetChanged();

        mHelper.showLoadingSuccess();

        int totalCount = viewModel.total.get();
        //已加载全部，追加没有更多数据的提示
        boolean allLoaded = records.size()==totalCount;
        if (allLoaded){
            binding.refreshLayout.setEnableLoadMore(false);
            records.add(new NoMoreDataEntity());
        }


        //根据当前页码更新刷新控件状态
        if (viewModel.page == 1){
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableLoadMore(!allLoaded);
        }else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry reruns initData, which resets to page 1 and builds a new list and adapter.
        initData();
    }

    @Override
    public boolean isBackPressed() {
        // Posted before the base back handling, so BalanceFragment's subscriber clears the
        // withdrawal amount as this screen closes.
        EventBus.getDefault().post(new EmptyMarkerY());
        return super.isBackPressed();
    }
}
