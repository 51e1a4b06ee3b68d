/*
 * Shows the user's VIP status. initData copies the nickname and avatar from the locally stored
 * user info straight into the view model. loadUserInfo runs on every resume and on every
 * VipChangedEvent, and its result comes back through userInfoEvent to updateVipText, which writes
 * the remaining-days text. Back presses post a VipExitEvent.
 */
package com.ixvevel.chuji.ui.my.vip;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.VipBaseBinding;
import com.ixvevel.chuji.wrappers.VipChangedEvent;
import com.ixvevel.chuji.wrappers.VipExitEvent;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipFragment extends BaseFragment<VipBaseBinding, VipViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public void initData() {
        super.initData();
        // Guards against registering twice if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.nickname.set(UserInfoUtils.getInstance().getNickname());
        viewModel.avatarUrl.set(UserInfoUtils.getInstance().getAvatarUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume keeps the days text current after changes made while this
        // screen was hidden.
        viewModel.loadUserInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userInfoEvent.observe(this, new UserInfoObserver(this));
    }

    static class UserInfoObserver implements Observer<UserInfoEntity> {
        private final VipFragment fragment;

        UserInfoObserver(VipFragment fragment) {
            this.fragment = fragment;
        }

        public void onChanged(UserInfoEntity userInfoEntity) {
            this.fragment.updateVipText(userInfoEntity);
        }
    }

    /**
     * The coloured span starts at offset 6, the length of the fixed prefix, and covers the day
     * number plus one more character. For 15 days that is offsets 6 to 9.
     */
    private void updateVipText(UserInfoEntity userInfoEntity) {
        // The same getVipdays value goes into both this string and the displayed text, so the span
        // bounds follow its digit count.
        String days = String.valueOf(userInfoEntity.getVipdays());
        SpannableString spannableString = new SpannableString("您的会员还有" + userInfoEntity.getVipdays()+"天到期");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_chat)), 6, days.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvVipDays.setText(spannableString);
    }

    @Subscribe
    public void getEventBus(VipChangedEvent event) {
        // A VIP change reloads the user info, and the text is updated through the same observer
        // path.
        viewModel.loadUserInfo();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isBackPressed() {
        // Posts the same event that the view model's exitCommand posts after finishing.
        EventBus.getDefault().post(new VipExitEvent());
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_vip;
    }


    @Override
    public int initVariableId() {
        return 7;
    }

}
