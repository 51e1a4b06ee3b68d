/*
 * Shows the form for finishing an account after login, and sets it up from the fragment arguments.
 * When key "login" is 0, it takes the phone path and fills the view model with the mobile and
 * captcha it was given. Any other value takes the third-party path, which parses the "thirdInfo"
 * JSON and prefills nickname, gender, avatar and platform. The sex radio group writes gender back
 * into the view model, and each sendCodeEvent starts a countdown on tvSkip. That countdown is
 * created in initData and cancelled in onDestroy, so it must exist before any send-code event
 * arrives.
 */
package com.ixvevel.chuji.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.CompleteInfoBinding;
import com.ixvevel.chuji.entity.ThirdLoginInfoEntity;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.CountDownTimerUtils;

public class CompleteInfoFragment extends BaseFragment<CompleteInfoBinding, CompleteInfoViewModel>
        implements RadioGroup.OnCheckedChangeListener {


    private CountDownTimerUtils countDownTimer;
    private int loginType;
    private String mobile;
    private String captcha;
    private ThirdLoginInfoEntity thirdLoginInfo;

    @Override
    public int initContentView() {
        return R.layout.fragment_complete_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms in total with 1000 ms ticks, which gives 60 one-second steps shown on tvSkip.
        countDownTimer = new CountDownTimerUtils(binding.tvSkip, 60000, 1000);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be started with a
        // bundle. A missing "login" key reads as 0 and takes the phone path.
        loginType = bundle.getInt("login");
        mobile = bundle.getString("mobile");
        captcha = bundle.getString("captcha");
        if (loginType == 0) {
            // The phone path hides the mobile block because the number and captcha already come in
            // the bundle, as PhoneLoginViewModel supplies them.
            viewModel.stateEvent.setValue(0);
            binding.llMobileGone.setVisibility(View.GONE);
            viewModel.eventType.set("mobilelogin");
            viewModel.scene.set("mobile");
            viewModel.phone.set(mobile);
            viewModel.captcha.set(captcha);
        } else {
            // The third-party path shows the mobile block so a number can be entered, and keeps
            // the raw JSON in thirdInfo next to the parsed fields.
            viewModel.stateEvent.setValue(1);
            binding.llMobileGone.setVisibility(View.VISIBLE);
            viewModel.eventType.set("thirdregister");
            viewModel.scene.set("third");
            viewModel.thirdInfo.set(bundle.getString("thirdInfo"));
            // Parses the JSON string back into a ThirdLoginInfoEntity. getUserinfo() and
            // getPlatfrom() are dereferenced below without checks.
            thirdLoginInfo = JSON.toJavaObject(JSONObject.parseObject(bundle.getString("thirdInfo")), ThirdLoginInfoEntity.class);
            viewModel.nickname.set(thirdLoginInfo.getUserinfo().getNickname());
            viewModel.gender.set(thirdLoginInfo.getUserinfo().getSex());
            viewModel.avatar.set(thirdLoginInfo.getUserinfo().getAvatar());
            // The platform name is lowercased, so "QQ" becomes "qq".
            viewModel.platform.set(thirdLoginInfo.getPlatfrom().toLowerCase());
            ((RequestBuilder) Glide.with(getActivity()).load(thirdLoginInfo.getUserinfo().getAvatar()).circleCrop())
                    .into(binding.ivPortrait);
        }
        // The listener is attached after the prefill, so the gender taken from the third-party
        // profile stays until the user picks a button.
        binding.rgSex.setOnCheckedChangeListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each sendCodeEvent value restarts the countdown on tvSkip.
        viewModel.sendCodeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object s) {
                countDownTimer.start();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Female maps to gender 1 and male to 2, and any other checked id leaves gender unchanged.
        // Each branch swaps the compound drawables on both buttons and sizes them from the first
        // drawable's minimum width and height.
        if (binding.rbFemale.getId() == checkedId) {
            viewModel.gender.set(1);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_female_grey);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.rbMale.setCompoundDrawables(drawableLeft, null, null, null);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_male);
            drawableRight.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.rbFemale.setCompoundDrawables(drawableRight, null, null, null);
        } else if (binding.rbMale.getId() == checkedId) {
            viewModel.gender.set(2);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_female);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.rbMale.setCompoundDrawables(drawableLeft, null, null, null);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_male_grey);
            drawableRight.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.rbFemale.setCompoundDrawables(drawableRight, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching tvSkip once the fragment is gone. Nulling
        // the field makes a repeated destroy skip the cancel.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
