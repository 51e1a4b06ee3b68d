/*
 * Shows the About page and fills the version text from the installed app's version name.
 */
package com.ixvevel.chuji.ui.my.setting.about;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.AboutUsBaseBinding;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.utils.Utils;

public class AboutUsFragment extends BaseFragment<AboutUsBaseBinding, AboutUsViewModel> {
    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
        super.initData();
        // The label and the version name are joined with no separator.
        viewModel.versionText.set("版本号"+ Utils.getVersionName(getContext()));
    }

}
