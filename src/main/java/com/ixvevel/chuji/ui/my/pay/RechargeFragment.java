/*
 * Lists recharge packages in a three-column grid with exactly one selected, and opens a payment
 * dialog for the selected package when the view model's pay event fires and the agreement box is
 * checked. Packages and live user info load in initData, again on retry and on each refresh event
 * from the bus. mealId is the state shared by three places: the list observer sets it to the first
 * package, item clicks change it, and showPayDialog passes it to the dialog.
 */
package com.ixvevel.chuji.ui.my.pay;

import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ItemListAdapter;
import com.ixvevel.chuji.adapter2.ListItem;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.databinding.RechargeBinding;
import com.ixvevel.chuji.entity.my.RechargeEntity;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.widget.dialog.PayDialog;
import com.ixvevel.chuji.wrappers.RechargeRefreshEvent;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeFragment extends BaseFragment<RechargeBinding, RechargeViewModel> {

    /**
     * Meal id of the selected package; 0 until a non-empty list arrives or a package is clicked.
     */
    private int mealId;

    private List<ListItem> items;
    private PayDialog payDialog;
    private ItemListAdapter adapter;
    private FragmentManager fragmentManager;

    @Override
    public int initContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws on a second register of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getChildFragmentManager();
        items = new ArrayList<>();
        mHelper.showLoading();
        viewModel.loadRecharges();
        viewModel.loadUserInfo();

        binding.rechargeList.setHasFixedSize(true);
        binding.rechargeList.setNestedScrollingEnabled(false);
        binding.rechargeList.setFocusable(false);

        // setFlags replaces every paint flag, which clears anti-aliasing, so it is turned back on
        // just after.
        binding.diamondText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.diamondText.getPaint().setAntiAlias(true);

        adapter = new ItemListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, ListItem item) {
                // Every entry in items is cast to RechargeEntity, so the list must hold only
                // those. Clicking the third of six packages gives pos 2: entry 2 becomes selected
                // and its meal id is stored, and the other five are cleared.
                if (item instanceof RechargeEntity) {
                    int pos = items.indexOf(item);
                    for (int i = 0; i < items.size(); i++) {
                        RechargeEntity rechargeEntity = ((RechargeEntity) items.get(i));
                        if (pos == i) {
                            rechargeEntity.setSelected(true);
                            mealId = rechargeEntity.getMeal_id();
                        } else {
                            rechargeEntity.setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setItems(items);
        // Three columns, so six packages fill two rows.
        binding.rechargeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rechargeList.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.rechargeList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRecharges((List<RechargeEntity>) o);
            }
            // Each reload selects the first package again, dropping any earlier choice; an empty
            // list leaves mealId as it was.
            public void updateRecharges(List<RechargeEntity> recharges){
                items.clear();
                if (recharges.size() > 0) {
                    RechargeEntity rechargeEntity = recharges.get(0);
                    rechargeEntity.setSelected(true);
                    mealId = rechargeEntity.getMeal_id();
                }
                items.addAll(recharges);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.loadState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateLoadState((Integer) o);
            }
            public void updateLoadState(Integer state){
                // Codes: 0 success, 1 empty with a message, 2 no network, 3 failure; other values
                // change nothing.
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
                    default:
                        break;
                }
            }
        });
        viewModel.payEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Payment opens only with the agreement checked; otherwise a toast asks for it.
                if (binding.agreeCheckBox.isChecked()) {
                    showPayDialog();
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.agree_recharge_protocol));
                }
            }
        });
    }

    private void showPayDialog() {
        // A new dialog every time, given the mealId current at the moment of the tap.
        payDialog = PayDialog.newInstance(1);
        payDialog.setMealId(mealId);
        payDialog.show(fragmentManager, "pay");
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Unlike the bus refresh, retry shows the loading overlay again before reloading both.
        mHelper.showLoading();
        viewModel.loadRecharges();
        viewModel.loadUserInfo();
    }

    @Subscribe
    public void getEventBus(RechargeRefreshEvent event) {
        // Reloads both without the loading overlay, and the package list observer then selects the
        // first package again.
        viewModel.loadUserInfo();
        viewModel.loadRecharges();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog and manager references are dropped with the fragment.
        EventBus.getDefault().unregister(this);
        payDialog = null;
        fragmentManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-time analytics start here and end in onPause, so each visit is timed while the page
        // is in front.
        MobclickAgent.onPageStart("钻石充值页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("钻石充值页面");
    }
}
