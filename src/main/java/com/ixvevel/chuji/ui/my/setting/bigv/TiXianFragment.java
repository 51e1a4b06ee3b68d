/*
 * Withdrawal page that loads cash and bank info through its view model, binds the stored user info
 * to the layout and runs a resend countdown on the get-code view. The countdown is created in
 * initData and started whenever captchaEvent fires, so initData must run before that event. A
 * BankListHolder posted on EventBus sets the bank id and name from the list's first entry.
 * onDestroy unregisters from EventBus and cancels the timer.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.TiXianBinding;
import com.ixvevel.chuji.wrappers.BankListHolder;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.CountDownTimerUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TiXianFragment extends BaseFragment<TiXianBinding, TiXianViewModel> {
    private UserInfoEntity userInfo;
    private CountDownTimerUtils countDownTimer;

    @Override
    public void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.loadCashInfo();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);
        // Counts down 60 seconds in one-second ticks on the get-code view.
        countDownTimer = new CountDownTimerUtils(binding.tvGetCode, 60 * 1000, 1000);
        viewModel.loadBankInfo();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_bigv_tixian;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.captchaEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                startCountDown((String) o);
            }

            private void startCountDown(String o) {
                // Starts the single timer that was created in initData.
                countDownTimer.start();
            }
        });
    }

    public static TiXianFragment newInstance() {
        Bundle args = new Bundle();
        TiXianFragment fragment = new TiXianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(BankListHolder bankInfoList) {
        // Only the first bank is used, so an empty list makes get(0) throw, and bigVInfo must
        // already hold an object.
        viewModel.bigVInfo.get().setBanks_id(bankInfoList.bankList.get(0).getId());
        viewModel.bankName.set(bankInfoList.bankList.get(0).getBankname());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The null check covers destruction before initData has created the timer, and nulling it
        // afterwards drops the reference to the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
