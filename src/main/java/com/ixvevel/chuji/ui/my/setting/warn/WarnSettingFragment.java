/*
 * Shows three reminder switches and sets each from its stored preference, which defaults to on
 * when the key has never been written. The matching view model writes the same keys back when a
 * switch is toggled.
 */
package com.ixvevel.chuji.ui.my.setting.warn;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.WarnSettingBinding;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.SpUtils;

public class WarnSettingFragment extends BaseFragment<WarnSettingBinding, WarnSettingViewModel> {

    @Override
    public int initContentView() {
        return R.layout.fragment_warn_setting;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // The preference keys map to the switches in reverse order: message reminder drives the
        // third switch and message push drives the first.
        boolean b = (boolean) SpUtils.getInstance().get("msg_remind", true);
        binding.switchThird.setChecked(b);

        boolean b1 = (boolean) SpUtils.getInstance().get("vibrate_remind", true);
        binding.switchSecond.setChecked(b1);

        boolean b2 = (boolean) SpUtils.getInstance().get("msg_push", true);
        binding.switchFirst.setChecked(b2);
    }
}
