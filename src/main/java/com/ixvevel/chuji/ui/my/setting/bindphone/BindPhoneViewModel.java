/*
 * Holds the phone number and code typed on the bind-phone screen and routes the two button clicks
 * by view id. Sending a code only shows a toast, and submitting checks the input in a fixed order:
 * phone present, phone at least 11 characters, code present.
 */
package com.ixvevel.chuji.ui.my.setting.bindphone;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;

public class BindPhoneViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");

    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
        titleName.set("绑定手机");
    }

    /**
     * Any view id other than tvSendCode or tvBind falls to default and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:   //发送验证码
                sendCode();
                break;
            case R.id.tvBind:   //提交绑定
                submitBind();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        ToastUtils.showShort("发送验证码");
    }

    /**
     * 提交绑定信息
     */
    private void submitBind() {
        // Only the first failing check shows a toast. For example, "123" passes the empty check
        // but fails the length check because 3 < 11, so that toast repeats the entered value. The
        // length rule counts characters, not digits.
        if (StringUtil.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
        } else if (phone.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号:" + phone.get());
        } else if (StringUtil.isEmpty(code.get())) {
            ToastUtils.showShort("请输入验证码");
        }
    }

}
