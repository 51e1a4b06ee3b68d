/*
 * Shows the user's own videos in a three-column grid, fed by the view model's paged load. The view
 * model publishes its accumulated list and a load-state code. The fragment copies the list into
 * its own item list, switches the page helper between loading, empty, failed and no-network views,
 * and ends the refresh or load-more gesture based on the current page. Tapping an item opens the
 * video viewer with the loaded items, minus the end marker. EventBus events delete a video,
 * reload, refresh from page one, or open the upload screen for a picked video.
 */
package com.ixvevel.chuji.ui.my.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.MyVideoBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.widget.GridSpacingDecoration;
import com.ixvevel.chuji.widget.dialog.VideoTypeDialog;
import com.ixvevel.chuji.wrappers.AlbumDeleteEvent;
import com.ixvevel.chuji.wrappers.VideoRefreshEvent;
import com.ixvevel.chuji.wrappers.IntValueHolder;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_video.common.widget.event.VideoPlayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoFragment extends BaseFragment<MyVideoBinding, MyVideoViewModel> {

    /**
     * Backing list for the adapter; holds the loaded videos plus a trailing no-more-data marker
     * once the last page has been reached.
     */
    private List<ListItem> listItems;
    private ItemListAdapter adapter;
    private FragmentManager childFragmentManager;
    private VideoTypeDialog typeDialog;

    @Override
    public int initContentView() {
        return R.layout.fragment_my_video;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(),getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        childFragmentManager = getChildFragmentManager();
        // The loading view stays up until the first list or load-state code arrives.
        mHelper.showLoading();

        listItems = new ArrayList<>();
        viewModel.loadVideos();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // The index is taken in the full list. The marker is only ever appended at the
                // end, so the same index still points at the tapped video in the filtered list
                // passed on.
                int position = listItems.indexOf(item);
                ArrayList<ListItem> list = new ArrayList<>();
                for (ListItem obj : listItems) {
                    if (!(obj instanceof NoMoreDataEntity)) {
                        list.add(obj);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The current page number is sent with the items loaded so far.
                bundle.putInt("page", viewModel.page);
                bundle.putSerializable("data", list);
                bundle.putInt("preview_from", 1);
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
            }
        });
        adapter.setItems(listItems);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext(), 3, GridSpacingDecoration.SpacingMode.BOTH));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 加载视频数据
        viewModel.videoListEvent.observe(this, new Observer<List<VideoListEntity>>() {
            @Override
            public void onChanged(List<VideoListEntity> videoListEntities) {
                // The view model sends its whole accumulated list each time, so the local list is
                // replaced rather than appended to. This also drops any no-more-data marker.
                listItems.clear();
                listItems.addAll(videoListEntities);
                adapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
            }
        });

        // 加载状态：0 成功，1 无数据，2 无网络，3 失败，4 没有更多
        viewModel.loadStateEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Example: a load-more for page 3 that returns an empty list posts 4. The marker
                // is appended, load-more is disabled, and since page is 3 the load-more gesture is
                // finished below.
                switch (integer) {
                    case 1:
                        mHelper.showEmpty("无数据");
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    case 4:
                        binding.refreshLayout.setEnableLoadMore(false);
                        listItems.add(new NoMoreDataEntity());
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                }
                // Page 1 loads come from the initial load or a refresh, which turns load-more back on.
                if (viewModel.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }
        });

        viewModel.showUploadDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A new dialog instance is built on each event before the isAdded check runs on
                // it.
                typeDialog = VideoTypeDialog.newInstance(1);
                if (typeDialog.isAdded()) {
                    typeDialog.dismissDialog();
                } else {
                    typeDialog.show(childFragmentManager,"");
                }
            }
        });
    }


    // 删除视频
    @Subscribe
    public void onEvent(AlbumDeleteEvent event) {
        if (event == null) return;
        // Type 1 marks a video deletion; other types are handled elsewhere. The view model's list
        // loses it too, as a later page republishes that list.
        if (event.getType() == 1) {
            listItems.remove(event.getItem());
            viewModel.videos.remove(event.getItem());
            adapter.notifyDataSetChanged();
        }
    }

    // 重新加载视频
    @Subscribe
    public void onEvent(IntValueHolder intValue) {
        // Only value 2 reloads, and it loads whatever page is current without resetting page.
        if (intValue.getValue() == 2) {
            viewModel.loadVideos();
        }
    }

    // 发布视频
    @Subscribe
    public void getEventBus(VideoPlayEvent event) {
        // Type 1 events are handled here, while the upload screen listens for type 2. The duration
        // arrives in milliseconds and is passed on in whole seconds, so 15500 ms becomes 15.
        if (event.getType() == 1) {
            int duration = (int) (event.getDuration() / 1000L);
            Bundle bundle = new Bundle();
            bundle.putString("video_url",event.getVideoUrl());
            bundle.putString("video_cover_url",event.getCoverUrl());
            bundle.putInt("video_time",duration);
            bundle.putInt("video_dialog_from",1);
            startContainerActivity(UploadVideoFragment.class.getCanonicalName(),bundle);
        }
    }

    /**
     * Runs on the main thread because it changes the adapter's list. Resetting page to 1 makes the
     * following load replace the view model's list instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VideoRefreshEvent event) {
        listItems.clear();
        adapter.getItems().clear();
        viewModel.page = 1;
        viewModel.loadVideos();
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        childFragmentManager = null;
        typeDialog = null;
        super.onDestroy();
    }
}
