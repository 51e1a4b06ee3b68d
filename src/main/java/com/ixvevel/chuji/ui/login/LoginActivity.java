/*
 * Hosts the phone login form in the container and starts a QQ or WeChat sign-in through
 * ThirdLoginHandler, which reports back to onLoginResult with the platform's login data as JSON.
 * onLoginResult sends that JSON to the third-party login API and shows a loading dialog while the
 * request runs. The response then decides the next step: a response without data shows its
 * message, an account whose profile is not complete goes to CompleteInfoFragment with the same
 * JSON, and any other account replaces the stored user, logs the session in and moves on to
 * MainActivity.
 */
package com.ixvevel.chuji.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.databinding.LoginBinding;
import com.ixvevel.chuji.entity.ThirdLoginInfoEntity;
import com.ixvevel.chuji.entity.login.LoginDataEntity;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.main.MainActivity;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Login screen: phone login (PhoneLoginFragment) in the container, QQ / WeChat sign-in below it.
 * A third-party account without a profile goes on to CompleteInfoFragment ("login" = 1).
 */
public class LoginActivity extends BaseActivity<LoginBinding, BaseViewModel> implements ThirdLoginHandler.LoginCallback {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment is added only when the container is empty, because after a re-creation the
        // fragment manager has already restored PhoneLoginFragment and adding it again would stack
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(binding.flContainer.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(binding.flContainer.getId(), new PhoneLoginFragment()).commit();
        }
        findViewById(R.id.tv_qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new handler for the chosen platform, with this activity as the
                // callback that receives the result.
                new ThirdLoginHandler(QQ.NAME, LoginActivity.this).authorize();
            }
        });
        findViewById(R.id.tv_wechat_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ThirdLoginHandler(Wechat.NAME, LoginActivity.this).authorize();
            }
        });
    }

    @Override
    public void onLoginResult(final String data) {
        // A null result ends the flow here: no request is sent and no dialog is shown.
        if (data == null) {
            return;
        }
        // The platform name is sent in lower case, as CompleteInfoFragment does.
        String platform = JSON.parseObject(data, ThirdLoginInfoEntity.class).getPlatfrom().toLowerCase();
        // subscribe2 is given four callbacks in this order: on subscribe, on each response, on
        // error and on completion. The resulting subscription is handed to the view model.
        viewModel.addSubscribe(ApiClient.subscribe2(ApiClient.userApi().loginByThird(platform, data),
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        viewModel.showLoadingDialog();
                    }
                },
                new Consumer<BaseResponse<LoginDataEntity>>() {
                    @Override
                    public void accept(BaseResponse<LoginDataEntity> response) throws Exception {
                        // A response with no data counts as a refusal, so the server's message is
                        // shown and the user stays on this screen.
                        if (response.getData() == null) {
                            ToastUtils.showLong(response.getMsg());
                        } else if (response.getData().getIs_complete() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("login", 1);
                            bundle.putString("thirdInfo", data);
                            startContainerActivity(CompleteInfoFragment.class.getCanonicalName(), bundle);
                        } else {
                            // The previous user's stored data is cleared before the new user is
                            // saved, so nothing from the old account survives.
                            UserInfoUtils.getInstance().deleterUserData();
                            UserSession.saveUserInfo(response.getData().getUserinfo());
                            // The numeric uid becomes a string by concatenation, for example 1024
                            // becomes "1024".
                            UserSession.login(response.getData().getUserinfo().getUid() + "", response.getData().getUserinfo().getUserSign());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing here means the back key on MainActivity does not return to
                            // the login screen.
                            finish();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava the completion action does not run after an error, so this
                        // path has to close the loading dialog itself.
                        ErrorHandler.showError(throwable);
                        viewModel.dismissLoadingDialog();
                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        viewModel.dismissLoadingDialog();
                    }
                }));
    }
}
