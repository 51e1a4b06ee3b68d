/*
 * Shows combined search results as a four-column grid of users above a three-column grid of
 * videos. The keyword arrives through EventBus `StringCarrier` events, and each non-empty keyword
 * starts `viewModel.search`. The view model publishes user and video lists through `userListEvent`
 * and `videoListEvent`. Their observers copy a capped slice of each list into `userItems` and
 * `videoItems`, the lists the adapters were given, and show a "more" text when results were cut.
 * Tapping a user opens `AnchorHomeFragment` with its uid; tapping a video opens
 * `TouchVideoFragment` with every shown video and the tapped position.
 */
package com.ixvevel.chuji.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.FragmentSearchAllBinding;
import com.ixvevel.chuji.entity.search.SearchAll;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.wrappers.StringCarrier;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.ui.touch.TouchVideoFragment;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllResultFragment extends BaseFragment<FragmentSearchAllBinding, SearchAllViewModel> {

    private String keyword;

    private ItemListAdapter userAdapter;
    private List<ListItem> userItems;

    private List<ListItem> videoItems;
    private ItemListAdapter videoAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // `initParam` calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {//只要在需要订阅消息的地方注册，就能接收到消息
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//取消注册
        super.onDestroy();
    }

    /**
     * Runs for each posted `StringCarrier`. The text is stored even when empty, so `initData` can
     * reuse it, but only a non-empty keyword starts a search.
     */
    @Subscribe
    public void getEventBus(StringCarrier carrier) {
        keyword = carrier.getText();
        if (!StringUtil.isEmpty(keyword)) viewModel.search(carrier.getText());
    }

    @Override
    public void initData() {
        super.initData();
        setupUserList();
        setupVideoList();

        // Covers a keyword that arrived before the views were built. It runs after both lists and
        // adapters exist, because the observers write into `userItems` and `videoItems`.
        if (!StringUtil.isEmpty(keyword)) viewModel.search(keyword);
    }

    private void setupVideoList() {
        binding.videoRecyclerView.setHasFixedSize(true);
        binding.videoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.videoRecyclerView.setNestedScrollingEnabled(false);
        int spanCount = 3; // 3 columns
        int spacing = 3;
        boolean includeEdge = false;
        binding.videoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        //设置管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(),spanCount);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        binding.videoRecyclerView.setLayoutManager(manager);
        videoItems = new ArrayList<>();
        videoAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // `indexOf` finds the tapped item by `equals`, and `datas` is built in the same
                // order as `videoItems`, so the position still points at the tapped video. An item
                // that is not a `ListBean` still adds an empty entity, so later indices do not
                // shift.
                int selectedPosition = videoItems.indexOf(item);
                List<VideoListEntity> datas = new ArrayList<>();
                for (ListItem listItem : videoItems) {
                    VideoListEntity entity = new VideoListEntity();
                    if (listItem instanceof SearchAll.VideoBean.ListBean) {
                        SearchAll.VideoBean.ListBean bean = (SearchAll.VideoBean.ListBean) listItem;
                        entity.setVideourl(bean.getVideourl());
                        entity.setStars(bean.getStars());
                        entity.setVideo_id(bean.getVideo_id());
                        entity.setVideotype(bean.getVideotype());
                        entity.setVideoimage(bean.getVideoimage());
                        entity.setApplystatus(bean.getApplystatus());
                        entity.setDescriptions(bean.getDescription());
                        entity.setVideotime(bean.getVideotime());
                        entity.setVideoprice(bean.getVideoprice());
                    }
                    datas.add(entity);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", selectedPosition);
                // The cast is valid because `datas` is an `ArrayList`.
                bundle.putSerializable("data", (Serializable) datas);
                bundle.putInt("page", 1);
                bundle.putInt("preview_from", 2);
                // Hides the keyboard before leaving, so it does not stay open over the next
                // screen.
                ApplicationUtils.HideKeyBoard(getActivity());
                startContainerActivity(TouchVideoFragment.class.getCanonicalName(), bundle);
            }
        });
        videoAdapter.setItems(videoItems);
        binding.videoRecyclerView.setAdapter(videoAdapter);
    }

    private void setupUserList() {
        binding.userRecyclerView.setHasFixedSize(true);
        binding.userRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.userRecyclerView.setNestedScrollingEnabled(false);
        binding.userRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every user cell a 30-pixel gap on its right side and no other gaps.
                outRect.set(0, 0, 30, 0);
            }
        });
        //设置管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        binding.userRecyclerView.setLayoutManager(manager);
        userItems = new ArrayList<>();
        userAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // The cast holds because only `showUserItems` fills `userItems`, and it only adds
                // `ListBeanX` objects.
                SearchAll.UserBean.ListBeanX bean = (SearchAll.UserBean.ListBeanX) item;
                Bundle bundle = new Bundle();
                bundle.putInt("uid", bean.getUid());
                ApplicationUtils.HideKeyBoard(getActivity());
                startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
        userAdapter.setItems(userItems);
        binding.userRecyclerView.setAdapter(userAdapter);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_search_all;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showUserItems((List<SearchAll.UserBean.ListBeanX>) o);
            }

            // Fewer than 5 users are all shown and "more" is hidden. With 5 or more, only the
            // first 4 are shown, which is one full row of the 4-column grid, and "more" becomes
            // visible. For example, 7 users give 4 cells plus the "more" entry, while 3 users give
            // 3 cells and no entry.
            public void showUserItems(List<SearchAll.UserBean.ListBeanX> items) {
                userItems.clear();
                if (items.size() < 5) {
                    //小于5条，全部显示
                    userItems.addAll(items);
                    binding.moreUsersText.setVisibility(View.GONE);
                } else {//不少于5条，只显示前4条并显示更多入口
                    binding.moreUsersText.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 4; i++){
                        userItems.add(items.get(i));
                    }
                }
                // The list was refilled in place, so the adapter must be told to rebind every row.
                userAdapter.notifyDataSetChanged();
            }
        });
        viewModel.videoListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showVideoItems((List<SearchAll.VideoBean.ListBean>) o);
            }

            public void showVideoItems(List<SearchAll.VideoBean.ListBean> items) {
                videoItems.clear();
                // Same capping as the users, tuned to the 3-column grid. Fewer than 7 videos are
                // all shown. With 7 or more, the first 6 fill two rows and "more" is shown; for
                // example, 10 videos give 6 cells.
                if (items.size() < 7) {
                    videoItems.addAll(items);
                    binding.moreVideosText.setVisibility(View.GONE);
                } else {
                    binding.moreVideosText.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 6; i++) {
                        videoItems.add(items.get(i));
                    }
                }
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

}
