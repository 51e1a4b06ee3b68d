/*
 * Shows video search results as a three-column grid and opens a tapped result in the video viewer.
 * A keyword arrives as a StringCarrier event on EventBus and is passed to the view model's
 * searchVideos. The view model's videoListEvent then delivers a result list, which is copied into
 * items before the adapter is told to redraw. A tap converts every listed result into a
 * VideoListEntity and hands the whole list, with the tapped index, to TouchVideoFragment.
 * Registration with EventBus happens in initParam and is undone in onDestroy.
 */
package com.ixvevel.chuji.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.ItemSearchVideoBinding;
import com.ixvevel.chuji.entity.search.SearchVideo;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.chuji.wrappers.StringCarrier;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索页面
 */
public class SearchVideoFragment extends BaseFragment<ItemSearchVideoBinding, SearchVideoViewModel> {

    /**
     * Null until initRecyclerView runs; both the result observer and the click listener
     * dereference it, so that method must run first.
     */
    private List<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Last keyword taken from a StringCarrier event; initData is its only reader.
     */
    private String keyword;

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initParam call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initParam, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Without a threadMode, EventBus delivers on the thread that posted; each event replaces the
     * stored keyword and starts a new search.
     */
    @Subscribe
    public void getEventBus(StringCarrier carrier) {
        keyword = carrier.getText();
        viewModel.searchVideos(carrier.getText());
    }

    @Override
    public void initData() {
        super.initData();
        initRecyclerView();
        // The page is made with the search page, before any StringCarrier event, so keyword is
        // still null here; the search for a keyword runs when its event arrives.
        viewModel.searchVideos(keyword);
    }

    private void initRecyclerView() {
        binding.rvVideo.setHasFixedSize(true);
        binding.rvVideo.setItemAnimator(new DefaultItemAnimator());
        binding.rvVideo.setNestedScrollingEnabled(false);
        // The same span count feeds both the spacing decoration and the layout manager, so the
        // spacing matches the column count.
        int spanCount = 3;
        binding.rvVideo.addItemDecoration(new GridSpacingItemDecoration(spanCount, 3, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvVideo.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // indexOf uses equals and returns the first match, or -1 if the item is no longer
                // in the list.
                int position = items.indexOf(item);
                ArrayList<VideoListEntity> data = new ArrayList<>();
                // Every item yields one entity, in the same order; a non-ListBean item still adds
                // an empty entity, so indexes stay aligned. Example: items [A, B, C] with B tapped
                // gives position 1 and three entries in data.
                for (ListItem videoItem : items) {
                    VideoListEntity videoListEntity = new VideoListEntity();
                    if (videoItem instanceof SearchVideo.ListBean) {
                        SearchVideo.ListBean temp = (SearchVideo.ListBean) videoItem;
                        videoListEntity.setVideourl(temp.getVideourl());
                        videoListEntity.setStars(temp.getStars());
                        videoListEntity.setVideo_id(temp.getVideo_id());
                        videoListEntity.setVideotype(temp.getVideotype());
                        videoListEntity.setVideoimage(temp.getVideoimage());
                        videoListEntity.setApplystatus(temp.getApplystatus());
                        // The result bean's description getter feeds the entity's descriptions
                        // setter.
                        videoListEntity.setDescriptions(temp.getDescription());
                        videoListEntity.setVideotime(temp.getVideotime());
                        videoListEntity.setVideoprice(temp.getVideoprice());
                    }
                    data.add(videoListEntity);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", data);
                bundle.putInt("page", 1);
                bundle.putInt("preview_from", 2);
                // Closes the search keyboard before the viewer screen opens.
                ApplicationUtils.HideKeyBoard(getActivity());
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
            }
        });
        adapter.setItems(items);
        binding.rvVideo.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The raw Observer receives Object, so the value is cast to the result list without a type
        // check.
        viewModel.videoListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateItems((List<SearchVideo.ListBean>) o);
            }

            public void updateItems(List<SearchVideo.ListBean> data) {
                // The list is cleared and refilled in place rather than replaced; data must not be
                // null, or addAll throws.
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_search_video;
    }

    /**
     * 获取variableId
     */
    @Override
    public int initVariableId() {
        return 7;
    }
}
