/*
 * Shows the user's evaluate list with paging, pull-to-refresh and retry. initData resets the view
 * model to page 1, starts loadData and attaches one adapter over a list that the evaluates
 * observer refills; type-1 items open EvaluateUserFragment with chat_from 0. Unlike
 * EvaluateChildFragment, here the evaluates observer itself closes the refresh or load-more
 * gesture, while the pageState observer only switches the loading, empty, fail or no-network view.
 * An IntBox event with value 0 starts an automatic refresh.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.databinding.ListEvaluateBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.EvaluateEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.wrappers.IntBox;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc :普通用户评价
 */
public class EvaluateNormalFragment extends BaseFragment<ListEvaluateBinding, EvaluateNormalViewModel> {
    private List<ListItem> evaluateList;
    private ItemListAdapter evaluateAdapter;

    @Override
    public void initParam() {
        super.initParam();
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(),getActivity());
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        evaluateList = new ArrayList<>();
        // Setting page 1 before loadData makes a retry start from the first page; the evaluates
        // observer also reads the page to choose between finishRefresh and finishLoadMore.
        viewModel.setPage(1);
        viewModel.loadData();
        // This guard keeps repeated initData calls, such as a retry, from stacking further 2-pixel
        // bottom gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 2);
            }
        });
        evaluateAdapter = new ItemListAdapter(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int viewType, View view, ListItem data) {
                switch (viewType){
                    case 1:
                        EvaluateEntity evaluateEntity = (EvaluateEntity) data;
                        Bundle bundle = new Bundle();
                        bundle.putInt("chat_id",evaluateEntity.getChat_id());
                        // chat_from 0 marks the request as coming from this list, while
                        // EvaluateChildFragment passes 1 for the same action.
                        bundle.putInt("chat_from",0);
                        startContainerActivity(EvaluateUserFragment.class.getCanonicalName(),bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter holds evaluateList itself, so the observer's clear and addAll calls show up
        // after notifyDataSetChanged.
        evaluateAdapter.setItems(evaluateList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.evaluates.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateEvaluates((List<EvaluateEntity>) o);
            }

            public void updateEvaluates(List<EvaluateEntity> evaluateEntities) {
                // Every emission replaces all rows, so the emitted list must contain every row to
                // display.
                evaluateList.clear();
                evaluateList.addAll(evaluateEntities);
                evaluateAdapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
                int total = viewModel.total.get();
                // For example, with a total of 8 and 8 rows, allLoaded is true: load-more goes off
                // and a NoMoreDataEntity footer is appended. With 5 of 8, load-more stays on. The
                // check comes before the footer is added, so the footer is never counted.
                boolean allLoaded = evaluateList.size() == total;
                if (allLoaded) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    evaluateList.add(new NoMoreDataEntity());
                }
                // Page 1 ends the pull-to-refresh and turns load-more back on unless all data
                // fit on the first page.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(!allLoaded);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        viewModel.pageState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateState((Integer) o);
            }

            public void updateState(Integer state) {
                // The codes are 0 loaded, 1 empty, 2 no network and 3 failure. This observer only
                // switches state views and does not finish the refresh or load-more gesture.
                switch (state) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showEmpty("无数据");
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry builds a new list and adapter and reloads from page 1.
        initData();
    }

    @Subscribe
    public void onEvent(IntBox event){
        // Value 0 is this fragment's refresh signal; EvaluateChildFragment reacts to 1 instead.
        if (event.getValue() == 0){
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_me_evaluate;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

}
