/*
 * The layout drives two commands: sendCodeCommand checks the phone and requests an SMS code for
 * eventType, and submitCommand checks nickname, gender, phone and captcha before posting
 * completeRegister with the bound fields. A loading dialog covers the request and closes on error
 * or completion. On success the stored user data is replaced, UserSession.login runs with the new
 * uid and sign, and every page on ActivityStack finishes.
 */
package com.ixvevel.chuji.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.login.LoginDataEntity;
import com.ixvevel.chuji.manager.ActivityStack;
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

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * View model for profile completion: phone sign-up (scene "mobile") sends the verified mobile and
 * captcha, third-party sign-up (scene "third") the platform and its JSON plus a mobile verified
 * here. A completed registration is stored like a login and opens MainActivity.
 */
public class CompleteInfoViewModel extends BaseViewModel {
    /** 0 phone sign-up, 1 third-party sign-up. */
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();
    /** Fired when a code is requested, to start the countdown. */
    public SingleLiveEvent sendCodeEvent = new SingleLiveEvent();
    /**
     * Sent as the SMS request's event; empty unless set from outside.
     */
    public ObservableField<String> eventType = new ObservableField<>("");
    /**
     * Only the exact value third adds platform, thirdinfo and avatar to the submit; any other
     * value sends just the common fields.
     */
    public ObservableField<String> scene = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> captcha = new ObservableField<>("");
    /**
     * Sent as is under thirdinfo; it is not parsed here.
     */
    public ObservableField<String> thirdInfo = new ObservableField<>("");
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> platform = new ObservableField<>("");
    public ObservableField<String> maleLabel = new ObservableField<>("男");
    public ObservableField<String> femaleLabel = new ObservableField<>("女");
    /** Set by the fragment's radio group; 0 while none is chosen. */
    public ObservableInt gender = new ObservableInt();

    public BindingCommand sendCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            sendCode();
        }
    });
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submit();
        }
    });

    public CompleteInfoViewModel(@NonNull Application application) {
        super(application);
        titleName.set("完善资料");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    /**
     * Only length is tested: empty or under 11 characters fails with a toast, while 11 or more
     * characters of any kind pass, e.g. 12 characters.
     */
    private boolean checkPhone() {
        if (StringUtil.isEmpty(phone.get())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (phone.get().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void sendCode() {
        if (!checkPhone()) {
            return;
        }
        // Fired before the request, so the countdown starts even if the request fails.
        sendCodeEvent.call();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("event", eventType.get());
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().sendSmsCode(map), new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                // The server's message is shown whatever the outcome.
                ToastUtils.showShort(response.getMsg());
            }
        }));
    }

    private void submit() {
        if (StringUtil.isEmpty(nickname.get())) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if (gender.get() == 0) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        // Phone and captcha are required in both scenes, third-party sign-up included.
        if (!checkPhone()) {
            return;
        }
        if (StringUtil.isEmpty(captcha.get())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene.get());
        params.put("mobile", phone.get());
        params.put("captcha", captcha.get());
        params.put("nickname", nickname.get());
        // Sent as an int, since the map holds Objects.
        params.put("gender", gender.get());
        if ("third".equals(scene.get())) {
            params.put("platform", platform.get());
            params.put("thirdinfo", thirdInfo.get());
            params.put("avatar", avatar.get());
        }
        addSubscribe(ApiClient.subscribe2(ApiClient.userApi().completeRegister(params), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Shown when the request is subscribed, before it is sent.
                showLoadingDialog();
            }
        }, new Consumer<BaseResponse<LoginDataEntity>>() {
            @Override
            public void accept(BaseResponse<LoginDataEntity> response) throws Exception {
                // Missing data or user info counts as failure and shows the server message; the
                // completion Action still closes the dialog.
                if (response.getData() == null || response.getData().getUserinfo() == null) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                // Clearing comes before the save so that the new user's data is not wiped by it.
                UserInfoUtils.getInstance().deleterUserData();
                UserSession.saveUserInfo(response.getData().getUserinfo());
                // The uid becomes a string by concatenation, e.g. 1024 becomes "1024".
                UserSession.login(response.getData().getUserinfo().getUid() + "", response.getData().getUserinfo().getUserSign());
                // Started before the other pages finish, so the app is not left without a screen.
                startActivity(MainActivity.class);
                // The login page pushed itself on ActivityStack; it closes with this page.
                ActivityStack.getInstance().finishAll();
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error skips the completion Action, so the dialog closes here too.
                ErrorHandler.showError(throwable);
                dismissLoadingDialog();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Runs after a normal response, including the rejected one above.
                dismissLoadingDialog();
            }
        }));
    }
}
