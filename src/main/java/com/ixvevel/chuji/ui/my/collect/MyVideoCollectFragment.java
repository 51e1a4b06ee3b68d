/*
 * Shows the user's collected videos in a three-column grid fed by MyVideoCollectViewModel, and
 * opens the video player page at the tapped video. The fragment's items list is rebuilt from the
 * view model's accumulated videos on each update. A NoMoreDataEntity footer is added once the
 * count reaches the server total. stateLiveData switches between the loading, empty, no-network
 * and failure views and ends the refresh or load-more gesture. An EventBus PublicIntCarrier with
 * value 1 starts a pull-down refresh from outside the fragment.
 */
package com.ixvevel.chuji.ui.my.collect;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.MyVideoCollectBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.wrappers.PublicIntCarrier;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyVideoCollectFragment extends BaseFragment<MyVideoCollectBinding, MyVideoCollectViewModel> {

    public static MyVideoCollectFragment newInstance(){
        return new MyVideoCollectFragment();
    }

    private ItemListAdapter adapter;
    /**
     * This list is shared with the adapter through setItems and is changed only in place.
     */
    private List<ListItem> items;

    @Override
    public void initParam(){
        super.initParam();
        // EventBus throws on a second registration of the same subscriber, so registration is
        // skipped if it is already done; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(PublicIntCarrier carrier) {
        // Value 1 targets the video page; the photo page reacts to 0.
        if (carrier.value == 1) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        // items must exist before the adapter is built and before loadData's result can reach the
        // observer.
        items = new ArrayList<>();
        viewModel.loadData();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // The footer is always last, so this index equals the video's position in mList;
                // for [A, B, footer], tapping B gives 1 and mList is [A, B].
                int index = items.indexOf(item);
                ArrayList<VideoListEntity> mList = new ArrayList<>();
                for (ListItem listItem : items) {
                    if (listItem instanceof NoMoreDataEntity) {
                        continue;
                    }
                    // Every entry other than the footer is cast to VideoListEntity, so items must
                    // hold only videos and the footer.
                    mList.add((VideoListEntity) listItem);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position",index);
                bundle.putInt("page",1);
                bundle.putSerializable("data", mList);
                bundle.putInt("preview_from",3);
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(),bundle);
            }
        });
        adapter.setItems(items);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.videosLiveData.observe(this, new Observer<List<VideoListEntity>>() {
            @Override
            public void onChanged(List<VideoListEntity> videos) {
                items.clear();
                // videos is the view model's full accumulated list, so the grid is rebuilt from it
                // on each update.
                items.addAll(videos);
                mHelper.showLoadingSuccess();
                int total = viewModel.total.get();
                // With a total of 7, a single page of 7 adds the footer at once and disables
                // load-more; with 15, the footer waits until a second page of 5 arrives.
                if (items.size() == total) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    items.add(new NoMoreDataEntity());
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.stateLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // States 4 and 5 match no case, so the current view stays while the refresh or
                // load-more below is still ended.
                switch (state) {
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
                // Page 1 re-enables load-more unless the footer is shown and ends the pull-down
                // refresh; later pages end only the load-more.
                if (viewModel.page == 1) {
                    binding.refreshLayout.setEnableLoadMore(items.isEmpty()
                            || !(items.get(items.size() - 1) instanceof NoMoreDataEntity));
                    binding.refreshLayout.finishRefresh();
                } else if (viewModel.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int initContentView(){
        return R.layout.fragment_my_video_collect;
    }

    /**
     * 绑定到databinding的model字段
     */
    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        mHelper.showLoading();
        // Loads using the current page value; the clearing of videos done by refreshCommand does
        // not happen here.
        viewModel.loadData();
    }

}
