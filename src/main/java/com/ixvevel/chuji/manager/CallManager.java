/*
 * Starts an outgoing audio or video call through a chain of checks held in one singleton.
 * startCall stores the callback and asks for camera, microphone and storage permissions. On grant,
 * checkBalanceAndCall compares the balance with the price and then asks the server for the
 * callee's chat status. If the callee can be reached, createRoomAndCall requests a room, sends a
 * call message through CallMessageSender and opens TRTCMainActivity. The callback, price dialog
 * and CompositeDisposable are shared fields, so each new startCall replaces the callback, and
 * release cancels pending requests and clears all three.
 */
package com.ixvevel.chuji.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.call.ChatStatusEntity;
import com.ixvevel.chuji.entity.call.RoomEntity;
import com.ixvevel.chuji.ui.call.TRTCMainActivity;
import com.ixvevel.chuji.widget.dialog.DiamondNotEnoughFragment;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 单例模式 发起音视频通话
 */

public class CallManager {

    private static CallManager instance;

    private CallManager() {
    }

    /**
     * Creation is double-checked under the class lock, so every caller shares the same callback
     * and the same disposables.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * The request consumers read this field when they run, not the value that was passed in. A
     * later startCall therefore redirects their reports, and release silences them.
     */
    private CallCallback callback;
    private DiamondNotEnoughFragment priceDialog;
    /**
     * This is created on the first balance check that passes and set back to null by release. It
     * holds both the status request and the room request.
     */
    private CompositeDisposable disposables;

    /**
     * 发起通话
     *
     * @param userId    对方的用户ID
     * @param faceUrl   对方的头像
     * @param nickname  对方的昵称
     * @param callType  通话类型
     * @param audioPrice 语音通话价格
     * @param videoPrice 视频通话价格
     * @param balance   当前余额
     * @param callback  回调
     */
    public void startCall(final Context context, final FragmentManager manager, final String userId, final String faceUrl, final String nickname,
                          final int callType,final String audioPrice,final String videoPrice, final int balance, CallCallback callback) {
        // The callback is stored before permissions are asked for, because onDenied reads the
        // field.
        this.callback = callback;

        //检测权限
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                //检测余额及对方状态
                checkBalanceAndCall(context,manager,userId, faceUrl,nickname,callType,audioPrice,videoPrice,balance);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                if (null != CallManager.this.callback) {
                    CallManager.this.callback.onFailed();
                }
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        }

    /**
     * 检测余额 钻石
     * @param context
     * @param manager
     * @param userId
     * @param faceUrl
     * @param nickname
     * @param callType
     * @param audioPrice
     * @param videoPrice
     * @param balance
     */
    private void checkBalanceAndCall(final Context context,FragmentManager manager,final String userId, String faceUrl, String nickname, final int callType,String audioPrice,String videoPrice,int balance) {
        // Type 2 reads the audio price and type 1 reads the video price, and any other type keeps
        // a price of 0. A price string that is not numeric makes Integer.valueOf throw
        // NumberFormatException.
        int price = 0;
        if (callType == 2) {
            if (!TextUtils.isEmpty(audioPrice)) {
                price = Integer.valueOf(audioPrice);
            }
        } else if (callType == 1) {
            if (!TextUtils.isEmpty(videoPrice)) {
                price = Integer.valueOf(videoPrice);
            }
        }

        // A zero balance is blocked even when the price is 0. Example: callType 1, videoPrice
        // "30", balance 20 gives 20 < 30, so the dialog opens.
        if (balance == 0 || balance < price) {
            // The message joins the remaining-diamond text, the balance and the unit string.
            String usableNumber = context.getResources().getString(R.string.you_left_diamond) + balance + context.getResources().getString(R.string.diamond_unit);
            if(callType==1){
                priceDialog = DiamondNotEnoughFragment.newInstance(userId, faceUrl, usableNumber, context.getResources().getString(R.string.video_call_price,videoPrice));
            }else {
                priceDialog = DiamondNotEnoughFragment.newInstance(userId, faceUrl, usableNumber, context.getResources().getString(R.string.audio_call_price,audioPrice));
            }
            // The dialog is kept in priceDialog so that release can dismiss it later.
            priceDialog.showDialog(manager, "not_enough");
            if (null != callback) {
                callback.onFailed();
            }
            return;
        }

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        //判断主播状态
        Disposable disposable = ApiClient.subscribe4(
                ApiClient.userApi().getChatStatus(userId),
                new Consumer<BaseResponse<ChatStatusEntity>>() {
                    @Override
                    public void accept(BaseResponse<ChatStatusEntity> response) throws Exception {
                        // Any code other than 1 counts as failure. A null response returns without
                        // a toast and without notifying the callback.
                        if (response == null || response.getCode() != 1) {
                            if (response != null) {
                                if (null != callback) {
                                    callback.onFailed();
                                }
                                ToastUtils.showLong(response.getMsg());
                            }
                            return;
                        }

                        // Null data also ends the chain silently, with no callback.
                        if (response.getData() == null) {
                            return;
                        }

                        // Any status not checked below, for example 1, goes on to
                        // createRoomAndCall.
                        int chatstatus = response.getData().getChatstatus();
                        if (chatstatus == 2 || chatstatus == 4) {//通话中
                            ToastUtils.showLong(context.getResources().getString(R.string.anchor_chatting));
                            if (null != callback) {
                                callback.onFailed();
                            }
                            return;
                        }
                        if (chatstatus == 3) {//忙碌中
                            ToastUtils.showLong(context.getResources().getString(R.string.anchor_busy));
                            if (null != callback) {
                                callback.onFailed();
                            }
                            return;
                        }
                        if (chatstatus == 0) {//离线中
                            ToastUtils.showLong(context.getResources().getString(R.string.anchor_outline));
                            if (null != callback) {
                                callback.onFailed();
                            }
                            return;
                        }
                        createRoomAndCall(context, userId, faceUrl, nickname, callType,audioPrice,videoPrice);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parse error, the error is shown and the caller is told
                        // the call failed.
                        ErrorHandler.showError(throwable);
                        if (null != callback) {
                            callback.onFailed();
                        }
                    }
                }
        );
        disposables.add(disposable);
    }

    /**
     * 创建房间并且呼叫对方
     *
     * @param context
     * @param userId
     * @param callType
     */
    private void createRoomAndCall(final Context context, final String userId, final String faceUrl, final String nickname, final int callType,final String audioPrice,final String videoPrice) {

        // Asks the server to create a call room with the callee for the given call type.
        Disposable disposable = ApiClient.subscribe4(
                ApiClient.userApi().callUser(userId, callType),
                new Consumer<BaseResponse<RoomEntity>>() {
                    @Override
                    public void accept(BaseResponse<RoomEntity> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1 && response.getData() != null) {
                                final String chatId = response.getData().getChatId();
                                // An empty chatId becomes room 0, and "1024" becomes 1024. A
                                // non-numeric id throws inside this consumer, and RxJava then
                                // sends that error to the error consumer below.
                                final int roomId = (TextUtils.isEmpty(chatId) ? 0 : Integer.valueOf(chatId));
                                //生成消息的内容

                                CallInfoEntity callInfoEntity = new CallInfoEntity();
                                // The numeric uid is turned into a string by joining it with an
                                // empty string.
                                callInfoEntity.setUid(UserInfoUtils.getInstance().getUid()+"");
                                callInfoEntity.setRoomId(roomId);
                                // Type 2 sends an audio invitation with the audio price; every
                                // other type sends a video invitation with the video price.
                                if (callType == 2) {
                                    callInfoEntity.setCallType("send_audio_chat");
                                    callInfoEntity.setPrice(audioPrice);

                                } else {
                                    callInfoEntity.setCallType("send_video_chat");
                                    callInfoEntity.setPrice(videoPrice);
                                }
                                //发送消息给对方
                                CallMessageSender.sendCallInfo(userId,callInfoEntity, new CallMessageSender.SendCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //跳转到trtc
                                        if (null != callback) {
                                            callback.onFailed();
                                        }
                                        int currentUid = UserInfoUtils.getInstance().getUid();
                                        String userSig = UserInfoUtils.getInstance().getUserSig();
                                        Intent intent = new Intent(context, TRTCMainActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The activity reads these values by key: the room, own
                                        // uid and user signature, sdkAppId fixed at 0, call_type
                                        // 1, the media type, and the callee's id, avatar, nickname
                                        // and price.
                                        bundle.putInt("roomId", roomId);
                                        bundle.putInt("userId", currentUid);
                                        bundle.putInt("sdkAppId", 0);
                                        bundle.putString("userSig", userSig);
                                        bundle.putInt("call_type", 1);
                                        bundle.putInt("call_video_and_audio", callType);
                                        bundle.putString("other_userId", userId);
                                        bundle.putString("other_user_header", faceUrl);
                                        bundle.putString("other_user_nick_name", nickname);
                                        if (callType == 2) {
                                            bundle.putString("call_price", audioPrice);
                                        } else {
                                            bundle.putString("call_price", videoPrice);
                                        }
                                        intent.putExtra("call_param", bundle);
                                       // No FLAG_ACTIVITY_NEW_TASK is set, so context has to be an
                                       // Activity for this start to work.
                                       context.startActivity(intent);
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        if (null != callback) {
                                            callback.onFailed();
                                        }
                                    }
                                });
                            } else {
                                // This covers a code other than 1, or a code of 1 with null data.
                                if (null != callback) {
                                    callback.onFailed();
                                }
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.showError(throwable);
                        if (null != callback) {
                            callback.onFailed();
                        }
                    }
                }
        );
        disposables.add(disposable);
    }

    /**
     *
     * 释放资源
     */
    public void release() {
        // dispose cancels both pending requests so their consumers do not run. Setting the field
        // to null lets the next balance check create a fresh container.
        if (null != disposables) {
            disposables.dispose();
            disposables = null;
        }
        if (null != priceDialog) {
            // The dialog is dismissed and dropped so it is not kept between calls.
            priceDialog.onDestroy();
            priceDialog.dismiss();
            priceDialog = null;
        }
        // With the callback cleared, late sender callbacks find null and skip reporting.
        callback = null;
    }

    /**
     * This has only a failure hook; the success path reports nothing more than opening the call
     * screen.
     */
    public interface CallCallback {
        void onFailed();
    }
}
