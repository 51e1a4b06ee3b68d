/*
 * Shows one of two evaluation lists in a single RecyclerView, chosen by the "from" argument: 0
 * shows the evaluate list, whose type-1 items open EvaluateUserFragment, and any other value shows
 * the anchor list. initData reads the argument, resets the view model to page 1, starts loading,
 * and builds both adapters around lists that the LiveData observers later refill in place. Each
 * list observer replaces the rows, shows the loaded state and appends a NoMoreDataEntity footer
 * once the row count reaches the view model's total. The pageState observer maps state codes to
 * state views and closes the refresh or load-more gesture, and an IntBox event with value 1
 * refreshes only the from==0 instance.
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
import com.ixvevel.chuji.databinding.FragmentEvaluateChildBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.EvaluateAnchorEntity;
import com.ixvevel.chuji.entity.my.EvaluateEntity;
import com.ixvevel.chuji.wrappers.IntBox;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc :主播评价或用户评价
 */
public class EvaluateChildFragment extends BaseFragment<FragmentEvaluateChildBinding, EvaluateChildViewModel> {
    /**
     * Handed to evaluateAdapter by setItems; the observer clears and refills this same instance,
     * which is how new rows reach the adapter after notifyDataSetChanged.
     */
    private List<ListItem> evaluateList;
    private ItemListAdapter evaluateAdapter;
    /**
     * Same arrangement as evaluateList, but for anchorAdapter.
     */
    private List<ListItem> anchorList;
    private ItemListAdapter anchorAdapter;
    /**
     * Kept from the arguments so that onEvent can tell which list this instance shows.
     */
    private int from;
    private UserInfoEntity userInfo;

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initParam call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with a
        // bundle, as EvaluateTabFragment does; a missing "from" key yields 0, which selects the
        // evaluate list.
        from = bundle.getInt("from");
        viewModel.fromType.set(bundle.getInt("from"));
        evaluateList = new ArrayList<>();
        anchorList = new ArrayList<>();
        // Resetting to page 1 before loadData makes a retry reload from the first page, and the
        // pageState observer treats page 1 as a refresh.
        viewModel.setPage(1);
        viewModel.loadData();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        // The decoration is added once, so a retry that runs initData again adds no further gap.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 2-pixel gap below it and no other offset.
                outRect.set(0, 0, 0, 2);
            }
        });
        evaluateAdapter = new ItemListAdapter(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int viewType, View view, ListItem data) {
                // Only view type 1 reacts. Its item is cast to EvaluateEntity, and its chat id is
                // passed on with chat_from 1, which EvaluateUserFragment stores as its view
                // model's eventId.
                switch (viewType) {
                    case 1:
                        EvaluateEntity evaluateEntity = (EvaluateEntity) data;
                        Bundle bundle = new Bundle();
                        bundle.putInt("chat_id", evaluateEntity.getChat_id());
                        bundle.putInt("chat_from", 1);
                        startContainerActivity(EvaluateUserFragment.class.getCanonicalName(), bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        // Anchor rows get no click listener.
        anchorAdapter = new ItemListAdapter();
        // Both adapters are built, but only the one that matches "from" is attached to the
        // RecyclerView.
        if (bundle.getInt("from") == 0){
            evaluateAdapter.setItems(evaluateList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(evaluateAdapter);
        }else {
            anchorAdapter.setItems(anchorList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(anchorAdapter);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.normalEvaluates.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateEvaluates((List<EvaluateEntity>) o);
            }

            public void updateEvaluates(List<EvaluateEntity> evaluateEntities) {
                // Each emission replaces all shown rows rather than appending to them, so the
                // emitted list must hold every row to display.
                evaluateList.clear();
                evaluateList.addAll(evaluateEntities);
                evaluateAdapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
                int total = viewModel.total.get();
                // For example, with a total of 12 and 12 rows received, load-more is switched off
                // and the footer is appended, giving 13 items; with 10 of 12 nothing is added. The
                // size check runs before the footer is added, so the footer never counts toward
                // the total.
                if (evaluateList.size() == total) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    evaluateList.add(new NoMoreDataEntity());
                }
                // This second notify covers the footer appended after the first one.
                evaluateAdapter.notifyDataSetChanged();
            }
        });

        viewModel.anchorEvaluates.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateAnchors((List<EvaluateAnchorEntity>) o);
            }

            public void updateAnchors(List<EvaluateAnchorEntity> evaluateAnchorEntities) {
                anchorList.clear();
                anchorList.addAll(evaluateAnchorEntities);
                anchorAdapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
                int total = viewModel.total.get();
                // Same rule as for the evaluate list: the footer is added only when the anchor
                // rows equal the total.
                if (anchorList.size() == total) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    anchorList.add(new NoMoreDataEntity());
                }
                anchorAdapter.notifyDataSetChanged();
            }
        });

        viewModel.pageState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateState((Integer) o);
            }

            public void updateState(Integer state) {
                // The codes are 0 loaded, 1 empty, 2 no network and 3 failure. Any other value
                // changes no state view, but the gesture below is still closed.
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
                // Page 1 means a refresh, which starts the list over, so load-more is switched
                // back on; on any other page the action that just finished was a load-more.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retry reruns all of initData: it creates new lists and adapters and reloads from page 1.
        initData();
    }

    @Subscribe
    public void onEvent(IntBox event) {
        // Only value 1 triggers a refresh here, and only in the instance that shows the evaluate
        // list (from 0).
        if (event.getValue() == 1 && from == 0){
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initParam, so a destroyed fragment stops receiving IntBox
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_child_anchor_evaluate;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

}
