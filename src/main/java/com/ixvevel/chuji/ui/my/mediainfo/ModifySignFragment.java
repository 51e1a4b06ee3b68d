/*
 * Edits the user's signature. The "sign" argument seeds the view model's text and a word counter.
 * On back, the current text is compared with that argument, and the page either finishes or asks
 * for confirmation.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ModifySignBinding;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.module_base.base.BaseFragment;

public class ModifySignFragment extends BaseFragment<ModifySignBinding, ModifySignViewModel> {

    private CustomDialog exitDialog;
    /**
     * Original signature from the "sign" argument, compared with the edited text on exit; null
     * when no arguments were given.
     */
    private String sign;

    @Override
    public int initContentView() {
        return R.layout.fragment_modify_sign;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initParam() {
        super.initParam();
        if(getArguments() != null){
            sign = getArguments().getString("sign");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A null or empty signature becomes "". The counter shows its length out of 30, for
        // example "12/30" for twelve characters or "0/30" for none.
        String signature = TextUtils.isEmpty(sign) ? "" : sign;
        viewModel.signature.set(signature);
        viewModel.wordCount.set(signature.length() + "/30");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //退出当前页面事件
        viewModel.backEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                checkSignChanged();
            }
        });
    }

    private void checkSignChanged() {
        // Any difference from the original, however small, goes through the confirmation dialog
        // instead of finishing.
        if(TextUtils.equals(viewModel.signature.get(), sign)){
            viewModel.finish();
        }else {
            showExitDialog();
        }
    }

    /**
     * 显示退出提示框
     */
    private void showExitDialog() {
        // Built once and reused. Cancel only dismisses the dialog; OK finishes the page and then
        // dismisses the dialog.
        if(null == exitDialog){
            exitDialog = new CustomDialog.Builder(getContext())
                    .setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.exit_confirm))
                    .setScrollableText(R.id.content, getResources().getString(R.string.modify_sign_confirm))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    })
                    .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModel.finish();
                            exitDialog.dismiss();
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }
}
