/*
 * Shows an anchor's videos as a three-column grid and opens a full-screen player on tap. initData
 * parses the anchor's uid, requests the first page from AnchorVideoViewModel, and builds a fresh
 * adapter and grid. The videoListEvent observer mirrors the view model's accumulated list and adds
 * a footer after a short page. The loadStatus observer switches the loading, empty, error and
 * no-network views and ends the refresh or load-more spinners.
 */
package com.ixvevel.chuji.ui.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.AnchorVideoBinding3;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AnchorVideoFragment extends BaseFragment<AnchorVideoBinding3, AnchorVideoViewModel> {

    private List<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Stays 0 when there is no anchor, and 0 is then sent as the uid in the request.
     */
    private int anchorUid;
    private AnchorInfoData anchorInfo;

    @Override
    public void initData() {
        super.initData();
        items = new ArrayList<>();
        viewModel.setPage(1);
        if (getArguments() != null) {
            anchorInfo = (AnchorInfoData) getArguments().getSerializable("anchor");
            try {
                if (anchorInfo != null) {
                    // A uid that is not a number throws here, which skips both the request and the
                    // uid store.
                    anchorUid = Integer.parseInt(anchorInfo.getUid());
                }
                viewModel.requestVideos(anchorUid);
                viewModel.uid.set(anchorUid);
            } catch (Exception e) {

            }
        }

        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Every item other than the footer is cast to VideoListEntity, so the list must
                // hold only videos and the footer. Because the footer is last, position indexes
                // the filtered list correctly.
                int position = items.indexOf(item);
                ArrayList<VideoListEntity> videos = new ArrayList<>();
                for (ListItem item1 : items) {
                    if (!(item1 instanceof NoMoreDataEntity)) {
                        videos.add((VideoListEntity) item1);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("page", 1);
                bundle.putSerializable("data", videos);
                bundle.putInt("preview_from", 2);
                // The numeric uid is passed on so the player screen can tell whose videos these
                // are.
                bundle.putInt("uid", anchorUid);
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
            }
        });
        adapter.setItems(items);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model sets loadStatus before videoListEvent, so on page 1 the status observer
        // re-enables load-more first, and then this observer turns it off again if the page held
        // fewer than 10 items.
        viewModel.videoListEvent.observe(this, new Observer<List<VideoListEntity>>() {
            @Override
            public void onChanged(List<VideoListEntity> videoListEntities) {
                items.clear();
                items.addAll(videoListEntities);
                adapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
                // videoCount is the size of the last page only; a page shorter than the 10 asked
                // for is the last, so the no-more-data footer appears then.
                int count = viewModel.videoCount.get();
                if (items.size() > 0) {
                    if (count < 10) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        items.add(new NoMoreDataEntity());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The view model never sends 2 and sends 4 when a later page is empty. For 4 only
                // the page check below acts, ending the load-more spinner.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;

                    case 1:
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showEmpty("无数据");
                        break;

                    case 3:
                        binding.refreshLayout.setEnableLoadMore(false);
                        mHelper.showLoadingFail();
                        break;

                    case 2:
                        mHelper.showNoNet();
                        binding.refreshLayout.setEnableLoadMore(false);
                        break;

                    default:
                        break;
                }

                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else if (viewModel.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Starts over from page 1 with a new list and adapter; the decoration check keeps spacing
        // from being added twice.
        initData();
    }
}
