/*
 * Holds the bound mobile and captcha fields for phone login and exposes two commands.
 * getCodeCommand checks the number, fires codeSentEvent and requests an SMS code with event
 * "mobilelogin". loginCommand checks both fields and calls mobileLogin. If the response has
 * is_complete 0, it opens CompleteInfoFragment with login=0 and the same mobile and captcha;
 * otherwise it stores the session and goes to MainActivity. A loading dialog appears on subscribe
 * and closes on error, on completion or when the data is empty.
 */
package com.ixvevel.chuji.ui.login;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.login.LoginDataEntity;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PhoneLoginViewModel  extends BaseViewModel {
    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> captcha = new ObservableField<>("");
    /**
     * Carries no payload, and PhoneLoginFragment starts its countdown on each call.
     */
    public SingleLiveEvent codeSentEvent = new SingleLiveEvent();
    public BindingCommand getCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestCode();
        }
    });
    public BindingCommand loginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            login();
        }
    });

    public PhoneLoginViewModel(@NonNull Application application) {
        super(application);
        titleName.set("手机登录");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    /**
     * 请求验证码
     */
    private void requestCode() {
        if (StringUtil.isEmpty(mobile.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the length is checked: 11 or more characters pass, while "1380013800" (10
        // characters) is rejected. The digits and any upper limit are not checked.
        if (mobile.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The event fires before the request goes out, so the countdown starts whatever the SMS
        // call returns.
        codeSentEvent.call();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile.get());
        map.put("event", "mobilelogin");
        // On success only the server message is toasted, and this call is given no error or
        // loading handlers.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().sendSmsCode(map), new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                ToastUtils.showShort(response.getMsg());
            }
        }));
    }

    private void login() {
        if (StringUtil.isEmpty(mobile.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (mobile.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(captcha.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // The callbacks are passed in order: subscribe shows the dialog, success routes the
        // result, error reports and closes the dialog, and completion closes it.
        addSubscribe(ApiClient.subscribe2(ApiClient.userApi().mobileLogin(mobile.get(), captcha.get()), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }, new Consumer<BaseResponse<LoginDataEntity>>() {
            @Override
            public void accept(BaseResponse<LoginDataEntity> response) throws Exception {
                try {
                    if(response!=null){
                        if (response.getData() != null) {
                            // is_complete 0 routes to the completion screen with login=0. Mobile
                            // and captcha are passed on so CompleteInfoFragment can reuse them.
                            if (response.getData().getIs_complete() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("login", 0);
                                bundle.putString("mobile", mobile.get());
                                bundle.putString("captcha", captcha.get());
                                startContainerActivity(CompleteInfoFragment.class.getCanonicalName(), bundle);
                            } else {
                                // 完成登录
                                UserInfoUtils.getInstance().deleterUserData();
                                // This runs after the stored user data is cleared, so only the new
                                // account's info is saved. The uid is turned into a string by
                                // concatenation with "".
                                UserSession.saveUserInfo(response.getData().getUserinfo());
                                UserSession.login(response.getData().getUserinfo().getUid() + "", response.getData().getUserinfo().getUserSign());
                                // This screen finishes after MainActivity starts, so back does not
                                // return to the login form.
                                startActivity(MainActivity.class);
                                finish();
                            }
                        } else {
                            // A response without data shows its message and closes the dialog
                            // itself.
                            ToastUtils.showLong(response.getMsg());
                            dismissLoadingDialog();
                        }
                    }
                }catch (Exception e){
                    // Any exception while routing is only printed, and the screen stays as it is.
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorHandler.showError(throwable);
                dismissLoadingDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissLoadingDialog();
            }
        }));
    }
}
