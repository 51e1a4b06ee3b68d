/*
 * Shows one tab's paged list of chat entries, which can be headed by an advert row, and opens an
 * anchor's home page when an entry is tapped. initData copies tag, type and anchortype from the
 * arguments into the view model. Tag 2 loads adverts first and the list after they answer; every
 * other tag loads page 1 at once. The view model's hiChatList, pageState and advertList events
 * drive the adapter, the loading helper and the refresh layout. The fragment subscribes to
 * TabChangeEvent on EventBus in initData, unsubscribes in onDestroy, and reloads with new filters
 * when an event's tag equals its own.
 */
package com.ixvevel.chuji.ui.hichat;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.FragmentHiFoucusBinding;
import com.ixvevel.chuji.entity.NoMoreDataEntity;
import com.ixvevel.chuji.entity.advert.AdvertEntity;
import com.ixvevel.chuji.entity.advert.AdvertListEntity;
import com.ixvevel.chuji.entity.hichat.HiChatEntity;
import com.ixvevel.chuji.wrappers.IntWrapper;
import com.ixvevel.chuji.wrappers.TabChangeEvent;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HiFocusFragment extends BaseFragment<FragmentHiFoucusBinding, HiFocusViewModel> {
    /**
     * Handed to the adapter in initData and refilled in place before each notifyDataSetChanged.
     */
    private List<ListItem> items;
    private ItemListAdapter adapter;
    private int tag;
    /**
     * Holds the last non-empty advert list; an empty advert answer does not clear it, so the
     * advert row survives that reload.
     */
    private List<AdvertListEntity> adverts = new ArrayList<>();

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_hi_foucus;
    }

    @Override
    public void initData() {
        super.initData();
        // initData runs again on retry, and EventBus rejects a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mHelper.showLoading();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            tag = bundle.getInt("tag");
            viewModel.type.set(bundle.getInt("type"));
            viewModel.anchorType.set(bundle.getInt("anchortype"));
        }
        // A fresh list is created on each initData run, including retries, together with a fresh
        // adapter below.
        items = new ArrayList<>();
        viewModel.tag.set(tag);
        // For tag 2 the list load is started from the advertList observer once the adverts answer.
        if (tag == 2) {
            viewModel.loadAdverts();
        } else {
            viewModel.setPage(1);
            viewModel.loadList();
        }
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Every clicked item is cast to HiChatEntity, so advert and end-marker rows must
                // not send clicks here.
                HiChatEntity hiChatEntity = (HiChatEntity) item;
                Bundle bundle = new Bundle();
                bundle.putInt("uid", hiChatEntity.getUid());
                startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
        adapter.setItems(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(TabChangeEvent event) {
        if (event.tag == tag) {
            viewModel.type.set(event.type);
            viewModel.anchorType.set(event.anchorType);
            // refreshCommand resets the page to 1 and, for tag 2, also reloads the adverts.
            viewModel.refreshCommand.execute();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.hiChatList.observe(this, new Observer<List<HiChatEntity>>() {
            @Override
            public void onChanged(List<HiChatEntity> hiChatEntities) {
                // The whole list is rebuilt each time, because the view model posts every entry
                // collected so far rather than just the new page.
                items.clear();
                if (adverts != null && adverts.size() > 0) {
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setList(adverts);
                    items.add(0, advertEntity);
                }

                items.addAll(hiChatEntities);
                mHelper.showLoadingSuccess();
                // Example: with a total of 23 and 10 entries per page, pages 1 and 2 give 20
                // entries and load more stays on; page 3 brings the count to 23 and adds the end
                // marker.
                int total = viewModel.total.get();
                // The total is compared with the chat item count, without the advert row; when it
                // matches, load more is turned off and an end marker is added.
                if (hiChatEntities.size() == total) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    items.add(new NoMoreDataEntity());
                }
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.pageState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // States 4 and 5 leave the loading helper unchanged; only the refresh layout below
                // is updated for them.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 2:
                        mHelper.showNoNet();
                        break;
                    case 3:
                        mHelper.showLoadingFail();
                        break;
                    case 1:
                        mHelper.showEmpty("暂无数据");
                        break;
                }
                // Page 1 stops the refresh spinner and turns load more back on. The view model
                // posts pageState before hiChatList, so the end-of-list check that follows can
                // turn it off again. Any other page finishes a load-more.
                if (viewModel.page == 1) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

            }
        });

        viewModel.advertList.observe(this, new Observer<List<AdvertListEntity>>() {
            @Override
            public void onChanged(List<AdvertListEntity> data) {
                // 按是否有广告发送不同数值的事件
                if (data != null && data.size() > 0) {
                    // Only a non-empty result replaces the held adverts.
                    adverts.clear();
                    adverts.addAll(data);
                    EventBus.getDefault().post(new IntWrapper(0));
                } else {
                    EventBus.getDefault().post(new IntWrapper(75));
                }
                // The list load follows every advert answer, whether it succeeded or failed.
                viewModel.setPage(1);
                viewModel.loadList();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Reruns initData, which shows loading, creates a new adapter and requests the data again.
        initData();
    }
}
