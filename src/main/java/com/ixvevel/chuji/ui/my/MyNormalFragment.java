/*
 * Shows the user's membership state and do-not-disturb state from the user info the view model
 * loads. A membership countdown appears only when vipflag is 1; otherwise a fixed string resource
 * is shown. The fragment registers with the default EventBus in initParam and unregisters in
 * onDestroy. While registered, an EmptyMarkerR event reloads the user info, as do becoming visible
 * and a call to refresh.
 */
package com.ixvevel.chuji.ui.my;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FragmentMyNormalBinding;
import com.ixvevel.chuji.wrappers.EmptyMarkerR;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyNormalFragment extends BaseFragment<FragmentMyNormalBinding, MyNormalViewModel> {
    /**
     * Attaches an empty argument bundle, so getArguments() is not null.
     */
    public static MyNormalFragment newInstance() {
        MyNormalFragment fragment = new MyNormalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Only the change to visible reloads the data.
        if (!isHidden)
            viewModel.loadUserInfo();
    }

    @Override
    public void initParam() {
        super.initParam();
        // greenrobot EventBus throws on duplicate registration, so the check keeps a repeated
        // initParam from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Subscribe
    public void onEvent(EmptyMarkerR emptyMarkerR) {
        // The event's content is not read; its arrival alone reloads the user info.
        viewModel.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initParam.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.userInfoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showUserInfo((UserInfoEntity) o);
            }

            void showUserInfo(UserInfoEntity userInfoEntity) {
                // Only vipflag 1 shows the colored countdown; any other flag shows
                // R.string.my_no_vip and ignores vipdays.
                if (userInfoEntity.getVipflag() == 1) {
                    String days = String.valueOf(userInfoEntity.getVipdays());
                    SpannableString styledText =
                            new SpannableString("您的会员还有" + userInfoEntity.getVipdays() + "天到期");
                    // The span starts at index 6, after the six-character prefix, and covers the
                    // day count plus one character. With 5 days it colors indices 6 to 7.
                    styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_chat)), 6, 7 + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvVipDays.setText(styledText);
                } else {
                    binding.tvVipDays.setText(getContext().getString(R.string.my_no_vip));
                }
                // A status of 0 unchecks the switch and shows the off layout; any other value
                // checks it and shows the on layout.
                if (userInfoEntity.getDisturbstatus() == 0) {
                    binding.switchDisturb.setChecked(false);
                    binding.layoutDisturbOff.setVisibility(View.VISIBLE);
                    binding.layoutDisturbOn.setVisibility(View.GONE);
                } else {
                    binding.switchDisturb.setChecked(true);
                    binding.layoutDisturbOff.setVisibility(View.GONE);
                    binding.layoutDisturbOn.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.disturbStatusEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateVipViews((Integer) o);
            }

            void updateVipViews(Integer disturbStatus) {
                // Only 1 shows the on layout here, and the switch is left as it is. A value of 2,
                // for example, shows the off layout, while showUserInfo would show the on layout
                // for the same value.
                if (disturbStatus == 1) {
                    binding.layoutDisturbOff.setVisibility(View.GONE);
                    binding.layoutDisturbOn.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutDisturbOff.setVisibility(View.VISIBLE);
                    binding.layoutDisturbOn.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Public entry for callers outside the fragment to force a reload.
     */
    public void refresh() {
        viewModel.loadUserInfo();

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_normal;
    }

    /**
     * Same variable id as MyAnchorFragment.
     */
    @Override
    public int initVariableId() {
        return 7;
    }

}
