/*
 * Lists the anchors that belong to one tag, taken from the fragment arguments `tagName` and
 * `tagId`. `initData` shows the loading state and asks the view model to load the tag's anchors.
 * It then builds a vertical list whose adapter reads `items`. `anchorListEvent` replaces that
 * list's contents and ends loading, `pageStateEvent` switches the page between content, empty,
 * no-network and failure, and a retry runs `initData` again.
 */
package com.ixvevel.chuji.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.AnchorTypeListBinding;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.entity.hichat.HiChatEntity;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTagFragment extends BaseFragment<AnchorTypeListBinding, AnchorTypeListViewModel> {

    private int tagId;
    private ItemListAdapter adapter;
    private List<ListItem> items;

    @Override
    public void initData() {
        super.initData();
        //从Activity中拿到value
        Bundle bundle = getArguments();
        // Expects arguments to be set and to carry both `tagName` and `tagId`.
        viewModel.titleName.set(bundle.getString("tagName"));
        tagId = bundle.getInt("tagId");
        mHelper.showLoading();
        // A new list is created before the load starts, so any earlier anchors are dropped.
        items = new ArrayList<>();
        viewModel.loadAnchorTypes(tagId);
        // `initData` runs again on every retry, so the check keeps the 10-pixel bottom gaps from
        // stacking up.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }
        });
        // The adapter and its click handler are rebuilt on each `initData` call and bound to the
        // new `items`.
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // The cast holds because only `showAnchors` fills `items`, and it adds only
                // `HiChatEntity` objects.
                HiChatEntity entity = (HiChatEntity) item;
                Bundle bundle = new Bundle();
                bundle.putInt("uid", entity.getUid());
                startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
            }
        });
        adapter.setItems(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_anchor_type;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.anchorListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showAnchors((List<HiChatEntity>) o);
            }

            public void showAnchors(List<HiChatEntity> anchors) {
                items.clear();
                items.addAll(anchors);
                adapter.notifyDataSetChanged();
                // Arriving data also ends the loading state, whatever `pageStateEvent` reported.
                mHelper.showLoadingSuccess();
            }
        });
        viewModel.pageStateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handlePageState((Integer) o);
            }

            public void handlePageState(Integer state) {
                // The codes map as 0 to content shown, 1 to empty with the "无数据" message, 2 to no
                // network, and 3 to load failure. Any other value leaves the page as it is.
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
            }
        });
    }
    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Retrying repeats the whole setup and reloads the anchors for the same `tagId`.
        initData();
    }

}
