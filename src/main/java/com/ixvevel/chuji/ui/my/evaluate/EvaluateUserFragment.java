/*
 * Shows a four-column grid of evaluation tags for one chat and lets the user select at most two of
 * them. initParam copies chat_id and chat_from from the arguments; initData passes chat_id to
 * loadEvaluateInfo and stores chat_from as the view model's eventId. The tags observer refills the
 * adapter's list in place. Selection lives in each EvaluateTagEntity's isSelect flag, which the
 * item click listener toggles.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.UserEvaluateBinding;
import com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc :评价用户
 */
public class EvaluateUserFragment extends BaseFragment<UserEvaluateBinding, UserEvaluateViewModel> {
    private List<ListItem> tagList;
    private ItemListAdapter tagAdapter;
    /**
     * Both fields stay 0 when the fragment has no arguments or the keys are absent.
     */
    private int chatId;
    private int chatFrom;
    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            chatId = getArguments().getInt("chat_id");
            chatFrom = getArguments().getInt("chat_from");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadEvaluateInfo(chatId);
        // chat_from is 1 when the screen is opened from EvaluateChildFragment and 0 when it is
        // opened from EvaluateNormalFragment.
        viewModel.eventId = chatFrom;
        tagList = new ArrayList<>();
        tagAdapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem data) {
                EvaluateTagEntity evaluateTagEntity = (EvaluateTagEntity) data;
                // Tapping a selected tag always deselects it; only selecting is limited.
                if (evaluateTagEntity.isSelect.get()) {
                    evaluateTagEntity.isSelect.set(false);
                } else {
                    // Counts the tags already selected before this tap. For example, with two
                    // selected, a third tap shows the impression_tips toast and leaves that tag
                    // unselected; with one selected, the tap selects it, making two.
                    List<Integer> selectIds = new ArrayList<>();
                    for (ListItem entity : tagList){
                        EvaluateTagEntity selectEntity = (EvaluateTagEntity) entity;
                        if (selectEntity.isSelect.get()){
                            selectIds.add(selectEntity.getTagId());
                        }
                    }
                    if (selectIds.size() >= 2) {
                        ToastUtils.showLong(getResources().getString(R.string.impression_tips));
                    } else{
                        evaluateTagEntity.isSelect.set(true);
                    }
                }
            }
        });
        // The adapter holds tagList itself, so the observer's refill and the click loop read the
        // same list.
        tagAdapter.setItems(tagList);
        binding.effectList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.effectList.setAdapter(tagAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tags.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateTags((List<EvaluateTagEntity>) o);
            }

            public void updateTags(List<EvaluateTagEntity> evaluateTagEntities) {
                // Each emission replaces every tag, so the isSelect state shown afterwards is
                // whatever the emitted entities carry.
                tagList.clear();
                tagList.addAll(evaluateTagEntities);
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_evaluate_user;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

}
