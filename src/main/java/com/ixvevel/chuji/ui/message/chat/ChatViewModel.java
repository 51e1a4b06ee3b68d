/*
 * Holds the chat screen's state for one peer. This covers observable fields filled from the
 * user-detail request (prices, block and follow status, user type, intimacy, chat status), the
 * title style, and single-shot events that the fragment turns into dialogs or calls. Binding
 * commands from the layout either fire those events or send follow, unfollow, block and
 * real-time-info requests through ApiClient, and each subscription is registered with
 * addSubscribe. userId must be set through setUserId before the commands that read it run.
 */
package com.ixvevel.chuji.ui.message.chat;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.call.UserDetailInfoEntity;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;

public class ChatViewModel extends BaseViewModel {
    private Application app;
    /**
     * Captured once at construction; followCommand compares its uid against the peer to refuse
     * self-follows.
     */
    private UserInfoEntity loginUser;
    public ObservableField<String> videoPrice; //视频聊天
    public ObservableField<String> voicePrice; //语音聊天
    /**
     * A value of 1 makes the fragment reject outgoing messages. The field keeps its default of 0
     * until details load.
     */
    public ObservableInt blackStatus;
    public ObservableInt userType;
    public ObservableInt diamonds;
    public ObservableInt chatStatus;
    public ObservableInt intimacy; //亲密度
    public ObservableInt followStatus;
    public SingleLiveEvent unfollowEvent; //取关
    public SingleLiveEvent moreMenuEvent; //更多菜单
    public SingleLiveEvent giftEvent; //送礼物
    /**
     * Carries the call type: 2 for audio and 1 for video.
     */
    public SingleLiveEvent<Integer> callEvent; //语音/视频拨号类型
    public String userId;

    public ChatViewModel(@NonNull Application application) {
        super(application);
        this.app = application;
        callEvent = new SingleLiveEvent<>();
        unfollowEvent = new SingleLiveEvent();
        moreMenuEvent = new SingleLiveEvent();
        giftEvent = new SingleLiveEvent();
        videoPrice = new ObservableField<>();
        voicePrice = new ObservableField<>();
        chatStatus = new ObservableInt();
        intimacy = new ObservableInt();
        followStatus = new ObservableInt();
        blackStatus = new ObservableInt();
        diamonds = new ObservableInt();
        userType = new ObservableInt();
        loginUser = UserInfoUtils.getInstance().getUserDataEntity();
    }

    /**
     * The "2" branch never sets rightImage, so that peer keeps whatever right image the base class
     * holds.
     */
    public void updateStyle(String action) {
        if (!"2".equals(action)) {
            rightImage.set(R.drawable.ic_more_grey);
            leftImage.set(R.drawable.ic_left_arrow_black);
            titleColor.set(R.color.black);
        } else {
            leftImage.set(R.drawable.ic_left_arrow_white);
            titleColor.set(R.color.white);
        }
    }

    public void updateTitle(String nickName) {
        titleName.set(nickName);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both call commands go through here, so they share startCall's balance refresh and loading
     * dialog.
     */
    private void requestCall(int type) {
        startCall(type);
    }

    //加载个人信息
    public void loadUserDetail(String customer_id) {
        // The fields change only when the response is non-null, has code 1 and carries data.
        // Otherwise they keep their previous values.
        Observable flowable = ApiClient.userApi().getUserDetail(customer_id);
        addSubscribe(ApiClient.subscribe5(flowable, new Consumer<BaseResponse<UserDetailInfoEntity>>() {
            @Override
            public void accept(BaseResponse<UserDetailInfoEntity> baseResponse) throws Exception {
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 1) {
                        if (baseResponse.getData() != null) {
                            UserDetailInfoEntity data = baseResponse.getData();
                            chatStatus.set(data.getChatstatus());
                            intimacy.set(data.getIntimacy());
                            videoPrice.set(data.getVideoprice());
                            voicePrice.set(data.getVoiceprice());
                            blackStatus.set(data.getBlackstatus());
                            userType.set(data.getUsertype());
                            followStatus.set(data.getIs_focus_anchor());
                        }
                    }
                }
            }
        }));
    }

    /**
     * On code 1, the details are reloaded so followStatus reflects the unfollow. The server
     * message is toasted either way.
     */
    public void unfollow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", userId);
        Observable flowable = ApiClient.userApi().unfollow(map);
        addSubscribe(ApiClient.subscribe5(flowable, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse attentionResponse) throws Exception {
                if (attentionResponse != null) {
                    ToastUtils.showLong(attentionResponse.getMsg());
                    if (attentionResponse.getCode() == 1) {
                        loadUserDetail(userId);
                    }
                }
            }
        }));
    }

    /**
     * The server message is shown, but no observable field changes here.
     */
    public void blockUser(String uid) {
        Observable flowable = ApiClient.userApi().pullBlack(uid);
        addSubscribe(ApiClient.subscribe5(flowable, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (baseResponse != null) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }));
    }

    /**
     * The loading dialog shown here stays open on success. The fragment dismisses it only when
     * CallManager reports failure, while a bad code or an error dismisses it here.
     */
    public void startCall(int type) {
        showLoadingDialog("拨号中...");
        Observable flowable = ApiClient.userApi().getRealTimeUserInfo();
        addSubscribe(ApiClient.subscribe4(flowable, new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> baseResponse) throws Exception {
                // diamonds must be set before callEvent fires, because the fragment's observer
                // reads diamonds while it handles the event.
                if (baseResponse.getData() != null && baseResponse.getCode() == 1) {
                    diamonds.set(baseResponse.getData().getDiamonds());
                    callEvent.setValue(type);
                } else {
                    dismissLoadingDialog();
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissLoadingDialog();
            }
        }));
    }

    //视频语音聊天
    public BindingCommand audioCallCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each call command records an analytics event and then requests the call: audio uses
            // type 2 and video uses type 1.
            MobclickAgent.onEvent(app, "4");
            requestCall(2);
        }
    });
    public BindingCommand videoCallCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MobclickAgent.onEvent(app, "5");
            requestCall(1);
        }
    });

    //礼物
    public BindingCommand giftCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only userType 1 is refused. Any other value, including the default 0 before details
            // load, opens the gift dialog.
            if (userType.get() == 1) {
                ToastUtils.showLong("对方不是大V，无法接收聊天和礼物");
            } else {
                giftEvent.call();
            }
        }
    });

    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // userId is parsed to compare it with the logged-in uid; for example, peer "123" and
            // uid 123 shows the self-follow toast. On code 1, the details are reloaded so
            // followStatus updates.
            if (loginUser.getUid() != Integer.parseInt(userId)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid",userId);
                Observable flo = ApiClient.userApi().follow(map);
                addSubscribe(ApiClient.subscribe5(flo, new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse followResponse) throws Exception {
                        if (followResponse != null) {
                            ToastUtils.showLong(followResponse.getMsg());
                            if (followResponse.getCode() == 1) {
                                loadUserDetail(userId);
                            }
                        }
                    }
                }));
            }else{
                ToastUtils.showShort(app.getResources().getString(R.string.anchor_can_not_follow_self));
            }
        }
    });

    public BindingCommand unfollowCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unfollowing goes through the fragment's confirmation dialog, which calls unfollow()
            // only when confirmed.
            unfollowEvent.call();
        }
    });

    //更多菜单
    public BindingCommand moreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            moreMenuEvent.call();
        }
    });

    public BindingCommand profileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // User types 0 and 1 open nothing, which matches the fragment's check on header
            // clicks.
            if (userType.get() == 1 || userType.get() == 0) {
            } else {
                openProfile(Integer.valueOf(userId));
            }
        }
    });


    /**
     * An id of 0 is ignored; 0 is also the starting value in the fragment's header-click handler.
     * Other ids open AnchorHomeFragment in a container activity, with the id under "uid".
     */
    public void openProfile(int userId) {
        if (userId == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
    }

}
