/*
 * Shows a selectable list of banks and hands the tapped bank back through the default EventBus.
 * initData shows the loading state, reads the optional "bank_id" argument and builds the
 * RecyclerView, which also asks BankListViewModel to load banks. The list observer fills the
 * shared items list and marks the bank whose id equals bankId, while the state observer switches
 * the loading helper between success, empty, no network and failure. A tap posts a BankListHolder
 * and finishes the host activity.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.BankListBinding;
import com.ixvevel.chuji.entity.my.BankListEntity;
import com.ixvevel.chuji.wrappers.BankListHolder;
import com.ixvevel.module_base.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BankListFragment extends BaseFragment<BankListBinding, BankListViewModel> {
    private List<ListItem> items;
    private ItemListAdapter adapter;
    /**
     * Stays 0 when no arguments are passed, because it is only assigned when getArguments() is
     * non-null.
     */
    private int bankId;
    /**
     * Filled with the pre-selected bank when the list loads, and reset to only the tapped bank on
     * a click before it is posted.
     */
    private List<BankListEntity> selectedBanks = new ArrayList();

    public int initContentView() {
        return R.layout.fragment_bank_list;
    }

    // data binding variable id of the view model
    public int initVariableId() {
        return 7;
    }

    public void initData() {
        super.initData();
        mHelper.showLoading();
        if (getArguments() != null) {
            this.bankId = getArguments().getInt("bank_id");
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // initData runs again on retry, so this guard stops repeated setups from stacking
        // decorations and widening the gap.
        if (binding.recyclerView.getItemDecorationCount() == 0)
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 2 px below each row and no other offset.
                outRect.set(0, 0, 0, 2);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList();
        viewModel.loadBankList();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, ListItem item) {
                // Both branches flip the bank's select flag, post a holder whose list holds only
                // this bank, and close the activity, so only the flag value differs; for example,
                // tapping an unselected bank posts it with isSelect() true.
                selectedBanks.clear();
                BankListEntity bank = (BankListEntity) item;
                if (bank.isSelect()) {
                    bank.setSelect(false);
                    selectedBanks.add(bank);
                    EventBus.getDefault().post(new BankListHolder(selectedBanks));
                    getActivity().finish();
                } else {
                    bank.setSelect(true);
                    selectedBanks.add(bank);
                    EventBus.getDefault().post(new BankListHolder(selectedBanks));
                    getActivity().finish();
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter shares this list object, so the observer's clear and addAll followed by
        // notifyDataSetChanged are what update the rows.
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
    }

    public void initViewObservable() {
        super.initViewObservable();
        ((BankListViewModel) viewModel).bankListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                this.onBankList((List<BankListEntity>) o);
            }

            public void onBankList(List<BankListEntity> bankList) {
                items.clear();
                for (int i = 0; i < bankList.size(); i++) {
                    // A bank whose id equals bankId gets its select flag set before the list is
                    // shown, so it renders as already chosen.
                    if (bankId == bankList.get(i).getId()) {
                        bankList.get(i).setSelect(true);
                        selectedBanks.add(bankList.get(i));
                    }
                }
                items.addAll(bankList);
                adapter.notifyDataSetChanged();
            }
        });
        ((BankListViewModel) viewModel).stateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                this.onStateChanged((Integer) o);
            }

            public void onStateChanged(Integer integer) {
                // Codes follow BankListViewModel.stateEvent, and any other value leaves the
                // current state unchanged.
                switch (integer) {
                    case 0:
                        mHelper.showLoadingSuccess();
                        break;
                    case 1:
                        mHelper.showEmpty("\u65e0\u6570\u636e");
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

    /**
     * Retry repeats all of initData: the loading state, the argument read, a new items list and
     * adapter, and a fresh request.
     */
    protected void onLoadRetry() {
        super.onLoadRetry();
        initData();
    }
}
