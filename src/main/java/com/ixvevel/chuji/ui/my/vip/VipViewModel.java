/*
 * Holds the VIP screen's bound data and actions: nickname, avatar and the fetched user record as
 * observable fields, plus commands to open the plan list and to leave. loadUserInfo stores a good
 * response in userInfo for binding and also emits it through userInfoEvent, which the fragment
 * turns into the days text.
 */
package com.ixvevel.chuji.ui.my.vip;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.wrappers.VipExitEvent;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class VipViewModel extends BaseViewModel {
    public BindingCommand openVipCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens OpenVipFragment inside a container activity, identified by its canonical class
            // name.
            startContainerActivity(OpenVipFragment.class.getCanonicalName());
        }
    });

    public BindingCommand exitCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Finishes first, then posts VipExitEvent, the same event the fragment posts on back.
            finish();
            EventBus.getDefault().post(new VipExitEvent());
        }
    });
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableInt vipType = new ObservableInt();
    public ObservableField<UserInfoEntity> userInfo = new ObservableField<>();

    public SingleLiveEvent<UserInfoEntity> userInfoEvent = new SingleLiveEvent<>();

    public VipViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Acts only on code 1 with data: the same entity goes into userInfo and out through
     * userInfoEvent. Other codes and a null response are ignored, so the shown text stays as it
     * was. This uses subscribe rather than subscribeWithError, so no error handler is given here.
     */
    public void loadUserInfo() {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getUserInfo(),
                new Consumer<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void accept(BaseResponse<UserInfoEntity> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1 && response.getData() != null) {
                                userInfo.set(response.getData());
                                userInfoEvent.setValue(response.getData());
                            }
                        }
                    }
                }));
    }

}
