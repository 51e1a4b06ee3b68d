/*
 * Shows the users the current user follows as a paged list, built the same way as the fans screen
 * but backed by FocusListViewModel. initData shows the loading view, loads page 1 and binds an
 * adapter over a local items list. focusListEvent refills that list from the view model's
 * accumulated rows and may append a no-more marker, and stateEvent picks the status view and
 * closes the refresh or load-more animation according to the page. Row clicks either open a chat
 * or unfollow, and pressing back posts an EmptyMarkerR event on the EventBus.
 */
package com.ixvevel.chuji.ui.my.fans;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.databinding.FocusListBaseBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.FocusListEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.wrappers.EmptyMarkerR;
import com.ixvevel.module_base.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 */
public class FocusListFragment extends BaseFragment<FocusListBaseBinding, FocusListViewModel> {

    /**
     * 列表适配器
     */
    private List<ListItem> items;
    /**
     * Recreated on each initData call, retries included, and joined there through setItems.
     */
    private ItemListAdapter adapter;

    @Override
    public void initParam() {
        super.initParam();
        // mToolbarHeight is inherited state, set here once the base setup has run.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
    }

    @Override
    public void initData() {
        //显示加载进度
        mHelper.showLoading();

        // Page 1 is required so that loadFocusList clears old rows and the state observer finishes
        // a refresh rather than a load more.
        viewModel.setPage(1);
        viewModel.loadFocusList();

        items = new ArrayList<>();
        // The first argument 1 opens a private chat; any other value unfollows the user, so this
        // screen has no block action. The row is cast to FocusListEntity to read its uid.
        adapter = new ItemListAdapter(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, View view, ListItem item) {
                FocusListEntity entity = (FocusListEntity) item;
                if(position == 1){
                    //私信
                    viewModel.openChat(entity);
                }else{
                    //取消关注
                    viewModel.unfollow(String.valueOf(entity.getUid()));
                }
            }
        });

        adapter.setItems(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Only refreshEvent is observed here; this view model has no load-more event.
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.autoRefresh();
            }
        });

        viewModel.focusListEvent.observe(this, new Observer<List<FocusListEntity>>() {
            @Override
            public void onChanged(List<FocusListEntity> data) {
                // data is the view model's full list across all pages fetched, so items is rebuilt
                // from it instead of appended to, and the marker added below stays out of the view
                // model's list.
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
                //显示列表
                mHelper.showLoadingSuccess();

                //最近一次返回的数据条数
                int totalCount = viewModel.totalCount.get();
                // The marker is added when the latest page came back with fewer rows than the 10 a
                // page asks for.
                if(items.size()>0 && totalCount < 10){
                    //结束加载更多
                    binding.refreshLayout.setEnableLoadMore(false);

                    //加没有更多数据
                    items.add(new NoMoreDataEntity());
                }
                // Second notify shows the marker if one was added; for example, pages of 10 and 7
                // rows give 17 followed users plus the marker, with load more switched off since 7
                // < 10.
                adapter.notifyDataSetChanged();
            }
        });

        // States 0 to 3 come from loadFocusList; 4 (empty later page) and 5 (error with rows
        // shown) match no case. The finishing step after the switch runs for every state, and on
        // page 1 it turns load more back on after any case that turned it off.
        viewModel.stateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                //显示数据
                switch (state){
                    case 0:
                        //加载成功
                        mHelper.showLoadingSuccess();
                        break;
                    case 3:
                        //加载失败
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showLoadingFail();
                        break;
                    case 1:
                        //空数据
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showEmpty("无数据");
                        break;
                    case 2:
                        //无网络
                        mHelper.showNoNet();

                        binding.refreshLayout.setEnableLoadMore(false);
                        break;
                }

                //刷新 加载更多
                if(viewModel.page == 1){
                    //结束刷新
                    binding.refreshLayout.finishRefresh();
                    //重置没有更多数据
                    binding.refreshLayout.setEnableLoadMore(true);
                }else if(viewModel.page > 1){
                    //结束加载更多
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        // Retry runs initData again: page goes back to 1, a new request starts and a new list and
        // adapter are bound.
        super.onLoadRetry();

        //重新加载数据
        initData();
    }

    @Override
    public boolean isBackPressed() {
        // Posts EmptyMarkerR to the default EventBus on back press, the same event the view model
        // posts from clickBack, then returns false to BaseFragment.
        EventBus.getDefault().post(new EmptyMarkerR());
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_focus_list;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
