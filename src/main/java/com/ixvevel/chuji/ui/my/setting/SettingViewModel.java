/*
 * Backs the settings screen. It holds the cache-size and version text that the fragment fills in,
 * sets the title bar in the constructor, and exposes binding commands for logout, the sub-pages,
 * clearing the cache and checking the version. Clearing the cache only asks for the common dialog;
 * the fragment does the actual clearing. The version check calls the API and publishes the result
 * through checkVersionEvent, which the fragment observes to choose between a toast and an update
 * dialog.
 */
package com.ixvevel.chuji.ui.my.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.CheckVersion;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.login.LoginActivity;
import com.ixvevel.chuji.ui.my.setting.about.AboutUsFragment;
import com.ixvevel.chuji.ui.my.setting.blacklist.BlackListFragment;
import com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneFragment;
import com.ixvevel.chuji.ui.my.setting.warn.WarnSettingFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class SettingViewModel extends BaseViewModel {
    /**
     * Both fields stay unset until the fragment's initData fills them.
     */
    public ObservableField<String> cacheSize = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();

    /**
     * Set only when the server answers with code 1 and non-null data; the fragment compares its
     * version with the local one.
     */
    public SingleLiveEvent<CheckVersion> checkVersionEvent = new SingleLiveEvent<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
        titleName.set("系统设置");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    //退出登录
    public BindingCommand logoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //退出登录
            Observable<BaseResponse> observable = ApiClient.userApi().logout();
            // Only a non-null response with code 1 shows the server message, clears the session
            // through logout2, opens the login screen and finishes the current page. Any other
            // code gives no visible result here.
            addSubscribe(ApiClient.subscribe5(observable, new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {
                    //退出登录清除用户信息
                    if (null != baseResponse && baseResponse.getCode() == 1) {
                        ToastUtils.showLong(baseResponse.getMsg());
                        UserSession.logout2();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
            }));
        }
    });

    //关于我们
    public BindingCommand aboutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each sub-page opens in the container activity, identified by the fragment's
            // canonical class name.
            startContainerActivity(AboutUsFragment.class.getCanonicalName());
        }
    });

    //检查版本更新
    public BindingCommand checkUpdateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkVersion();
        }
    });

    //清除缓存
    public BindingCommand clearCacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Fires the base class's common-dialog event, which the fragment answers with the
            // clear-cache confirmation.
            showCommonDialog();
        }
    });

    //黑名单设置
    public BindingCommand blacklistCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(BlackListFragment.class.getCanonicalName());
        }
    });

    //绑定手机号
    public BindingCommand bindPhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ChangePhoneFragment.class.getCanonicalName());
        }
    });

    //提醒设置
    public BindingCommand warnCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(WarnSettingFragment.class.getCanonicalName());
        }
    });

    //版本更新
    public void checkVersion() {
        Observable<BaseResponse<CheckVersion>> observable = ApiClient.userApi().checkVersion();
        addSubscribe(ApiClient.subscribe5(observable, new Consumer<BaseResponse<CheckVersion>>() {
            @Override
            public void accept(BaseResponse<CheckVersion> checkVersionBaseResponse) throws Exception {
                // Three outcomes: code 1 with data fires the event, code 1 with null data shows
                // the up-to-date toast, and any other code or a null response is ignored here.
                if(checkVersionBaseResponse!=null&&checkVersionBaseResponse.getCode()==1){
                    if(checkVersionBaseResponse.getData()!=null){
                        checkVersionEvent.setValue(checkVersionBaseResponse.getData());
                    }else{
                        ToastUtils.showShort("当前已是最新版本");
                    }
                }
            }
        }));

    }

}
