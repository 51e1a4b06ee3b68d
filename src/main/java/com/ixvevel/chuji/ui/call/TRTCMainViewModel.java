/*
 * Backs a call screen whose observable fields hold the other party's profile, level, follow state
 * and low-balance warning for data binding. Most BindingCommands only fire a SingleLiveEvent for
 * the view to act on, while followCommand also sends a follow request. The network methods either
 * update those fields or fire result events. checkBalanceWarning and fetchDiamonds fill the
 * warning fields, endCall sends a hang-up message and emits callEndEvent, and reportCall and
 * submitEvaluation ignore their replies. followCommand and endCall both read targetUserId, so
 * setTargetUserId should come first.
 */
package com.ixvevel.chuji.ui.call;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.call.CallOverEntity;
import com.ixvevel.chuji.entity.call.ChargeEntity;
import com.ixvevel.chuji.entity.call.UserDetailInfoEntity;
import com.ixvevel.chuji.manager.CallMessageSender;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TRTCMainViewModel extends BaseViewModel {
    /**
     * Kept so the warning text can be built from string resources.
     */
    private Application application;
    public ObservableField<String> nickname;
    public ObservableField<String> avatarUrl;
    public ObservableInt chargeState;
    public ObservableInt callType;
    public SingleLiveEvent closeEvent;
    public SingleLiveEvent muteEvent;
    public SingleLiveEvent hangUpEvent;
    public SingleLiveEvent switchCameraEvent;
    public SingleLiveEvent answerEvent;
    public ObservableField<String> levelText;
    public ObservableInt intimacy;
    public ObservableInt vipFlag;
    public ObservableInt userType;
    public SingleLiveEvent rejectEvent;
    public ObservableInt warnFlag;
    public ObservableInt diamonds;
    public ObservableField<String> warningText;
    public SingleLiveEvent timeoutEvent;
    public ObservableBoolean isFollowed;
    public SingleLiveEvent followEvent;
    public SingleLiveEvent speakerEvent;
    public SingleLiveEvent recordEvent;
    /**
     * Carries the balance from every successful fetchDiamonds reply.
     */
    public SingleLiveEvent<Integer> diamondsEvent;
    public SingleLiveEvent insufficientBalanceEvent;
    /**
     * Carries the code given to endCall once the end request succeeds.
     */
    public SingleLiveEvent<Integer> callEndEvent;
    /**
     * Either balance check sets this to 1 when the server flags a warning, and nothing in this
     * class resets it.
     */
    public ObservableInt warningVisible;
    public SingleLiveEvent chargeFailEvent;
    public SingleLiveEvent callEndFailEvent;
    public SingleLiveEvent chargeEvent;

    public TRTCMainViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        nickname = new ObservableField<>();
        avatarUrl = new ObservableField<>();
        chargeState = new ObservableInt();
        callType = new ObservableInt();
        closeEvent = new SingleLiveEvent();
        muteEvent = new SingleLiveEvent();
        hangUpEvent = new SingleLiveEvent();
        switchCameraEvent = new SingleLiveEvent();
        answerEvent = new SingleLiveEvent();
        levelText = new ObservableField<>();
        intimacy = new ObservableInt();
        vipFlag = new ObservableInt();
        userType = new ObservableInt();
        rejectEvent = new SingleLiveEvent();
        warnFlag = new ObservableInt();
        diamonds = new ObservableInt();
        warningText = new ObservableField<>();
        timeoutEvent = new SingleLiveEvent();
        // Starts as followed, so followCommand sends no request until something sets this to
        // false.
        isFollowed = new ObservableBoolean(true);
        followEvent = new SingleLiveEvent();
        speakerEvent = new SingleLiveEvent();
        recordEvent = new SingleLiveEvent();
        diamondsEvent = new SingleLiveEvent();
        insufficientBalanceEvent = new SingleLiveEvent();
        callEndEvent = new SingleLiveEvent();
        warningVisible = new ObservableInt();
        chargeFailEvent = new SingleLiveEvent();
        callEndFailEvent = new SingleLiveEvent();
        chargeEvent = new SingleLiveEvent();
    }

    /**
     * The other party's id. It is the follow target and the recipient of the hang-up message, and
     * when it is empty or null, endCall skips sending that message.
     */
    private String targetUserId;

    public void setTargetUserId(String userId) {
        this.targetUserId = userId;
    }

    /**
     * Requests one user's profile and copies its face URL and nickname into the bound fields. On
     * error the fields keep their old values and only a log line is written.
     */
    public void loadUserProfile(String identifier) {
        List<String> identifiers = new ArrayList<>();
        identifiers.add(String.valueOf(identifier));
        TIMFriendshipManager.getInstance().getUsersProfile(
                identifiers, true,
                new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("TIMFriendshipManager", "getUsersProfile failed: " + code + " desc");
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> result) {
                        LogUtils.e("TIMFriendshipManager", "getUsersProfile succ");
                        handleProfiles(result);
                    }

                    private void handleProfiles(List<TIMUserProfile> profiles) {
                        // Only one identifier was requested, so the first profile is the one used.
                        TIMUserProfile profile = profiles.get(0);
                        avatarUrl.set(profile.getFaceUrl());
                        nickname.set(profile.getNickName());
                    }
                });
    }

    /**
     * Code 1 is treated as success throughout this class, and here any other code or null data
     * leaves the fields unchanged.
     */
    public void fetchUserDetail(String targetUserId) {

        Observable<BaseResponse<UserDetailInfoEntity>> request = ApiClient.userApi().getUserDetail(targetUserId);
        addSubscribe((ApiClient.subscribe5(request, new Consumer<BaseResponse<UserDetailInfoEntity>>() {
            @Override
            public void accept(BaseResponse<UserDetailInfoEntity> response) throws Exception {
                if (response != null){
                    if (response.getCode() == 1){
                        if (response.getData() != null){
                            userType.set(response.getData().getUsertype());
                            vipFlag.set(response.getData().getVipflag());
                            // User type 1 shows level_text and any other type shows the charms
                            // level text. For example, usertype 2 yields getCharmslevel_text().
                            if (response.getData().getUsertype() != 1){
                                levelText.set(response.getData().getCharmslevel_text());
                            }else {
                                levelText.set(response.getData().getLevel_text());
                            }
                            intimacy.set(response.getData().getIntimacy());
                        }
                    }

                }
            }
        })));

    }

    /**
     * Fires closeEvent, while answering goes through answerCommand and answerEvent.
     */
    public BindingCommand acceptCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            closeEvent.call();
        }
    });
    public BindingCommand muteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            muteEvent.call();
        }
    });
    public BindingCommand hangUpCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            hangUpEvent.call();
        }
    });
    public BindingCommand answerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            answerEvent.call();
        }
    });
    public BindingCommand rejectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rejectEvent.call();
        }
    });
    public BindingCommand switchCameraCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            switchCameraEvent.call();
        }
    });
    /**
     * Fires chargeEvent for the view to handle.
     */
    public BindingCommand warningCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            chargeEvent.call();

        }
    });
    public BindingCommand speakerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            speakerEvent.call();
        }
    });
    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // followEvent fires on every tap, even when the user is already followed. The request
            // runs only when not followed, any non-null reply's message is shown, and only a
            // code-1 reply sets isFollowed.
            followEvent.call();
            if (!isFollowed.get()) {
                Observable<BaseResponse> request = ApiClient.userApi().followUser(1, targetUserId);
                addSubscribe((ApiClient.subscribe5(request, new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response != null) {
                            ToastUtils.showLong(response.getMsg());
                            if (response.getCode() == 1) {
                                isFollowed.set(true);
                            }
                        }
                    }
                })));
            }
        }
    });
    public BindingCommand recordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            recordEvent.call();
        }
    });

    /**
     * Charges the call and fills the warning fields when the server sets the diamonds warning flag
     * to 1. A non-1 code shows the server message and fires chargeFailEvent, a request error fires
     * it too, and a null response does nothing.
     */
    public void checkBalanceWarning(int callId) {
        Observable<BaseResponse<ChargeEntity>> request = ApiClient.userApi().chargeCall(callId);
        addSubscribe(ApiClient.subscribe4(request, new Consumer<BaseResponse<ChargeEntity>>() {
            @Override
            public void accept(BaseResponse<ChargeEntity> response) throws Exception {
                if (response != null) {
                    if (response.getCode() == 1) {
                        if (response.getData() != null) {
                            if (response.getData().getDiamondswarnflag() == 1) {
                                // The remaining time is shown one higher than the server value.
                                // For example, remainTime 2 is formatted as 3, together with the
                                // diamonds count, into warning_text.
                                int totalTime = response.getData().getRemainTime() + 1;
                                LogUtils.e("CALL_CHAT", "达到预警倒计时，开始3分钟倒计时");
                                warnFlag.set(response.getData().getDiamondswarnflag());
                                warningVisible.set(1);
                                diamonds.set(response.getData().getDiamonds());
                                String warningFormat = application.getResources().getString(R.string.warning_text,
                                        diamonds.get() + "", totalTime + "");
                                warningText.set(warningFormat);
                            }
                        }
                    } else {
                        ToastUtils.showLong(response.getMsg());
                        chargeFailEvent.call();
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                chargeFailEvent.call();
            }
        }));
    }

    /**
     * Reports the end of the call, then tells the other party with a ring_off message that carries
     * the room id, the income and the chat time. code is not sent to the server and is passed back
     * unchanged through callEndEvent after success.
     */
    public void endCall(int roomId, int code, int callId) {
        Observable<BaseResponse<CallOverEntity>> request = ApiClient.userApi().callOver(roomId, callId);
        addSubscribe(ApiClient.subscribe4(request, new Consumer<BaseResponse<CallOverEntity>>() {
            @Override
            public void accept(BaseResponse<CallOverEntity> response) throws Exception {
                if (response != null) {
                    try {
                        // A non-1 code, missing data, or an exception while building or sending
                        // the message fires callEndFailEvent instead of callEndEvent. A null
                        // response fires neither event.
                        if (response.getCode() == 1 && response.getData() != null) {
                            CallInfoEntity callInfoEntity = new CallInfoEntity();
                            // callType 1 selects the video message type and 2 the audio type, and
                            // any other value sends the message without a call type.
                            if (callType.get() == 1) {
                                callInfoEntity.setCallType("send_video_chat");
                            } else if (callType.get() == 2) {
                                callInfoEntity.setCallType("send_audio_chat");
                            }
                            LogUtils.e("CALL_CHAT", "结束接口已调用，发送挂断信息");
                            callInfoEntity.setType("ring_off");
                            callInfoEntity.setRoomId(roomId);
                            callInfoEntity.setIncome(response.getData().getSumIncome());
                            callInfoEntity.setTime(response.getData().getChatTime());
                            if (!TextUtils.isEmpty(targetUserId))
                                CallMessageSender.sendCallInfo(targetUserId, callInfoEntity);
                            // callEndEvent fires after the message step whether or not a message
                            // was sent.
                            callEndEvent.setValue(code);

                        } else {
                            callEndFailEvent.call();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callEndFailEvent.call();
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callEndFailEvent.call();
            }
        }));
    }

    /**
     * Fire-and-forget: the reply is ignored.
     */
    public void reportCall(int callId, String reasonType) {
        Observable<BaseResponse> request = ApiClient.userApi().reportCall(callId, reasonType);
        addSubscribe(ApiClient.subscribe5(request, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
            }
        }));
    }

    /**
     * Reads the balance for the call. Every successful reply emits the diamonds through
     * diamondsEvent, and a warning flag of 1 fills the warning fields as checkBalanceWarning does.
     * Code 2 shows the message and fires insufficientBalanceEvent, a null response or a request
     * error fires it too, and other codes are ignored.
     */
    public void fetchDiamonds(int callId) {
        Observable<BaseResponse<ChargeEntity>> request = ApiClient.userApi().checkCallDiamonds(callId);
        addSubscribe(ApiClient.subscribe4(request, new Consumer<BaseResponse<ChargeEntity>>() {
            @Override
            public void accept(BaseResponse<ChargeEntity> response) throws Exception {
                if (response != null) {
                    if (response.getCode() == 1) {
                        if (response.getData() != null) {
                            diamondsEvent.setValue(response.getData().getDiamonds());
                            if (response.getData().getDiamondswarnflag() == 1) {
                                warningVisible.set(1);
                                int totalTime = response.getData().getRemainTime() + 1;
                                LogUtils.e("CALL_CHAT", "达到预警倒计时，开始3分钟倒计时");
                                warnFlag.set(response.getData().getDiamondswarnflag());
                                diamonds.set(response.getData().getDiamonds());
                                String warningFormat = application.getResources().getString(R.string.warning_text,
                                        diamonds.get() + "", totalTime + "");

                                warningText.set(warningFormat);
                            }
                        }

                    } else if (response.getCode() == 2) {
                        ToastUtils.showLong(response.getMsg());
                        insufficientBalanceEvent.call();
                    }

                } else {
                    insufficientBalanceEvent.call();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                insufficientBalanceEvent.call();

            }
        }));
    }

    /**
     * Sends the rating for the call and ignores the reply.
     */
    public void submitEvaluation(int callId, int rate) {
        Observable<BaseResponse> request = ApiClient.userApi().evaluateCall(callId, rate);
        addSubscribe(ApiClient.subscribe5(request, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
            }
        }));
    }
}
