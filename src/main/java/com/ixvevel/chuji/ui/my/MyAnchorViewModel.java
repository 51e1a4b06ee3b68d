/*
 * Backs the "my" profile screen for anchor accounts. Each button is a BindingCommand that does one
 * of three things: opens a page in the container activity by fragment class name, starts an
 * activity directly, or fires an event for the view. Two network calls supply the rest of the
 * data. loadUserInfo fills userInfo and userInfoEvent and writes the session. setDisturbRemind,
 * reached through disturbCommand, sends the do-not-disturb choice and reports it back through
 * disturbStatusEvent. Both requests are handed to addSubscribe of BaseViewModel, and nothing in
 * this class calls loadUserInfo by itself, so the owning view has to trigger it.
 */
package com.ixvevel.chuji.ui.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.my.beauty.BeautySettingActivity;
import com.ixvevel.chuji.ui.my.collect.MyCollectTabFragment;
import com.ixvevel.chuji.ui.my.details.DiamondsDetailsFragment;
import com.ixvevel.chuji.ui.my.details.MyIncomeFragment;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateTabFragment;
import com.ixvevel.chuji.ui.my.fans.FansListFragment;
import com.ixvevel.chuji.ui.my.fans.FocusListFragment;
import com.ixvevel.chuji.ui.my.feedback.FeedbackFragment;
import com.ixvevel.chuji.ui.my.mediainfo.MediaInfoFragment;
import com.ixvevel.chuji.ui.my.pay.RechargeFragment;
import com.ixvevel.chuji.ui.my.record.CallRecordTabFragment;
import com.ixvevel.chuji.ui.my.setting.SettingFragment;
import com.ixvevel.chuji.ui.my.setting.bigv.BigVSettingFragment;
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

public class MyAnchorViewModel extends BaseViewModel {
    /**
     * Carries each successful profile load to the observing view; it is set in the same step as
     * userInfo and the session save.
     */
    public SingleLiveEvent<UserInfoEntity> userInfoEvent = new SingleLiveEvent<>();
    /**
     * Emits the 0 or 1 value that was sent to the server, once the disturb request has answered.
     */
    public SingleLiveEvent<Integer> disturbStatusEvent = new SingleLiveEvent<>();
    /**
     * Has no payload; observers only learn that dialogCommand fired, and the view decides what
     * dialog to show.
     */
    public SingleLiveEvent dialogEvent = new SingleLiveEvent();
    /**
     * 开启免打扰
     */
    public BindingCommand<Boolean> disturbCommand = new BindingCommand<>(new BindingConsumer() {
        @Override
        public void call(Object data) {
            // BindingConsumer hands the value over untyped, so it is cast to Boolean here before
            // being handled.
            handleDisturb((Boolean) data);
        }

        // The switch state is written locally under disturb_remind before the request is sent, so
        // the stored preference follows the tap whatever the server replies; true becomes 1 and
        // false becomes 0 for the API.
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
     * 钻石充值
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Analytics event "10" is logged with MobclickAgent before the recharge page opens.
            MobclickAgent.onEvent(ApplicationUtils.getApp(), "10");
            startContainerActivity(RechargeFragment.class.getCanonicalName());
        }
    });

    /**
     * Opens MyIncomeFragment, the same target as detailEntryCommand.
     */
    public BindingCommand detailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MyIncomeFragment.class.getCanonicalName());
        }
    });

    public BindingCommand vipCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(VipFragment.class.getCanonicalName());
        }
    });

    /**
     * Same target as vipCommand; both open VipFragment.
     */
    public BindingCommand vipPrivilegeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(VipFragment.class.getCanonicalName());
        }
    });

    /**
     * Opens DiamondsDetailsFragment, the diamond details list, not a settings page.
     */
    public BindingCommand bigvCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(DiamondsDetailsFragment.class.getCanonicalName());
        }
    });


    /**
     * 收益
     */
    public BindingCommand detailEntryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MyIncomeFragment.class.getCanonicalName());
        }
    });

    /**
     * 通话记录
     */
    public BindingCommand recordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CallRecordTabFragment.class.getCanonicalName());
        }
    });

    public BindingCommand evaluateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(EvaluateTabFragment.class.getCanonicalName());
        }
    });

    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(FeedbackFragment.class.getCanonicalName());
        }
    });

    public BindingCommand bigvSettingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(BigVSettingFragment.class.getCanonicalName());
        }
    });
    public BindingCommand mediaInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MediaInfoFragment.class.getCanonicalName());
        }
    });
    /**
     * Starts MyMeiLiActivity as its own activity rather than as a fragment in the container.
     */
    public BindingCommand charmCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyMeiLiActivity.class);
        }
    });
    /**
     * Opens FansListFragment.
     */
    public BindingCommand fansCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(FansListFragment.class.getCanonicalName());
        }
    });
    /**
     * Opens FocusListFragment, not the fans list.
     */
    public BindingCommand fansListCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(FocusListFragment.class.getCanonicalName());
        }
    });

    public BindingCommand settingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SettingFragment.class.getCanonicalName());
        }
    });
    /**
     * BeautySettingActivity is also started directly rather than through the container.
     */
    public BindingCommand beautyCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(BeautySettingActivity.class);
        }
    });

    public BindingCommand collectCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MyCollectTabFragment.class.getCanonicalName());
        }
    });

    public BindingCommand dialogCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            dialogEvent.call();
        }
    });

    /**
     * Only hands the Application to BaseViewModel; no request is made here.
     */
    public MyAnchorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Read by data binding; it stays null until a loadUserInfo call succeeds.
     */
    public ObservableField<UserInfoEntity> userInfo = new ObservableField<>();

    /**
     * 设置免打扰
     *
     * @param isOpen 是否开启免打扰
     */
    public void setDisturbRemind(int isOpen) {
        // Sends isOpen to the user API. On success, the consumer toasts the server message and
        // echoes isOpen to disturbStatusEvent, whatever code the response carries.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().setDisturbRemind(isOpen), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            public void handleResponse(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
                // isOpen is captured from the method argument, so the event reports the requested
                // value rather than anything read back from the response.
                disturbStatusEvent.setValue(isOpen);
            }
        }));
    }

    /**
     * 获取我的信息
     */
    public void loadUserInfo() {
        // subscribe5 runs the request with this consumer on success; the body is routed through
        // handleResponse.
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getUserInfo(), new Consumer<BaseResponse<UserInfoEntity>>() {
            @Override
            public void accept(BaseResponse<UserInfoEntity> baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            public void handleResponse(BaseResponse<UserInfoEntity> baseResponse) {
                // Only code 1 with non-null data updates state; any other reply is dropped, and
                // earlier values stay in place.
                if (baseResponse != null && baseResponse.getCode() == 1 && baseResponse.getData() != null) {
                    // The same entity goes to three places: the binding field, the event for the
                    // view, and UserSession storage.
                    userInfo.set(baseResponse.getData());
                    userInfoEvent.setValue(baseResponse.getData());
                    UserSession.saveUserInfo(baseResponse.getData());
                }
            }
        }));
    }
}
