/*
 * Backs the "my" profile screen for ordinary users and follows the same pattern as the anchor
 * version. BindingCommands open pages in the container activity, disturbCommand stores the switch
 * and calls setDisturbRemind, and loadUserInfo fills userInfo, userInfoEvent and the session. It
 * adds applyStatus, which is copied from each successful profile load and decides how applyCommand
 * responds. It also keeps the Application so it can read string resources for toasts.
 */
package com.ixvevel.chuji.ui.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.apply.ApplyBigVFragment;
import com.ixvevel.chuji.ui.my.collect.MyCollectTabFragment;
import com.ixvevel.chuji.ui.my.details.DiamondsDetailsFragment;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateNormalFragment;
import com.ixvevel.chuji.ui.my.feedback.FeedbackFragment;
import com.ixvevel.chuji.ui.my.info.MyInfoFragment;
import com.ixvevel.chuji.ui.my.pay.RechargeFragment;
import com.ixvevel.chuji.ui.my.record.UserCallFragment;
import com.ixvevel.chuji.ui.my.setting.SettingFragment;
import com.ixvevel.chuji.ui.my.vip.VipFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

public class MyNormalViewModel extends BaseViewModel {
    /**
     * Set in the constructor and used only to read toast strings in applyCommand.
     */
    private Application application;
    public SingleLiveEvent<Integer> disturbStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UserInfoEntity> userInfoEvent = new SingleLiveEvent<>();
    /**
     * 开启免打扰
     */
    public BindingCommand<Boolean> disturbCommand = new BindingCommand<>(new BindingConsumer() {
        @Override
        public void call(Object data) {
            handleDisturb((Boolean) data);
        }

        // The preference is written first; then true maps to 1 and false to 0 for the request.
        public void handleDisturb(Boolean isChecked) {
            SpUtils.getInstance().put("disturb_remind", isChecked);
            if (isChecked) {
                setDisturbRemind(1);
            } else {
                setDisturbRemind(0);
            }
        }
    });
    /**
     * 申请大V
     */
    public BindingCommand applyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A status of 1 shows info_examine and opens nothing. A status of 3 shows
            // examine_refuse and still opens ApplyBigVFragment. Any other value, including the
            // default 0 before any profile load, opens it directly.
            if (applyStatus.get() == 1) {
                ToastUtils.showLong(application.getResources().getString(R.string.info_examine));
            } else if (applyStatus.get() == 3) {
                ToastUtils.showLong(application.getResources().getString(R.string.examine_refuse));
                startContainerActivity(ApplyBigVFragment.class.getCanonicalName());
            } else {
                startContainerActivity(ApplyBigVFragment.class.getCanonicalName());
            }
        }
    });
    /**
     * 钻石充值
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logs analytics event "10", the same id MyAnchorViewModel sends before recharge.
            MobclickAgent.onEvent(ApplicationUtils.getApp(), "10");
            startContainerActivity(RechargeFragment.class.getCanonicalName());
        }
    });
    /**
     * 成为VIP
     */
    public BindingCommand vipCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(VipFragment.class.getCanonicalName());
        }
    });

    /**
     * 成为VIP
     */
    public BindingCommand vipPrivilegeCommand = new BindingCommand(new BindingAction() {
        // Same target as vipCommand; both open VipFragment.
        @Override
        public void call() {
            startContainerActivity(VipFragment.class.getCanonicalName());
        }
    });
    /**
     * 钻石明细
     */
    public BindingCommand detailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logs analytics event "11" before opening the diamond details list.
            MobclickAgent.onEvent(ApplicationUtils.getApp(), "11");
            startContainerActivity(DiamondsDetailsFragment.class.getCanonicalName());
        }
    });

    public BindingCommand evaluateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Ordinary users get EvaluateNormalFragment here, not the tab fragment used for
            // anchors.
            startContainerActivity(EvaluateNormalFragment.class.getCanonicalName());
        }
    });

    /**
     * 通话记录
     */
    public BindingCommand recordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UserCallFragment.class.getCanonicalName());
        }
    });

    /**
     * 意见反馈
     */

    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(FeedbackFragment.class.getCanonicalName());
        }
    });

    public BindingCommand infoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens MyInfoFragment; the anchor view model has no matching command.
            startContainerActivity(MyInfoFragment.class.getCanonicalName());
        }
    });

    public BindingCommand settingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SettingFragment.class.getCanonicalName());
        }
    });

    public BindingCommand collectCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MyCollectTabFragment.class.getCanonicalName());
        }
    });

    public MyNormalViewModel(@NonNull Application application) {
        super(application);
        // Stored because applyCommand needs resources after construction.
        this.application = application;
    }

    public ObservableField<UserInfoEntity> userInfo = new ObservableField<>();
    /**
     * Starts at 0, the ObservableInt default, until loadUserInfo copies getApplystatus into it.
     */
    public ObservableInt applyStatus = new ObservableInt();

    /**
     * 设置免打扰
     *
     * @param isOpen 是否开启免打扰
     */
    public void setDisturbRemind(int isOpen) {
        // Sends isOpen (1 on, 0 off). On success, the consumer toasts the server message and
        // passes isOpen on through disturbStatusEvent.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().setDisturbRemind(isOpen), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            public void handleResponse(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
                // The event carries the requested value captured from the argument, not a value
                // read from the response.
                disturbStatusEvent.setValue(isOpen);
            }
        }));
    }

    /**
     * 获取我的信息
     */
    public void loadUserInfo() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getUserInfo(), new Consumer<BaseResponse<UserInfoEntity>>() {
            @Override
            public void accept(BaseResponse<UserInfoEntity> baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            public void handleResponse(BaseResponse<UserInfoEntity> baseResponse) {
                // Only code 1 with non-null data updates state; other replies leave the previous
                // values untouched.
                if (baseResponse != null && baseResponse.getCode() == 1 && baseResponse.getData() != null) {
                    userInfo.set(baseResponse.getData());
                    userInfoEvent.setValue(baseResponse.getData());
                    // Copied out here so applyCommand reads the latest status without going
                    // through userInfo.
                    applyStatus.set(baseResponse.getData().getApplystatus());
                    UserSession.saveUserInfo(baseResponse.getData());
                }
            }
        }));
    }
}
