/*
 * Runs a two-step phone change. First it sends and verifies an SMS code for the stored number,
 * then it sends a code to a new number and submits the change. The layout triggers four
 * BindingCommands that call the private methods, and three SingleLiveEvents tell the fragment to
 * start its countdown or switch steps. State is shared across the steps: oldMobile is read once in
 * the constructor, and the step-one captcha is sent again in the final request alongside
 * checkCaptcha.
 */
package com.ixvevel.chuji.ui.my.setting.bindphone;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 更换绑定手机ViewModel
 */
public class ChangePhoneViewModel extends BaseViewModel {

    /**
     * This holds only the masked number for display; the requests use oldMobile.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> newPhone = new ObservableField<>("");
    /**
     * captcha is the code for the old number; checkCaptcha is the code sent to the new number.
     */
    public ObservableField<String> captcha = new ObservableField<>("");
    public ObservableField<String> checkCaptcha = new ObservableField<>("");

    public SingleLiveEvent<String> codeSentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> newCodeSentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> changeSuccessEvent = new SingleLiveEvent<>();

    private UserInfoEntity userInfo;
    private String oldMobile;

    public BindingCommand sendCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendOldPhoneCode();
        }
    });

    public BindingCommand verifyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            verifyOldCode();
        }
    });

    public BindingCommand sendNewCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendNewPhoneCode();
        }
    });

    public BindingCommand confirmCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            changePhone();
        }
    });

    public ChangePhoneViewModel(@NonNull Application application) {
        super(application);
        titleName.set("换绑手机");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);

        // getMobile is called on this without a null check, so a user entity must already exist
        // when the screen opens.
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        // The number is masked only when it has at least 11 characters.
        oldMobile = userInfo.getMobile();

        if (oldMobile != null && oldMobile.length() >= 11) {
            // Characters 0-2 and 7-10 are kept and 3-6 are replaced. For example, "13812345678"
            // becomes "138" + "****" + "5678" = "138****5678", and anything past the 11th
            // character is dropped.
            String encryptMobile = oldMobile.substring(0, 3) + "****" + oldMobile.substring(7, 11);
            phone.set(encryptMobile);
        }
    }

    /**
     * 发送旧手机验证码
     */
    private void sendOldPhoneCode() {
        // The countdown event fires before the request and regardless of its outcome, and the
        // server's message is toasted whatever code it returns.
        codeSentEvent.call();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", oldMobile);
        // verifyOldCaptcha must send this same event name, or the code would be checked against a
        // different purpose.
        params.put("event", "checkchangemobile");
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().sendSmsCode(params), new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                ToastUtils.showShort(response.getMsg());
            }
        }));
    }

    /**
     * 校验旧手机验证码
     */
    private void verifyOldCode() {
        // Locally only emptiness is checked; the server decides whether the code is right.
        if (StringUtil.isEmpty(captcha.get())) {
            ToastUtils.showShort("请输入验证码");
        } else {
            verifyOldCaptcha();
        }
    }

    private void verifyOldCaptcha() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", oldMobile);
        params.put("event", "checkchangemobile");
        params.put("captcha", captcha.get());
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().verifyCaptcha(params), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                // A code of 1 means the server accepted the code, and changeSuccessEvent moves the
                // fragment to the new-phone step.
                if (response != null && response.getCode() == 1) {
                    changeSuccessEvent.call();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        }));
    }


    /**
     * 发送新手机验证码
     */
    private void sendNewPhoneCode() {
        // This uses the same length rule as changePhone, but this toast leaves out the entered
        // number.
        if (StringUtil.isEmpty(newPhone.get())) {
            ToastUtils.showShort("请输入手机号");
        } else if (newPhone.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            // Unlike step one, the countdown starts only after validation passes, though still
            // before the request.
            newCodeSentEvent.call();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", newPhone.get());
            params.put("event", "changemobile");
            addSubscribe(ApiClient.subscribe5(ApiClient.userApi().sendSmsCode(params), new Consumer<BaseResponse<String>>() {
                @Override
                public void accept(BaseResponse<String> response) throws Exception {
                    if (response != null) {
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }));
        }
    }

    /**
     * 更换绑定手机
     */
    private void changePhone() {
        // The checks run in order and stop at the first failure: new number present, at least 11
        // characters, then the new number's code present.
        if (StringUtil.isEmpty(newPhone.get())) {
            ToastUtils.showShort("请输入手机号");
        } else if (newPhone.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号:" + newPhone.get());
        } else if (StringUtil.isEmpty(checkCaptcha.get())) {
            ToastUtils.showShort("请输入验证码");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", newPhone.get());
            // This is the step-one code, passed again without being checked locally, so step one
            // is expected to have been completed.
            params.put("captcha", captcha.get());
            params.put("check_captcha", checkCaptcha.get());
            addSubscribe(ApiClient.subscribe5(ApiClient.userApi().changeMobile(params), new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse response) throws Exception {
                    if (response != null && response.getCode() == 1) {
                        // On code 1 the screen is closed with finish(), and the server message is
                        // toasted in both outcomes.
                        finish();
                    }
                    ToastUtils.showShort(response.getMsg());
                }
            }));
        }
    }
}
