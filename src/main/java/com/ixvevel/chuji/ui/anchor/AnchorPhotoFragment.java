/*
 * Shows an anchor's albums as a three-column grid with a footer once the last page is reached.
 * initData reads the anchor from the arguments, asks the view model to load albums for the
 * anchor's numeric uid, and sets up the adapter and grid. Two LiveData observers drive the list
 * contents and the loading, empty, error and no-network states. EventBus events keep the follow
 * value and each item's star data in step with other screens. Tapping an item opens a preview
 * screen with the whole list.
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
import com.ixvevel.chuji.databinding.AnchorPhotoBinding2;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.chuji.wrappers.PreviewStarEvent;
import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;
import com.ixvevel.chuji.ui.my.album.PhotoPreviewFragment;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorPhotoFragment extends BaseFragment<AnchorPhotoBinding2, AnchorPhotoViewModel> {

    private List<ListItem> items;
    private ItemListAdapter adapter;

    private AnchorInfoData anchorInfo;

    @Override
    public void initData() {
        super.initData();
        // The guard matters because onLoadRetry calls initData again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        items = new ArrayList<>();
        // Every initData call, including a retry, starts again from page 1 with a fresh item list
        // and adapter.
        viewModel.setPage(1);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            anchorInfo = (AnchorInfoData) bundle.getSerializable("anchor");
            // If the uid string is not a number, the exception is swallowed and no albums are
            // requested, but is_follow is still copied below.
            try {
                if (anchorInfo != null) {
                    viewModel.loadAlbums(Integer.parseInt(anchorInfo.getUid()));
                    viewModel.anchorUid.set(Integer.parseInt(anchorInfo.getUid()));
                }
            } catch (Exception e) {
            }
            // The is_follow argument is stored in albumCount, and it is passed on as is_follow
            // when the preview opens.
            viewModel.albumCount.set(bundle.getInt("is_follow"));
        }

        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // The footer is only ever appended at the end, so dropping it leaves every photo's
                // index unchanged. For example, with 10 photos plus the footer, tapping the fourth
                // gives position 3 in a list of 10.
                if (items.size() > 0) {
                    int position = items.indexOf(item);
                    ArrayList<ListItem> objects = new ArrayList<>();
                    for (ListItem item1 : items) {
                        if (!(item1 instanceof NoMoreDataEntity)) {
                            objects.add(item1);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("page", 1);
                    bundle.putSerializable("data", objects);
                    bundle.putString("anchorUid", anchorInfo.getUid());
                    bundle.putSerializable("anchor", anchorInfo);
                    bundle.putInt("is_follow", viewModel.albumCount.get());
                    bundle.putInt("preview_from", 2);
                    startContainerActivity(PhotoPreviewFragment.class.getCanonicalName(), bundle);
                }
            }
        });
        adapter.setItems(items);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Retries call initData again on the same RecyclerView, so this check keeps the spacing
        // decorations from piling up.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 3, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off; only load-more can fetch further pages.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_anchor_photo;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.albums.observe(this, new Observer<List<AlbumEntity>>() {
            @Override
            public void onChanged(List<AlbumEntity> albumEntities) {
                // Each emission replaces the shown list with the list the view model emitted.
                items.clear();
                items.addAll(albumEntities);
                adapter.notifyDataSetChanged();
                mHelper.showLoadingSuccess();
                // When the last page came back shorter than the 10 asked for, load-more is turned
                // off and a no-more-data footer is appended.
                int count = viewModel.pageItemCount.get();
                if (items.size() > 0) {
                    if (count < 10) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        items.add(new NoMoreDataEntity());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Status codes: 0 loaded, 1 empty, 2 no network, 3 failed. Any other value changes
                // no view state, and only the page check below acts.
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

                // This runs after the switch, so on page 1 load-more ends up enabled even when a
                // case above turned it off.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else if (viewModel.page > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(IntCarrier intCarrier) {
        // Carries a follow or unfollow result posted by the media fragment.
        viewModel.albumCount.set(intCarrier.getValue());
    }

    @Subscribe
    public void onEvent(PreviewStarEvent event) {
        // The position is an index into the adapter's items. It matches the preview's index
        // because the preview list dropped only the trailing footer.
        int index = event.getPosition();
        AlbumEntity entity = (AlbumEntity) adapter.getItems().get(index);
        entity.setStars(event.getStars());
        entity.setIs_star(event.getIsStar());
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber that initData registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Rebuilds the whole list from page 1 using the same arguments.
        initData();
    }
}
