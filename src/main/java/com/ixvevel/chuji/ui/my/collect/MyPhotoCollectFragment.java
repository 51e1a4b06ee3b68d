/*
 * Shows the user's collected photos in a three-column grid fed by MyPhotoCollectViewModel, and
 * opens a photo preview when one is tapped. The fragment keeps its own items list. Each
 * albumsLiveData update replaces that list with the view model's accumulated albums and, once
 * every album is loaded, adds a NoMoreDataEntity footer. stateLiveData switches between the
 * loading, empty, no-network and failure views and ends the refresh or load-more gesture. An
 * EventBus PublicIntCarrier with value 0 starts a pull-down refresh from outside the fragment.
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
import com.ixvevel.chuji.databinding.MyPhotoCollectBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.wrappers.PublicIntCarrier;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPhotoCollectFragment extends BaseFragment<MyPhotoCollectBinding, MyPhotoCollectViewModel> {

    public static MyPhotoCollectFragment newInstance(){
        return new MyPhotoCollectFragment();
    }

    private ItemListAdapter adapter;
    /**
     * This list is shared with the adapter through setItems and is changed in place, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    private List<ListItem> items;

    @Override
    public void initParam(){
        super.initParam();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already done; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(PublicIntCarrier carrier) {
        // Value 0 targets the photo page; the video page reacts to 1 instead.
        if (carrier.value == 0) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mHelper.showLoading();
        // items is created before the adapter and before loadData starts the first request,
        // because the albums observer and the click handler both use it.
        items = new ArrayList<>();
        viewModel.loadData();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                if (items.size() > 0) {
                    // The footer, when present, is always last, so the tapped item's index in
                    // items matches its index in mList; for [A, B, C, footer], tapping C gives 2
                    // and mList is [A, B, C].
                    int index = items.indexOf(item);
                    ArrayList<ListItem> mList = new ArrayList<>();
                    for (ListItem listItem : items) {
                        if (listItem instanceof NoMoreDataEntity) {
                            continue;
                        }
                        AlbumEntity entity = (AlbumEntity) listItem;
                        // Every entry passed to the preview is marked as starred, which changes
                        // the shared entity objects in place.
                        entity.setIs_star(1);
                        mList.add(listItem);
                    }
                    AnchorInfoData data = new AnchorInfoData();
                    data.setUid(String.valueOf(((AlbumEntity) item).getUid()));
                    Bundle bundle = new Bundle();
                    bundle.putInt("position",index);
                    bundle.putInt("page",1);
                    bundle.putSerializable("anchor",data);
                    bundle.putSerializable("data", mList);
                    bundle.putInt("preview_from",3);
                    startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(),bundle);
                }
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
        viewModel.albumsLiveData.observe(this, new Observer<List<AlbumEntity>>() {
            @Override
            public void onChanged(List<AlbumEntity> albums) {
                // albums is the view model's whole accumulated list, so items is rebuilt from it
                // rather than appended to.
                items.clear();
                items.addAll(albums);
                mHelper.showLoadingSuccess();
                int total = viewModel.total.get();
                // The footer is added only when the loaded count equals the server total; with a
                // total of 12, a first page of 10 adds none, and a second page of 2 brings the
                // count to 12, adds it and turns load-more off.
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
                // States 4 and 5 match no case, so the current view stays as it is while the
                // refresh handling below still runs.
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
                // Page 1 ends the pull-down refresh and re-enables load-more unless the footer is
                // shown; later pages end only the load-more.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(items.isEmpty()
                            || !(items.get(items.size() - 1) instanceof NoMoreDataEntity));
                } else if (viewModel.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public int initContentView(){
        return R.layout.fragment_my_photo_collect;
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
        // Retry reloads using the current page value and does not reset it.
        mHelper.showLoading();
        viewModel.loadData();
    }

}
