/*
 * Hosts the big-V certification page: it switches the status bar to light mode, keeps its activity
 * in the shared ActivityStack while alive, and reports page start and end to Umeng analytics
 * around resume and pause. Layout and variable id are returned to BaseFragment through
 * initContentView and initVariableId.
 */
package com.ixvevel.chuji.ui.apply;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ApplyBigVBinding;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.module_base.base.BaseFragment;
import com.samluys.statusbar.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class ApplyBigVFragment extends BaseFragment<ApplyBigVBinding, ApplyBigVViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtils.setLightMode(getActivity());
        // Pushed here and removed in onDestroy, so the stack holds this activity only while the
        // fragment lives.
        ActivityStack.getInstance().push(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().remove(getActivity());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name so the analytics calls pair up.
        MobclickAgent.onPageStart("大V认证页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("大V认证页面");
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_apply_big_v;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
