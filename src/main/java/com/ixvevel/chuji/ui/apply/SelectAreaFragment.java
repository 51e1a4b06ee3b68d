/*
 * Lets the user pick up to four area tags from a list loaded by the view model, then hands the
 * picks back through EventBus. initData reads preselected tag ids from the "goods" argument, and
 * setupRecyclerView then builds the list and asks the view model to load tags. The areaList
 * observer flags each loaded tag whose id was preselected and fills the items list the adapter
 * shares. Taps toggle tags in selectedTags, and the submit event posts that list and finishes the
 * host activity.
 */
package com.ixvevel.chuji.ui.apply;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.FragmentSelectAreaBinding;
import com.ixvevel.chuji.entity.anchor.AnchorTagEntity;
import com.ixvevel.chuji.wrappers.AnchorTagListHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaFragment extends BaseFragment<FragmentSelectAreaBinding, SelectAreaViewModel> {
    private List<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Tags currently marked selected. The click handler and updateItems keep this list in step
     * with each entity's select flag.
     */
    private List<AnchorTagEntity> selectedTags = new ArrayList<>();
    /**
     * Preselected tag ids. The argument list replaces this list, and Bundle returns null when the
     * "goods" key is absent.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    @Override
    public void initData() {
        super.initData();
        // Loading stays on screen until loadStatus reports a result through updateStatus.
        mHelper.showLoading();
        if (getArguments()!=null){
            Bundle bundle = getArguments();
            selectedIds.clear();
            selectedIds = bundle.getIntegerArrayList("goods");
        }
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        binding.rvArea.setHasFixedSize(true);
        binding.rvArea.setItemAnimator(new DefaultItemAnimator());
        // A retry runs initData and this method again, so the guard keeps a second decoration from
        // being added to the same RecyclerView.
        if (binding.rvArea.getItemDecorationCount() == 0)
        binding.rvArea.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 2-pixel gap below each row and no gap on the other sides.
                outRect.set(0,0,0,2);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        binding.rvArea.setLayoutManager(linearLayoutManager);
        // Each run creates a new list and hands this same instance to the adapter, so updateItems
        // can fill it in place and only call notifyDataSetChanged.
        items = new ArrayList<>();
        viewModel.loadAreaTags();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem data) {
                AnchorTagEntity entity = (AnchorTagEntity) data;
                // A size above 3 means four tags are already chosen, so a tap may only deselect
                // and choosing a fifth shows the limit toast. For example, with 4 selected,
                // tapping a selected tag drops the count to 3, while tapping an unselected tag
                // changes nothing.
                if (selectedTags.size()>3){
                    if (entity.isSelect()) {
                        selectedTags.remove(entity);
                        entity.setSelect(false);
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.showShort("不能超过4个");
                    }
                }else{
                    // Under the limit a tap toggles the tag, and the flag and the list change
                    // together so submit sees exactly the flagged tags.
                    if (entity.isSelect()) {
                        entity.setSelect(false);
                        selectedTags.remove(entity);
                    }else{
                        entity.setSelect(true);
                        selectedTags.add(entity);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setItems(items);
        binding.rvArea.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.areaList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateItems((List<AnchorTagEntity>) o);
            }

            private void updateItems(List<AnchorTagEntity> o) {
                items.clear();
                // Each loaded tag whose id equals any preselected id is flagged and added to
                // selectedTags before the list is shown, so preselections count toward the
                // four-tag limit.
                if (selectedIds!=null&&selectedIds.size()>0){
                    for (int i = 0; i < o.size(); i++) {
                        for (int i1 = 0; i1 < selectedIds.size(); i1++) {
                            if (selectedIds.get(i1)==o.get(i).getTag_id()){
                                o.get(i).setSelect(true);
                                selectedTags.add(o.get(i));
                            }
                        }
                    }
                }
                items.addAll(o);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.submitEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Submit needs at least one and at most four tags. Posting hands the list to any
                // EventBus subscriber of AnchorTagListHolder, and then the host activity closes.
                if (selectedTags.size() == 0){
                    ToastUtils.showShort(getResources().getString(R.string.select_area));
                    return;
                }
                if (selectedTags.size() > 4){
                    ToastUtils.showShort("不能超过4个");
                    return;
                }
                EventBus.getDefault().post(new AnchorTagListHolder(selectedTags));
                getActivity().finish();

            }

        });
        viewModel.loadStatus.observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                updateStatus((Integer) o);
            }

            // 0 loaded, 1 empty, 2 no network, 3 failed
            private void updateStatus(Integer o) {
                switch (o) {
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
    public int initContentView() {
        return R.layout.fragment_select_area;
    }

    @Override
    public int initVariableId() {
        return 7;
    }


    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Running initData again re-reads the arguments, rebuilds the adapter and reloads tags,
        // with loading shown again.
        initData();
    }

}
