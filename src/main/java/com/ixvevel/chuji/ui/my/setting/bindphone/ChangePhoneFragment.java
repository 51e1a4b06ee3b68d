/*
 * Binds the change-phone layout to ChangePhoneViewModel and reacts to its three single-shot
 * events. Both code-sent events start one shared countdown on the send-code button. The
 * verify-success event hides the old-phone section, shows the new-phone section and moves the step
 * highlight from "verify" to "bind". The observers use the timer created in initData, and
 * onDestroy cancels it.
 */
package com.ixvevel.chuji.ui.my.setting.bindphone;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ChangePhoneBinding;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.CountDownTimerUtils;

/**
 * 更换绑定手机
 */
public class ChangePhoneFragment extends BaseFragment<ChangePhoneBinding, ChangePhoneViewModel> {
    private CountDownTimerUtils countDownTimer;

    @Override
    public void initData() {
        super.initData();
        // The total is 60000 ms with a tick every 1000 ms, so the countdown on tvSendCode runs in
        // 60 one-second steps.
        countDownTimer = new CountDownTimerUtils(binding.tvSendCode, 60000L, 1000L);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model fires this before its SMS request is sent, so the countdown starts
        // whatever the server answers.
        viewModel.codeSentEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                countDownTimer.start();
            }
        });

        // This reuses the same timer for the new number. The view model fires it only after the
        // new number passes its checks.
        viewModel.newCodeSentEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                countDownTimer.start();
            }
        });

        // This fires after the old number's code is confirmed by the server, and it switches the
        // screen to step two.
        viewModel.changeSuccessEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                binding.layoutNewPhone.setVisibility(View.VISIBLE);
                binding.layoutOldPhone.setVisibility(View.GONE);
                //切换样式
                binding.tvStepVerify.setBackgroundResource(0);
                binding.tvStepVerify.setTextColor(getResources().getColor(R.color.color_bind_phone));
                binding.tvStepBind.setBackgroundResource(R.drawable.shape_stocke_login);
                binding.tvStepBind.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check lets a repeated destroy pass. Cancelling stops further ticks from
        // touching tvSendCode once the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_change_bind_phone;
    }

    @Override
    public int initVariableId() {
        return 8;
    }
}
