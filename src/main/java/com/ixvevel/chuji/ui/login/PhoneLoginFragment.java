/*
 * Hosts the phone-number login screen. It registers its activity with ActivityStack in initParam
 * and removes it in onDestroy, and it runs a countdown on tvLogin each time the view model signals
 * that a code was sent.
 */
package com.ixvevel.chuji.ui.login;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.PhoneLoginBinding;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.CountDownTimerUtils;

public class PhoneLoginFragment extends BaseFragment<PhoneLoginBinding, PhoneLoginViewModel> {


    private CountDownTimerUtils countDownTimer;


    @Override
    public int initContentView() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initParam() {
        super.initParam();
        // This pairs with the remove in onDestroy, so the stack holds this activity only while the
        // fragment is alive.
        ActivityStack.getInstance().push(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms with 1000 ms ticks, giving 60 steps on tvLogin.
        countDownTimer = new CountDownTimerUtils(binding.tvLogin, 60000, 1000);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.codeSentEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object s) {
                countDownTimer.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops pending ticks from updating tvLogin after teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ActivityStack.getInstance().remove(getActivity());
        super.onDestroy();
    }

}
