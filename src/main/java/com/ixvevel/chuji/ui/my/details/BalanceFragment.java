/*
 * Shows the balance screen. It binds the cached user record and a balance passed in the arguments,
 * asks the view model for cash info while a loading view is shown, and maps the view model's
 * integer state events onto the loading helper. A withdraw dialog is built on the first
 * show-dialog event and reused after that; its confirm callback hands the entered phone number
 * back to the view model. The fragment listens on the default EventBus from initParam until
 * onDestroy. WithdrawRecordFragment posts an EmptyMarkerY when it closes, and this fragment clears
 * the edited withdrawal amount when that event arrives.
 */
package com.ixvevel.chuji.ui.my.details;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.BalanceBinding;
import com.ixvevel.chuji.manager.ApkInstaller;
import com.ixvevel.chuji.wrappers.EmptyMarkerY;
import com.ixvevel.chuji.widget.dialog.WithdrawDialog;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 余额
 */
public class BalanceFragment extends BaseFragment<BalanceBinding, BalanceViewModel> {

    /**
     * Read from the user info cache in initData and bound to the layout, so the view shows what
     * was cached at that moment.
     */
    private UserInfoEntity userInfo;
    /**
     * Built on the first dialog event and kept for later ones, so its constructor values are only
     * the first ones; showWithdraw passes fresh values on every show.
     */
    private WithdrawDialog withdrawDialog;

    @Override
    public int initContentView() {
        return R.layout.fragment_balance;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        mToolbarHeight = ApkInstaller.getTitleBarHeight(getContext(),getActivity());
        // The isRegistered guard stops a repeated initParam from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);

        //得到传递来的余额
        Bundle arguments = getArguments();
        // With no arguments the balance field keeps whatever the view model already holds.
        if (arguments != null){
            String money = arguments.getString("money");
            viewModel.balance.set(money);
        }

        // The loading view stays up until stateEvent reports an outcome for loadCashInfo.
        mHelper.showLoading();
        viewModel.loadCashInfo();

        SpannableString ss = new SpannableString("3.收入满200元才可结算并提现，每天限提现1次；");
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.color_fe5d92));
        // Start 5 and end 8 (end exclusive) colour the three digits "200" in the rule text. Index
        // 0 is '3', index 1 is the dot, indices 2 to 4 are the three Chinese characters, and
        // indices 5 to 7 are the digits.
        ss.setSpan(color, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRule.setText(ss);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getLiveData().getShowCommonDialog().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (withdrawDialog == null) {
                    withdrawDialog = new WithdrawDialog(getContext(), viewModel.withdrawAmount.get(),viewModel.calculateResult.get(), new WithdrawDialog.WithdrawListener() {
                        @Override
                        public void onWithdraw(String phoneNum) {
                            viewModel.requestWithdraw(phoneNum);
                        }
                    });
                }
                // The current amount and calculated result are passed on each show because the
                // reused dialog still holds the values it was built with.
                withdrawDialog.showWithdraw(viewModel.withdrawAmount.get(),viewModel.calculateResult.get());
            }
        });

        viewModel.stateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // 0 shows content, 1 the empty view, 2 the no-network view and 3 the failure view;
                // any other value leaves the current view unchanged.
                switch ((Integer) o) {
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
        // Retry repeats initData's loading-then-request steps without rebinding the user info or
        // the rule text.
        mHelper.showLoading();
        viewModel.loadCashInfo();
    }

    @Subscribe
    public void onEvent(EmptyMarkerY marker){
        //清除编辑的金额
        viewModel.withdrawAmount.set("");
    }

    /**
     * Matches the registration in initParam, so events stop reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
