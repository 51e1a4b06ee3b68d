/*
 * Shows the VIP plan list, marks one plan as selected and opens a payment dialog for it. initData
 * registers for bus events, shows the loading state, asks the view model to load the plans and
 * attaches an adapter to the shared items list. The view model's list event refills that list
 * through updateList, and its page-state event drives the loading helper through onPageState. The
 * chosen plan's meal id is kept in selectedMealId, set to the first plan on load and then on each
 * tap, and read when the pay event opens the dialog. A VipChangedEvent on the bus calls the view
 * model's finish.
 */
package com.ixvevel.chuji.ui.my.vip;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.OpenVipBinding;
import com.ixvevel.chuji.entity.vip.VipListEntity;
import com.ixvevel.chuji.wrappers.VipChangedEvent;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.widget.dialog.PayDialog;
import com.ixvevel.module_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OpenVipFragment extends BaseFragment<OpenVipBinding, OpenVipViewModel> {

    private ItemListAdapter adapter;
    private List<ListItem> items;
    private FragmentManager fragmentManager;
    private PayDialog payDialog;
    /**
     * Meal id of the marked plan. It stays 0 until a list with at least one entry arrives, and it
     * is the value showPayDialog passes to the dialog.
     */
    private int selectedMealId;

    @Override
    public void initParam() {
        super.initParam();
        this.mToolbarHeight = ApkInstaller.getTitleBarHeight(
            getContext(),
            getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // initData runs again on every load retry, so this check keeps the fragment from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getChildFragmentManager();
        // The loading state stays up until pageStateEvent reports a result through onPageState.
        mHelper.showLoading();
        viewModel.loadVipList();
        // The adapter gets this same list instance. updateList changes it in place and then
        // notifies the adapter.
        items = new ArrayList<>();
        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Finds the tapped item's position by equality and sets isSelect on every row:
                // true at that position and false everywhere else, so only one row is marked. Each
                // item is cast to VipListEntity, so the list must hold only those. Rows change
                // only through their isSelect flags; no adapter notify is made here.
                int index = items.indexOf(item);
                for(int i=0;i<items.size();i++){
                    VipListEntity vipListEntity = (VipListEntity) items.get(i);
                    if(index==i){
                        selectedMealId = vipListEntity.getMeal_id();
                        vipListEntity.isSelect.set(true);
                    }else {
                        vipListEntity.isSelect.set(false);
                    }
                }
            }
        });
        adapter.setItems(items);
        binding.rvVipList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvVipList.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The fragment is the lifecycle owner for all three observers, so events reach it only
        // while its lifecycle is active.
        viewModel.vipListEvent.observe(this, new VipListObserver(this));
        viewModel.pageStateEvent.observe(this, new PageStateObserver(this));
        viewModel.showPayEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showPayDialog();
            }
        });
    }

    private void showPayDialog(){
        // A new dialog is built on every pay event. It takes the meal id selected at that moment
        // and is shown on the child fragment manager.
        payDialog = PayDialog.newInstance(2);
        payDialog.setMealId(selectedMealId);
        payDialog.show(fragmentManager,"pay");
    }

    /**
     * Forwards each emitted list to updateList. It is a static nested class that holds an explicit
     * reference to the fragment.
     */
    static class VipListObserver implements Observer<List<VipListEntity>> {
        private final OpenVipFragment fragment;

        VipListObserver(OpenVipFragment fragment) {
            this.fragment = fragment;
        }

        public void onChanged(List<VipListEntity> list) {
            this.fragment.updateList(list);
        }
    }
    static class PageStateObserver implements Observer<Integer> {
        private final OpenVipFragment fragment;

        PageStateObserver(OpenVipFragment fragment) {
            this.fragment = fragment;
        }

        public void onChanged(Integer integer) {
            this.fragment.onPageState(integer);
        }
    }

    /**
     * Replaces the shared items in place and marks the first entry, so selectedMealId names a real
     * plan before any tap. For plans with meal ids 4 and 9, row 0 is marked and selectedMealId
     * becomes 4. For an empty list nothing is marked and selectedMealId keeps its previous value.
     */
    public void updateList(List<VipListEntity> list) {
        items.clear();
        if(list.size()>0){
            list.get(0).isSelect.set(true);
            selectedMealId = list.get(0).getMeal_id();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps the view model's codes onto the helper: 0 is loaded, 1 is empty with a fixed message, 2
     * is no network and 3 is failure. Any other value leaves the page unchanged.
     */
    public void onPageState(Integer integer) {
        switch (integer) {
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


    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Runs initData again, which shows loading, refetches the plans and builds a new items
        // list and adapter.
        initData();
    }

    @Subscribe
    public void getEventBus(VipChangedEvent event) {
        // A VIP change made elsewhere ends this screen through the view model.
        viewModel.finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_open_vip;
    }


    @Override
    public int initVariableId() {
        return 7;
    }

}
