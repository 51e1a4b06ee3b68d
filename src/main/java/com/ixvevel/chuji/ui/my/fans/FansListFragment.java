/*
 * Shows the user's fans as a paged list with pull-to-refresh and load more. initData puts up the
 * loading view, asks FansListViewModel for page 1 and binds an ItemListAdapter over a local item
 * list. initViewObservable then reacts to the view model's events: fansListEvent refills that list
 * with the view model's accumulated rows and may append a no-more marker, while stateEvent picks
 * the success, failure, empty or no-network view and closes the refresh or load-more animation
 * according to the view model's page. Child clicks on a row go back to the view model as remove,
 * block or chat actions.
 */
package com.ixvevel.chuji.ui.my.fans;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.databinding.FansListBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.my.FansListEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansListFragment extends BaseFragment<FansListBinding, FansListViewModel> {

    /**
     * 列表适配器
     */
    private List<ListItem> items;
    /**
     * Both are replaced whenever initData runs, retries included; the adapter is handed the new
     * items list there and shows the rows held in it.
     */
    private ItemListAdapter adapter;

    @Override
    public void initParam() {
        super.initParam();
        // mToolbarHeight is inherited state, set here only after the base setup has run.
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
    }

    @Override
    public void initData() {
        //显示加载进度
        mHelper.showLoading();

        // Page has to be 1 before loading, because loadFans clears the accumulated rows only on
        // page 1 and the state observer treats page 1 as a refresh to finish.
        viewModel.setPage(1);
        viewModel.loadFans();

        items = new ArrayList<>();
        // The listener's first argument selects the action: 1 removes the fan, 2 blocks them, and
        // any other value opens a private chat with them; each uses the row's uid or the row
        // itself, cast to FansListEntity.
        adapter = new ItemListAdapter(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, View view, ListItem item) {
                FansListEntity entity = (FansListEntity) item;
                if(position == 1){
                    //删除粉丝
                    viewModel.removeFan(String.valueOf(entity.getUid()));
                }else if(position == 2){
                    //拉黑粉丝
                    viewModel.blockFan(String.valueOf(entity.getUid()));
                }else{
                    //私信
                    viewModel.openChat(entity);
                }
            }
        });

        adapter.setItems(items);
        binding.fansList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fansList.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // refreshEvent and loadMoreEvent both lead to the same autoRefresh call on the refresh
        // layout.
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.autoRefresh();
            }
        });

        viewModel.loadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.autoRefresh();
            }
        });

        viewModel.fansListEvent.observe(this, new Observer<List<FansListEntity>>() {
            @Override
            public void onChanged(List<FansListEntity> data) {
                // data is the view model's whole accumulated list, not just the latest page, so
                // items is cleared and refilled rather than appended to; since items is a separate
                // list, adding the marker below leaves the view model's list unchanged.
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
                //显示列表
                mHelper.showLoadingSuccess();

                //最近一次返回的数据条数
                int totalCount = viewModel.totalCount.get();
                // The list counts as complete when the last page came back with fewer rows than the
                // 10 a page asks for, so the no-more marker is added then.
                if(items.size()>0 && totalCount < 10){
                    //结束加载更多
                    binding.refreshLayout.setEnableLoadMore(false);

                    //加没有更多数据
                    items.add(new NoMoreDataEntity());
                }
                // This second notify picks up the marker row if one was added. For example, page 1
                // returning 10 rows and page 2 returning 4 gives data 14 rows and totalCount 4, so
                // load more is switched off and items ends with 15 entries, the last being the
                // marker.
                adapter.notifyDataSetChanged();
            }
        });

        // States come from loadFans: 0 loaded, 1 empty first page, 2 no network, 3 failure; 4 and
        // 5 match no case and only reach the finishing step after the switch. That step runs for
        // every state, so on page 1 it turns load more back on even where a case has just turned
        // it off.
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
        // Retry reruns initData, which resets page to 1, starts a new load and builds a fresh item
        // list and adapter.
        super.onLoadRetry();

        //重新加载数据
        initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fans_list;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
