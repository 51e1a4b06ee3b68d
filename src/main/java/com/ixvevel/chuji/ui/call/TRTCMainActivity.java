/*
 * Runs one side of a one-to-one paid audio or video call. It reads the call settings from the
 * launching intent, drives a TRTC room through the nested CallRoomListener, and swaps layouts as
 * the call moves from ringing to connected to ended. callType 1 is the calling user and 2 the
 * answering anchor; callMediaType 1 is video and 2 is audio, and nearly every branch keys on these
 * two values. Call signals travel as JSON text over the IM SDK, while server-side billing, ending
 * and evaluation go through the view model. A one-second Timer drives the call clock through the
 * main-thread handler, and on the caller side chargeTask repeats every minute while the peer is in
 * the room.
 */
package com.ixvevel.chuji.ui.call;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.TRTCMainBinding;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.manager.CallMessageSender;
import com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateFragment;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateUserFragment;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.RechargeDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.dialog.RingOffDialog;
import com.ixvevel.chuji.widget.gift.GiftAnimationManager;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.entity.CallInfoEntity;
import com.ixvevel.module_base.entity.SystemMsgEntity;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.DateUtils;
import com.ixvevel.module_base.utils.MD5Utils;
import com.ixvevel.module_base.utils.PlayVoiceUtils;
import com.ixvevel.module_base.utils.SpUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.VibratorUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.ixvevel.module_trtc.config.CallConfig;
import com.ixvevel.module_trtc.widget.PeerViewHolder;
import com.ixvevel.module_video.common.widget.BeautySettingPannel;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.common.utils.StringUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements three listener interfaces so one instance receives QoS config callbacks, beauty-panel
 * changes and incoming IM messages. The IM listener is added in initData and removed in onDestroy.
 */
public class TRTCMainActivity extends BaseActivity<TRTCMainBinding, TRTCMainViewModel> implements CallConfig.CallConfigListener, BeautySettingPannel.BeautyParamsChangeListener, TIMMessageListener {
    private int sdkAppId;
    private int roomId;
    private int userId;
    /**
     * 1 for the calling user and 2 for the anchor receiving the call. It is read once from the
     * intent and then compared in most methods to pick the role's behaviour.
     */
    private int callType;
    /**
     * 1 means video and 2 means audio, as tested in startCall and onUserEnter.
     */
    private int callMediaType;//音视频通话类型
    private TRTCCloud trtcCloud;
    /**
     * Built in initParam from the local numeric userId turned into a string. Its userId also keys
     * the local video view and the self entry of the mix layout.
     */
    private TRTCCloudDef.TRTCParams trtcParams;
    private CallConfig networkQosConfig;

    private CallRoomListener roomListener;
    /**
     * Remote users whose camera stream is currently rendered. The video-availability callbacks
     * fill and empty it, and each enterRoom clears it.
     */
    private HashSet<String> userIdSet = new HashSet<>();
    /**
     * Call duration shown in callTimeText. It grows by one per timer tick and is never reset, so a
     * restarted timer keeps counting from the old value.
     */
    private int elapsedSeconds;

    /**
     * The caller seeds it with its own id, so the size stays 1 until onUserEnter adds the peer.
     * noAnswerTask relies on that count, and onDestroy sets the list to null.
     */
    private List<String> remoteUserIds = new ArrayList<>();
    /**
     * Keeps the latest value of every beauty setting so applyBeautyParams can push them all at
     * once when the call starts.
     */
    private BeautySettingPannel.BeautyParams beautyParams = new BeautySettingPannel.BeautyParams();
    /**
     * Set only by noAnswerTask. It makes the caller's cancel branch send no_answer instead of
     * cancel and submit evaluation code 0.
     */
    private boolean noAnswer = false;
    /**
     * True until the camera is first switched on. The first enable starts the preview; later
     * toggles only mute or unmute sending.
     */
    private boolean firstPreview = true;

    /**
     * Peer identity and price passed in by the intent. otherUserId is also the IM peer that
     * incoming call signals must come from.
     */
    private String otherUserId, otherUserNickName, otherUserHeader, callPrice;
    private ReportDialog callReportDialog;
    private RingOffDialog ringOffDialog;
    private GiftDialog giftDialog;
    private RechargeDialog rechargeDialog;

    /**
     * Created together in startCallTimer and dropped together in stopCallTimer. Both being null is
     * the condition for creating a new timer.
     */
    private Timer timer;
    private TimerTask timerTask;


    /**
     * Reads every call setting from the "call_param" bundle; absent ints come back as 0. The TRTC
     * params carry the local int id as a string, so 1024 becomes "1024", and an empty string in
     * each of the last two fields.
     */
    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            Bundle params = getIntent().getBundleExtra("call_param");
            sdkAppId = params.getInt("sdkAppId", 0);
            roomId = params.getInt("roomId", 0);
            userId = params.getInt("userId", 0);
            String userSig = params.getString("userSig");
            callType = params.getInt("call_type");
            callMediaType = params.getInt("call_video_and_audio");
            otherUserId = params.getString("other_userId");
            otherUserNickName = params.getString("other_user_nick_name");
            otherUserHeader = params.getString("other_user_header");
            callPrice = params.getString("call_price");
            trtcParams = new TRTCCloudDef.TRTCParams(sdkAppId, String.valueOf(userId), userSig, roomId, "", "");
        }
    }

    /**
     * Sets up the screen for the given role and starts the ringtone and vibration according to
     * stored preferences. It then creates the TRTC singleton with a CallRoomListener. The caller
     * enters the room at once and waits; the callee enters only when the answer event fires in
     * initViewObservable.
     */
    @Override//数据初始化
    public void initData() {
        super.initData();
        viewModel.chargeState.set(callType);
        viewModel.callType.set(callMediaType);
        binding.videoLayout.setUserId(trtcParams.userId);
        binding.videoLayout.getViewAt(0).setUserId(trtcParams.userId);
        // From here on, onNewMessages receives every incoming IM message until onDestroy removes
        // this listener.
        TIMManager.getInstance().addMessageListener(this);

        //GIFT
        GiftAnimationManager.getInstance().init(binding.giftShowView, UserInfoUtils.getInstance().getUserDataEntity(), this);

        //铃声
        if ((boolean) SpUtils.getInstance().get("msg_remind", true)) {
            // Ringtone and vibration both default to on when the preference was never stored. They
            // are stopped in onUserEnter, anchorAcceptView, the refuse branch or onDestroy.
            PlayVoiceUtils.getInstance().playCallVoice(1, null);
        }
        //震动
        if ((boolean) SpUtils.getInstance().get("vibrate_remind", true)) {
            VibratorUtils.Vibrate(ApplicationUtils.getTopActivity(), new long[]{1000, 1000, 2000, 50}, true);
        }

        binding.beautyPanel.setBeautyParamsChangeListener(this);
        viewModel.setTargetUserId(otherUserId);

        if (callType == 1) {//2-大V接通，1-用户发起通话
            // The caller's view shows the price and the peer's name and avatar taken straight from
            // the intent, with icon and tips chosen by media type.
            viewModel.warningVisible.set(1);
            binding.callerLayout.setVisibility(View.VISIBLE);
            if (callMediaType == 1) {//1，视频
                binding.tipsText.setText(getResources().getString(R.string.call_video_tips));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_call_video);
                binding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_call_audio);
                binding.priceText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Audio calls have no video, so the video hint is hidden.
                binding.videoHintView.setVisibility(View.GONE);
                binding.tipsText.setText(getResources().getString(R.string.call_audio_tips));
            }
            binding.priceText.setText(getResources().getString(R.string.price_unit, callPrice));
            viewModel.nickname.set(otherUserNickName);
            viewModel.avatarUrl.set(otherUserHeader);
        } else {
            // The callee's intent carries no peer profile, so the caller's details are requested
            // from the server through the view model below.
            viewModel.warningVisible.set(0);
            binding.callerLayout.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);//通话价格
            if (callMediaType == 1) {//1，视频
                binding.tipsText.setText(getResources().getString(R.string.called_video_tips));
            } else {
                binding.tipsText.setText(getResources().getString(R.string.called_audio_tips));
            }
            //查询呼叫方的用户详情
            viewModel.loadUserProfile(otherUserId);
            viewModel.fetchUserDetail(otherUserId);
        }
        // The listener must exist before setListener so that room callbacks reach this activity.
        // It keeps only a weak reference to the activity.
        roomListener = new CallRoomListener(this, roomId);
        trtcCloud = TRTCCloud.sharedInstance(this);//获取TRTCCloud单例
        trtcCloud.setListener(roomListener);//设置回调
        // CallConfig supplies the QoS control mode and preference that configVideoEncoder reads
        // later, so it must be created before startCall runs.
        networkQosConfig = new CallConfig(this, this);//设置视频通话质量参数
        try {
            // startCall, which configures local audio and video, runs only from the permission
            // grant callback. A denial ends the call one second later.
            requestCallPermissions();//音视频权限

            if (callType == 1) {//2-大V接通，1-用户发起通话
                // Seeding the list with the caller's own id makes its size 1 before anyone
                // answers.
                remoteUserIds.add(String.valueOf(userId));
                enterRoom();
                // Passing false unchecks the camera switch and prepares the local view without
                // starting the preview. The camera switch handler starts it later.
                toggleLocalVideo(false);//关闭本地预览
                binding.micSwitch.setChecked(true);//麦克风默认开启
                // After 30 000 ms, noAnswerTask cancels the call unless a remote user has joined
                // by then.
                handler.postDelayed(noAnswerTask, 30000);
            }

        } catch (Exception e) {
            // Any exception during setup is only printed, and the screen stays open.
            e.printStackTrace();
        }

    }

    /**
     * Binds each view-model event to an action. Each handler's effect follows from its body, not
     * from the event's name, so the comment above each handler says what it actually does.
     */
    @Override//订阅ViewModel中的事件
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.closeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Answer action: only the callee reacts. It switches to the in-call layout and
                // then joins the room; the caller ignores this event.
                if (callType == 2) {//主播点接听
                    anchorAcceptView();
                    enterRoom();
                }
            }
        });
        //切换摄像头
        viewModel.muteEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                trtcCloud.switchCamera();
            }
        });
        //摄像头开关控制
        viewModel.hangUpEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // The switch's new checked state decides the action. Unchecked mutes outgoing
                // video. Checked starts the preview the first time and afterwards only unmutes
                // sending.
                if (!binding.cameraSwitch.isChecked()) {
                    setLocalVideoMuted(true);
                    LogUtils.e("调用了muteLocalVideo true");
                    binding.cameraStateText.setText("摄像头：关");
                } else {
                    if (firstPreview) {
                        LogUtils.e("调用了startLocalPreview");
                        toggleLocalVideo(true);
                        firstPreview = false;
                    } else {
                        LogUtils.e("调用了muteLocalVideo false");
                        setLocalVideoMuted(false);
                    }
                    binding.cameraStateText.setText("摄像头：开");//开启摄像头
                }
            }
        });
        //挂断/取消
        viewModel.switchCameraEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Hang-up or cancel. The result depends on the role and the current button text;
                // see onCallButtonClicked.
                onCallButtonClicked();
            }
        });
        //麦克风开关控制
        viewModel.answerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Microphone toggle. setLocalAudioMuted takes "audio on": unchecked passes false,
                // which mutes the microphone, and checked passes true, which unmutes it.
                if (!binding.micSwitch.isChecked()) {
                    setLocalAudioMuted(false);
                } else {
                    setLocalAudioMuted(true);
                }

            }
        });
        //扬声器听筒控制
        viewModel.rejectEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Speaker toggle: checked routes audio to the speaker, unchecked to the earpiece.
                if (!binding.speakerSwitch.isChecked())
                    setAudioRoute(false);
                else setAudioRoute(true);
            }
        });
        viewModel.timeoutEvent.observe(this, new Observer() {
            // Each time this event fires, a separate 60 000 ms hang-up is queued on the handler.
            // Only onDestroy's removeCallbacksAndMessages clears these.
            @Override
            public void onChanged(Object o) {
                //倒计时60秒，后强制结束当前通话
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("CALL_CHAT", "达到预警倒计时结束，退出房间结束通话");
                        hangUpCall();
                    }
                }, 60 * 1000);
            }
        });
        //关注控制
        viewModel.followEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Starts the follow progress animation only when not already followed. The
                // end-of-animation reset is registered in onUserEnter, and only for the caller.
                if (!viewModel.isFollowed.get()) {
                    binding.followProgressBar.setProgress(100);//显示进度条
                }
            }
        });
        //美颜面板显示切换
        viewModel.speakerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Beauty panel toggle: switches it between shown and gone.
                if (binding.beautyPanel.getVisibility() == View.VISIBLE) {
                    binding.beautyPanel.setVisibility(View.GONE);
                } else {
                    binding.beautyPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        //礼物
        viewModel.recordEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Gift dialog: created once and reused. The send listener is set again on every
                // open, which replaces the previous one.
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(TRTCMainActivity.this, getSupportFragmentManager(), otherUserId);
                }
                giftDialog.showForUser(otherUserId);
                giftDialog.setOnGiftSendListener(new GiftDialog.OnGiftSendListener() {
                    @Override
                    public void onSendGift(GiftData.GiftsBean gift, int sendNum) {
                        // Gift type 1 goes to the on-screen gift list under the local nickname;
                        // any other type plays its SVGA file with the gift count.
                        if (gift.getGifttype() != 1) {
                            svgaHelper.showSVGA(gift.getGifturl_text(), gift.getNum());
                        } else {

                            SendGiftBean sendGiftBean = new SendGiftBean();
                            sendGiftBean.setGiftImg(gift.getGifticon_text());
                            sendGiftBean.setGiftName(gift.getName());
                            sendGiftBean.setTheGiftId(gift.getId());
                            sendGiftBean.setTheSendGiftSize(gift.getNum());
                            // The bean records the local userId as sender and a stay value of
                            // 3000.
                            sendGiftBean.setTheUserId(userId);
                            sendGiftBean.setUserName(UserInfoUtils.getInstance().getNickname());
                            sendGiftBean.setTheGiftStay(3000L);
                            binding.giftShowView.addGift(sendGiftBean);
                        }
                    }
                });
            }
        });
        viewModel.diamondsEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Diamond updates are dropped while the gift dialog has never been opened.
                if (giftDialog != null)
                    giftDialog.updateDiamonds(integer);
            }
        });
        viewModel.insufficientBalanceEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Running out of balance ends the call through the same path as the caller's
                // hang-up button.
                hangUpCall();
            }
        });
        viewModel.callEndEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // The view model reports the finished call with a type that selects the evaluation
                // screen.
                openNextPage(type);
            }
        });
        viewModel.callEndFailEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // If ending the call fails on the server, the room is still left, and onExitRoom
                // then finishes the activity.
                exitRoom();
            }
        });
        viewModel.chargeFailEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A failed charge is handled the same way: leave the room so onExitRoom closes the
                // screen.
                exitRoom();
            }
        });
        viewModel.chargeEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Each time this event fires, a new recharge dialog instance is made.
                rechargeDialog = RechargeDialog.newInstance();
                rechargeDialog.showDialog(getSupportFragmentManager(), "recharge");
            }
        });
    }

    /**
     * Asks for all four permissions in one request. Granting runs startCall for local media setup.
     * Denial waits 1000 ms and then runs the button action, which cancels, refuses or opens the
     * hang-up dialog depending on role and button text.
     */
    private void requestCallPermissions() {
        PermissionManager.getInstance().
                requestPermission(new PermissionRequestListener() {
                    @Override
                    public void onGranted() {
                        startCall();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onCallButtonClicked();//延迟1S执行结束通话
                            }
                        }, 1000);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void openNextPage(int type) {
        // Type 1 opens EvaluateUserFragment with only the room id. Any other type opens
        // AnchorEvaluateFragment with the peer's avatar, nickname, VIP flag, level and user type
        // from the view model. onUserExit passes callType here, so the caller gets the first
        // screen and the callee the second.
        if (type == 1) {//至评价页面
            Bundle args = new Bundle();
            args.putInt("chat_id", roomId);
            startContainerActivity(EvaluateUserFragment.class.getCanonicalName(), args);
        } else {//至会话评价页面
            Bundle args = new Bundle();
            args.putString("chat_header", viewModel.avatarUrl.get());
            args.putString("chat_nick_name", viewModel.nickname.get());
            args.putInt("chat_vip_flag", viewModel.vipFlag.get());
            args.putString("chat_level", viewModel.levelText.get());
            args.putInt("chat_user_type", viewModel.userType.get());
            args.putString("chat_uid", otherUserId);
            args.putInt("chat_id", roomId);
            startContainerActivity(AnchorEvaluateFragment.class.getCanonicalName(), args);
        }
        // This screen closes right after the next one starts, without the one-second delay that
        // doFinish uses.
        finish();
    }

    /**
     * Single entry point for hang-up style actions. The button, the back key, permission denial
     * and noAnswerTask all come here. It compares callButtonText with string resources to know the
     * call phase: refuse and ring_off_report for the callee, call_cancel and ring_off for the
     * caller. Text matching none of them does nothing.
     */
    private void onCallButtonClicked() {

        String content = binding.callButtonText.getText().toString();
        if (callType == 2) {//主播点开通话界面后
            if (getResources().getString(R.string.refuse).equals(content)) {
                // Callee still ringing: stop the ring, play the end tone, tell the caller over IM
                // that the call was refused, submit code 1, then close and leave the room.
                PlayVoiceUtils.getInstance().stopPlayRecord();
                VibratorUtils.StopVibrate(this);
                if ((boolean) SpUtils.getInstance().get("msg_remind", true)) {
                    PlayVoiceUtils.getInstance().playCallVoice(3, null);
                }
                if ((boolean) SpUtils.getInstance().get("vibrate_remind", true)) {
                    VibratorUtils.Vibrate(ApplicationUtils.getTopActivity(), 200);
                }
                CallInfoEntity callInfo1 = new CallInfoEntity();
                callInfo1.setType("refuse");
                if (callMediaType == 1) callInfo1.setCallType("send_video_chat");
                else callInfo1.setCallType("send_audio_chat");
                //拒绝用户的通话请求
                CallMessageSender.sendCallInfo(otherUserId, callInfo1);
                viewModel.submitEvaluation(roomId, 1);
                // doFinish waits one second before finish, so the exitRoom call below still runs
                // on a live activity.
                doFinish();
                exitRoom();//退出TRTC房间
            } else if (getResources().getString(R.string.ring_off_report).equals(content)) {//挂断/举报
                // Callee in a connected call: a tip toast is shown for 5000, then the dialog
                // offers a report (type 1) or a plain hang-up (any other type).
                ToastUtils.show(R.string.ring_off_tips, 5000);
                //打开挂断对话框
                ringOffDialog = RingOffDialog.newInstance();
                ringOffDialog.show(getSupportFragmentManager(), "ring_off");
                ringOffDialog.setListener(new RingOffDialog.OnRingOffSelectListener() {
                    @Override
                    public void onSelect(int type) {
                        if (type == 1) {//举报
                            showCallReportDialog();
                        } else {
                            // 0 marks an end without a report; showCallReportDialog passes 1 once
                            // a report is sent.
                            hangUpAfterAccept(0);
                        }
                        ringOffDialog.dismiss();
                    }
                });
            }
        } else {
            if (getResources().getString(R.string.call_cancel).equals(content)) {
                LogUtils.e("CALL_CHAT", "用户在接通之前取消了");
                // Caller before connection: leaves the room directly, so the end tone and
                // vibration in exitRoom are not played.
                if (trtcCloud != null) {
                    trtcCloud.exitRoom();
                }

                CallInfoEntity callInfo = new CallInfoEntity();
                // noAnswer is true only when noAnswerTask triggered this path, so the peer learns
                // whether the caller gave up or timed out.
                if (noAnswer) {
                    callInfo.setType("no_answer");
                } else
                    callInfo.setType("cancel");
                if (callMediaType == 1) callInfo.setCallType("send_video_chat");
                else callInfo.setCallType("send_audio_chat");
                //通话请求取消或无人接听
                CallMessageSender.sendCallInfo(otherUserId, callInfo);
                // Evaluation code 0 means a timeout and 1 means a cancel.
                viewModel.submitEvaluation(roomId, noAnswer ? 0 : 1);
                doFinish();
            } else if (getResources().getString(R.string.ring_off).equals(content)) {
                // Caller in a connected call.
                hangUpCall();
            }
        }
    }

    private void showCallReportDialog() {
        // The report targets the peer with two zero extra arguments. The call ends only through
        // onReported, which passes report flag 1.
        callReportDialog = ReportDialog.newInstance(otherUserId, 0, 0);
        callReportDialog.show(getSupportFragmentManager(), "call_report");
        callReportDialog.setListener(new ReportDialog.OnReportListener() {
            @Override
            public void onReported() {
                hangUpAfterAccept(1);
            }
        });
    }

    private void hangUpAfterAccept(int hangUp) {//主播接通后挂断通话
        // Callee hang-up. endCall gets side 2 and a report flag of 0 or 1. The timer stops and the
        // room is left; the screen closes later through onExitRoom or callEndEvent.
        LogUtils.e("CALL_CHAT", "主播接通后挂断");
        viewModel.endCall(roomId, 2, hangUp);
        stopCallTimer();
        exitRoom();

    }

    private void hangUpCall() {
        // Caller hang-up, reached from the button, the balance event, the 60 s warning countdown
        // and system end notices. endCall gets side 1 and report flag 0.
        LogUtils.e("CALL_CHAT", "用户接通后挂断");
        viewModel.endCall(roomId, 1, 0);
        stopCallTimer();
        exitRoom();
    }

    private void enterRoom() {
        // Clearing userIdSet first means each entry starts with no remote video recorded. The
        // entry result arrives in onEnterRoom or onError.
        userIdSet.clear();
        trtcCloud.enterRoom(trtcParams, 0);
    }

    private void exitRoom() {
        // Plays the end tone and a 200 vibration when those preferences allow, then leaves the
        // TRTC room and stops any CDN publish. The null check matters because onDestroy sets
        // trtcCloud to null.
        if ((boolean) SpUtils.getInstance().get("msg_remind", true)) {
            PlayVoiceUtils.getInstance().playCallVoice(3, null);
        }
        if ((boolean) SpUtils.getInstance().get("vibrate_remind", true)) {
            VibratorUtils.Vibrate(ApplicationUtils.getTopActivity(), 200);
        }
        if (trtcCloud != null) {
            trtcCloud.exitRoom();//退出房间
            trtcCloud.stopPublishCDNStream();
        }
    }

    public void anchorAcceptView() {
        // Switches the callee from ringing to in-call: hides the caller info, price and answer
        // buttons and shows the hang-up and control bars. It sets the button text to
        // ring_off_report so the next onCallButtonClicked takes the connected branch.
        binding.peerInfoLayout.setVisibility(View.GONE);
        binding.tipsText.setVisibility(View.GONE);
        binding.priceText.setVisibility(View.GONE);
        binding.videoHintView.setVisibility(View.GONE);
        binding.answerLayout.setVisibility(View.GONE);
        binding.hangUpLayout.setVisibility(View.VISIBLE);
        binding.callControlLayout.setVisibility(View.VISIBLE);
        binding.callButtonText.setText(getResources().getString(R.string.ring_off_report));
        binding.waitingHintLayout.setVisibility(View.GONE);
        binding.callingIcon.setVisibility(View.GONE);
        PlayVoiceUtils.getInstance().stopPlayRecord();
        VibratorUtils.StopVibrate(this);
    }

    private void startCall() {
        // Runs once permissions are granted. Encoder and QoS settings come first, then the local
        // view is prepared without starting the camera. Stored beauty values are applied and the
        // microphone starts; audio calls default to the earpiece and video calls to the speaker.
        configVideoEncoder();
        showLocalView(false);//暂不开启本地预览
        applyBeautyParams();
        trtcCloud.startLocalAudio();
        setLocalFillMode(true);//充满全屏：画面等比缩放填充整个View，可能有部分画面被裁减（画面不拉伸不留黑边）
        setLocalRotation(true);//本地画面不旋转
        if (callMediaType == 2) {// 2-语音，1-视频
            setAudioRoute(false);//默认听筒模式
        } else {
            setAudioRoute(true);//默认扬声器模式
        }
        setGSensorEnabled(false);//指定是否让 SDK 内部做 Gsensor 自适应
        enableVolumeEvaluation(false);//关闭音量大小回调
        setEncoderMirror(false);//设置视频编码器输出的图像是否开启镜像模式
        setLocalMirror(0);//设置本地画面预览的镜像模式

    }

    private void applyBeautyParams() {
        // Pushes every stored beauty value to the SDK. The filter level is stored on a tenfold
        // scale, so a level of 5 becomes concentration 0.5. Motion effect sound is muted.
        trtcCloud.setBeautyStyle(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whitenessLevel, beautyParams.ruddinessLevel);//美颜风格、美颜、美白、红润
        trtcCloud.setFaceSlimLevel(beautyParams.faceSlimLevel);//瘦脸
        trtcCloud.setEyeScaleLevel(beautyParams.eyeScaleLevel);//大眼
        trtcCloud.setFilterConcentration(beautyParams.filterLevel / 10.0F);//滤镜浓度
        trtcCloud.setFilter(beautyParams.filterBitmap);//滤镜
        trtcCloud.selectMotionTmpl(beautyParams.motionTmplPath);//动效
        trtcCloud.setMotionMute(true);
        trtcCloud.setFaceShortLevel(beautyParams.faceShortLevel);//短脸
        trtcCloud.setFaceVLevel(beautyParams.faceVLevel);//V脸
        trtcCloud.setChinLevel(beautyParams.chinLevel);//下巴
        trtcCloud.setNoseSlimLevel(beautyParams.noseSlimLevel);//瘦鼻
    }

    @Override//美颜面板
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        // key picks the single setting that changed; only that field is copied from params. Keys
        // not listed, such as 8 and 9, are ignored. When trtcCloud is null, the value is still
        // kept in beautyParams.
        switch (key) {
            case 1:
                // setBeautyStyle takes style, smoothness, whiteness and ruddiness together, so
                // cases 1, 2 and 10 resend all four from the stored copy.
                beautyParams.beautyLevel = params.beautyLevel;//美颜
                beautyParams.beautyStyle = params.beautyStyle;//美颜风格
                if (trtcCloud != null) {
                    trtcCloud.setBeautyStyle(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whitenessLevel, beautyParams.ruddinessLevel);
                }
                break;
            case 2:
                beautyParams.whitenessLevel = params.whitenessLevel;//美白
                if (trtcCloud != null) {
                    trtcCloud.setBeautyStyle(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whitenessLevel, beautyParams.ruddinessLevel);
                }
                break;
            case 3:
                beautyParams.faceSlimLevel = params.faceSlimLevel;//瘦脸
                if (trtcCloud != null) {
                    trtcCloud.setFaceSlimLevel(params.faceSlimLevel);
                }
                break;
            case 4:
                beautyParams.eyeScaleLevel = params.eyeScaleLevel;//大眼
                if (trtcCloud != null) {
                    trtcCloud.setEyeScaleLevel(params.eyeScaleLevel);
                }
                break;
            case 5:
                beautyParams.filterBitmap = params.filterBitmap;//滤镜
                if (trtcCloud != null) {
                    // Here the concentration is the panel's saved level for the chosen filter
                    // index divided by 10, and the stored filterLevel is left unchanged.
                    trtcCloud.setFilterConcentration(binding.beautyPanel.getFilterLevel(params.filterIndex) / 10.0F);
                    trtcCloud.setFilter(params.filterBitmap);
                }
                break;
            case 6:
                beautyParams.filterLevel = params.filterLevel;//滤镜等级
                if (trtcCloud != null) {
                    trtcCloud.setFilterConcentration(beautyParams.filterLevel / 10.0F);
                }
                break;
            case 7:
                beautyParams.motionTmplPath = params.motionTmplPath;//动效
                if (trtcCloud != null) {
                    trtcCloud.selectMotionTmpl(params.motionTmplPath);
                    trtcCloud.setMotionMute(true);
                }
                break;
            case 10:
                beautyParams.ruddinessLevel = params.ruddinessLevel;//红润
                if (trtcCloud != null) {
                    trtcCloud.setBeautyStyle(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whitenessLevel, beautyParams.ruddinessLevel);
                }
                break;
            case 11:
                beautyParams.noseSlimLevel = params.noseSlimLevel;//瘦鼻
                if (trtcCloud != null) {
                    trtcCloud.setNoseSlimLevel(params.noseSlimLevel);
                }
                break;
            case 12:
                beautyParams.chinLevel = params.chinLevel;//下巴
                if (trtcCloud != null) {
                    trtcCloud.setChinLevel(params.chinLevel);
                }
                break;
            case 13:
                beautyParams.faceVLevel = params.faceVLevel;//V脸
                if (trtcCloud != null) {
                    trtcCloud.setFaceVLevel(params.faceVLevel);
                }
                break;
            case 14:
                beautyParams.faceShortLevel = params.faceShortLevel;//短脸
                if (trtcCloud != null) {
                    trtcCloud.setFaceShortLevel(params.faceShortLevel);
                }
                break;
        }
    }


    private void configVideoEncoder() {
        // Fixed encoder settings: 15 fps, bitrate 550 and resolution mode 1. The QoS mode and
        // preference come from networkQosConfig.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108; //分辨率
        encParam.videoFps = 15;// 视频帧率
        encParam.videoBitrate = 550; // 视频码率
        encParam.videoResolutionMode = 1;//竖屏
        trtcCloud.setVideoEncoderParam(encParam);//设置 SDK 要使用的视频编码器的相关参数
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = networkQosConfig.getControlMode();//质量控制模式
        qosParam.preference = networkQosConfig.getPreference();//弱网下的优选策略
        trtcCloud.setNetworkQosParam(qosParam);//网络质量控制
    }

    private void showLocalView(boolean isLocalVideo) {
        // Gets the view keyed by the local user id and makes it visible. The front-camera preview
        // starts only when the argument is true.
        TXCloudVideoView local = binding.videoLayout.obtainVideoView(trtcParams.userId);
        local.setUserId(trtcParams.userId);
        local.setVisibility(View.VISIBLE);
        if (isLocalVideo) //是否开启本地预览
            trtcCloud.startLocalPreview(true, local);//开启本地视频的预览画面 第一个参数：是否前置摄像头；第二个参数：承载视频画面的 view 控件。
    }

    private void showLocalVideoView(boolean isLocalVideo) {
        // The argument here is the mute flag: true stops sending local video while the view stays
        // visible.
        TXCloudVideoView local = binding.videoLayout.obtainVideoView(trtcParams.userId);
        local.setUserId(trtcParams.userId);
        local.setVisibility(View.VISIBLE);
        trtcCloud.muteLocalVideo(isLocalVideo);//屏蔽/恢复本地视频的发送
    }


    private void setLocalFillMode(boolean isFill) {
        if (isFill) {
            trtcCloud.setLocalViewFillMode(0);//充满全屏：画面等比缩放填充整个View，可能有部分画面被裁减（画面不拉伸不留黑边）
        } else {
            trtcCloud.setLocalViewFillMode(1);//适应：画面等比缩放适应整个View，可能有黑边（画面不拉伸不裁剪但可能留黑边）
        }
    }

    /**
     * 设置本地画面的旋转角度
     */
    private void setLocalRotation(boolean isPortrait) {
        if (isPortrait) {
            trtcCloud.setLocalViewRotation(0);//不旋转
        } else {
            trtcCloud.setLocalViewRotation(1);
        }
    }


    /**
     * 切换扬声器听筒
     */
    private void setAudioRoute(boolean isSpeaker) {
        if (isSpeaker) {
            trtcCloud.setAudioRoute(0);//设置模式为扬声器模式
        } else {
            trtcCloud.setAudioRoute(1);//设置模式为听筒模式
        }
    }


    private void setEncoderMirror(boolean isMirror) {
        trtcCloud.setVideoEncoderMirror(isMirror);
    }


    private void setLocalMirror(int mirrorType) {
        trtcCloud.setLocalViewMirror(mirrorType);
    }

    /**
     * @param isEnable 是否开启重力感应自适应
     */
    private void setGSensorEnabled(boolean isEnable) {
        if (isEnable) {
            // Enabled maps to mode 2 and disabled to mode 0; startCall passes false.
            trtcCloud.setGSensorMode(2);
        } else {
            trtcCloud.setGSensorMode(0);
        }
    }


    /**
     * 启动/停止说话音量大小的回调
     *
     * @param isEnable 开启/停止
     */
    private void enableVolumeEvaluation(boolean isEnable) {
        if (isEnable) {
            // An interval of 200 turns volume callbacks on. An interval of 0 turns them off and
            // also hides the layout's volume bars.
            trtcCloud.enableAudioVolumeEvaluation(200);//设置音量大小提示的间隔
        } else {
            trtcCloud.enableAudioVolumeEvaluation(0);//将 SDK 的音量大小提示关闭
            binding.videoLayout.hideVolumeBars();
        }
    }

    private void toggleLocalVideo(boolean isLocalVideo) {
        // Keeps the camera switch, the preview and the layout's video-status marker in step. With
        // false the preview is not started, but an existing preview is not stopped either.
        binding.cameraSwitch.setChecked(isLocalVideo);
        showLocalView(isLocalVideo);
        binding.videoLayout.updateVideoStatus(trtcParams.userId, isLocalVideo);
    }

    private void setLocalVideoMuted(boolean isLocalVideo) {
        // The argument is the mute flag, so the switch and the layout status take its negation:
        // muting with true unchecks the switch and marks video off.
        binding.cameraSwitch.setChecked(!isLocalVideo);
        showLocalVideoView(isLocalVideo);
        binding.videoLayout.updateVideoStatus(trtcParams.userId, !isLocalVideo);
    }

    private void setLocalAudioMuted(boolean isLocalVideo) {
        // The argument means audio on: true unmutes and false mutes.
        boolean muteLocalAudio = !isLocalVideo;
        trtcCloud.muteLocalAudio(muteLocalAudio);//屏蔽/恢复本地音频数据的发送
    }

    /**
     * 将房间内的声音和画面混合后在 CDN 中播出
     */
    private void startMixTranscoding() {
        // Sends the base layout with no user forced to audio-only. It is called after entering the
        // room and after a peer leaves.
        updateMixTranscodingConfig(null, false);
    }

    /**
     * 更新合流转码配置
     * @param streamId    需要设置纯音频的用户 userId，为空时不修改任何用户
     * @param pureAudio   该用户是否只混音频
     */

    private void updateMixTranscodingConfig(String streamId, boolean pureAudio) {
        try {
            // Builds a 720x1280 mix. The local user fills the canvas at layer 0, and the peer sits
            // on top at layer 1 in a 180x320 window at (535, 5). That leaves a 5-pixel right
            // margin, since 535 + 180 = 715. Any exception is printed and the config is not sent.
            TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
            config.appId = 0; //直播合流 AppID
            config.bizId = 0; // 直播合流 BizID
            config.videoWidth = 720; // 混合画面宽度
            config.videoHeight = 1280; // 混合画面高度
            config.videoGOP = 3; // 关键帧间隔，单位秒
            config.videoFramerate = 15; // 混合视频帧率
            config.videoBitrate = 200; // 混合视频码率，200
            config.audioSampleRate = 48000; // 混合音频采样率
            config.audioBitrate = 64; // 混合音频码率
            config.audioChannels = 2; // 混合音频声道数

            TRTCCloudDef.TRTCMixUser selfUser = new TRTCCloudDef.TRTCMixUser();
            selfUser.userId = trtcParams.userId;
            selfUser.zOrder = 0; // 第0号位置
            selfUser.x = 0;
            selfUser.y = 0;
            selfUser.width = 720; // 第0号位置的画面的宽度
            selfUser.height = 1280; // 第0号位置的画面的高度
            // pureAudio is set only on the entry whose id equals streamId. With a null or empty
            // streamId, both entries keep the default.
            if (!TextUtils.isEmpty(streamId) && streamId.equals(trtcParams.userId)) {
                selfUser.pureAudio = pureAudio;
            }

            TRTCCloudDef.TRTCMixUser otherUser = new TRTCCloudDef.TRTCMixUser();
            otherUser.userId = otherUserId;
            otherUser.zOrder = 1;
            otherUser.x = 535;
            otherUser.y = 5;
            otherUser.width = 180;
            otherUser.height = 320;
            if (!TextUtils.isEmpty(streamId) && streamId.equals(otherUserId)) {
                otherUser.pureAudio = pureAudio;
            }

            config.mixUsers = new ArrayList<TRTCCloudDef.TRTCMixUser>();
            config.mixUsers.add(selfUser);
            config.mixUsers.add(otherUser);
            // trtcCloud is null after onDestroy, so late callbacks skip sending.
            if (trtcCloud != null) {
                trtcCloud.setMixTranscodingConfig(config);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        LogUtils.e("IM_BUG_TEST", "TRTCACTIVITY");
        for (TIMMessage timMessage : msgs) {
            TIMConversation conversation = timMessage.getConversation();
            if (conversation.getType() == TIMConversationType.C2C) {
                TIMElem elem = timMessage.getElement(0);
                //获取这条新消息的第一个元素进行解析
                TIMElemType elemType = elem.getType();
                if (elemType == TIMElemType.Text) {
                    if (elem instanceof TIMTextElem) {
                        TIMTextElem timTextElem = (TIMTextElem) elem;
                        String msg = timTextElem.getText();
                        CallInfoEntity callInfoEntity = null;
                        try {
                            // Text that is not valid JSON leaves callInfoEntity null, and the
                            // message is ignored.
                            callInfoEntity = JSONObject.parseObject(msg, CallInfoEntity.class);
                        } catch (Exception e) {

                        }
                        LogUtils.e("CALL_CHAT", msg);
                        // Signals from anyone other than the current peer are ignored.
                        if (callInfoEntity != null && TextUtils.equals(conversation.getPeer(), otherUserId)) {
                            if (callType == 1) {
                                // Caller side: only a refusal matters. It leaves the room
                                // directly, with no end tone, and closes the screen after a
                                // second.
                                if ("refuse".equals(callInfoEntity.getType())) {//主播拒绝当前的通话
                                    LogUtils.e("CALL_CHAT", "大V拒绝邀请");
                                    ToastUtils.showLong("大V拒绝邀请");
                                    doFinish();
                                    if (trtcCloud != null) {
                                        trtcCloud.exitRoom();
                                        trtcCloud.stopPublishCDNStream();
                                    }
                                }
                            } else if (callType == 2) {
                                // Callee side: cancel and no_answer from the caller both close the
                                // screen, each with its own toast.
                                if ("cancel".equals(callInfoEntity.getType())) {
                                    ToastUtils.showLong("对方已挂断，聊天结束");
                                    doFinish();
                                    if (trtcCloud != null) {
                                        trtcCloud.exitRoom();
                                        trtcCloud.stopPublishCDNStream();
                                    }
                                } else if ("no_answer".equals(callInfoEntity.getType())) {
                                    ToastUtils.showLong("呼叫超时，对方挂断");
                                    doFinish();
                                    if (trtcCloud != null) {
                                        trtcCloud.exitRoom();
                                        trtcCloud.stopPublishCDNStream();
                                    }
                                }
                                //获取接收到的礼物信息
                                try {
                                    // Gift text is read even after a cancel. Spaces are removed,
                                    // the text is split on commas, and the first part is split at
                                    // its first "x". So "Rose x 3" becomes "Rosex3", giving name
                                    // "Rose" and count "3". Missing gift text, a part without "x"
                                    // or a non-numeric count throws, and the gift is skipped.
                                    List<String> giftString = Arrays.asList(callInfoEntity.getGiftText().replace(" ", "").split(","));
                                    String subStr1 = giftString.get(0).substring(0, giftString.get(0).indexOf("x"));
                                    String subStr2 = giftString.get(0).substring(subStr1.length() + 1);
                                    // Gift type "1" is shown in the gift list; other types play
                                    // the SVGA file with the parsed count.
                                    if (callInfoEntity.getGiftType().equals("1")) {
                                        UserInfoEntity entity = new UserInfoEntity();
                                        entity.setAvatar(viewModel.avatarUrl.get());
                                        entity.setNickname(viewModel.nickname.get());
                                        //GIFT
                                        GiftAnimationManager.getInstance().init(binding.giftShowView, entity, this);

                                        SendGiftBean sendGiftBean = new SendGiftBean();
                                        sendGiftBean.setGiftImg(callInfoEntity.getGiftUrl());
                                        sendGiftBean.setGiftName(subStr1);
                                        sendGiftBean.setTheGiftId(Integer.parseInt(callInfoEntity.getGiftId()));
                                        sendGiftBean.setTheSendGiftSize(Integer.parseInt(subStr2));
                                        sendGiftBean.setTheUserId(userId);
                                        sendGiftBean.setUserName(viewModel.nickname.get());
                                        sendGiftBean.setTheGiftStay(3000L);
                                        binding.giftShowView.addGift(sendGiftBean);
                                    } else {//svga动画
                                        svgaHelper.showSVGA(callInfoEntity.getGiftSvgaUrl(), Integer.parseInt(subStr2));
                                    }


                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                } else if (elemType == TIMElemType.Custom) {
                    // Custom elements are parsed from their ext bytes as a system notice, and no
                    // check is made on the sender.
                    final TIMCustomElem elem12 = (TIMCustomElem) elem;
                    LogUtils.e("Custom", new String(elem12.getData()) + "\n ext " + new String(elem12.getExt()) + "\n desc " + elem12.getDesc());
                    SystemMsgEntity systemMsgEntity = StringUtil.JsonToObject(new String(elem12.getExt()), SystemMsgEntity.class);
                    if (systemMsgEntity != null) {
                        int type = systemMsgEntity.getType();
                        switch (type) {
                            case 1://系统通知结束通话
                                // Each side ends through its own hang-up path, so the server
                                // receives the matching side code.
                                if (callType == 2) {
                                    hangUpAfterAccept(0);
                                } else {
                                    hangUpCall();
                                }
                                ToastUtils.showLong(systemMsgEntity.getContent());
                                break;
                            case 0:
                                // Type 0 is only shown as a toast; other types do nothing.
                                ToastUtils.showLong(systemMsgEntity.getContent());
                                break;
                        }
                    }
                }
            }
        }

        return false;

    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop IM delivery and destroy the TRTC singleton. The field is nulled so
        // later null checks skip SDK calls. Then the charge loop and the call clock stop, and
        // queued handler work is dropped before audio, vibration and gift resources are released.
        TIMManager.getInstance().removeMessageListener(this);
        TRTCCloud.destroySharedInstance();
        CallManager.getInstance().release();
        trtcCloud = null;
        roomListener.cancelChargeTask();
        stopCallTimer();
        // All pending callbacks and messages are removed here. remoteUserIds is then set to null,
        // which noAnswerTask checks for.
        handler.removeCallbacksAndMessages(null);
        remoteUserIds.clear();
        remoteUserIds = null;
        PlayVoiceUtils.getInstance().stopPlayRecord();
        VibratorUtils.StopVibrate(this);
        GiftAnimationManager.getInstance().release();
        if (binding != null && binding.giftShowView != null)
            binding.giftShowView.release();
        if (ringOffDialog != null) {
            ringOffDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it runs the same role- and text-dependent
        // action as the hang-up button.
        onCallButtonClicked();
    }


    @Override
    public void onComplete() {

    }

    /**
     * Receives TRTC room events for the activity. It keeps only a WeakReference, so the listener
     * held by the SDK does not keep a finished activity in memory. Callbacks that check the
     * reference do nothing once the activity is gone.
     */
    static class CallRoomListener extends TRTCCloudListener implements TRTCCloudListener.TRTCVideoRenderListener {
        /**
         * 0 for the caller and 1 for the callee. It is passed to setRemoteVideoStreamType and
         * appended to a remote id to key video views, so user "88" on the caller side uses key
         * "880". The sub stream uses suffix "2".
         */
        int streamType;
        private int roomId;
        private WeakReference<TRTCMainActivity> activityRef;
        private HashMap<String, PeerViewHolder> remoteRenderers;
        /**
         * Bound to the looper of the constructing thread, the main thread here, and used only to
         * schedule chargeTask.
         */
        private Handler postHandler = new Handler();

        public CallRoomListener(TRTCMainActivity activity, int roomId) {
            this.activityRef = new WeakReference<>(activity);
            remoteRenderers = new HashMap<>(10);
            this.roomId = roomId;
            // 主叫方拉取远端大画面，被叫方拉取小画面
            if (activity.callType == 1) {//2-大V接通，1-用户发起通话
                streamType = 0;
            } else {
                streamType = 1;
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // Entering the room refreshes the layout and sends the base mix layout; the result
            // value is not checked.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.binding.videoLayout.onRoomEntered();

                activity.startMixTranscoding();//发起云端的混流转码
            }
        }

        @Override
        public void onExitRoom(int errCode) {
            // Every room exit, whether from a hang-up, a refusal or an error, ends in doFinish,
            // which closes the screen after a second.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.doFinish();
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtils.e("sdk callback onError");
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                if (errCode == -3301) {//进房失败
                    activity.exitRoom();
                }
            }
        }

        @Override//当警告发生之后的回调
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            LogUtils.e("warningCode : " + warningCode + " warningMsg : " + warningMsg);
        }

        //远端用户进入房间
        @Override
        public void onUserEnter(String userId) {
            // A remote user joining marks the call as connected. This callback stops the ring and
            // records the peer, which stops noAnswerTask from cancelling. It then builds the
            // remote view and role layout, starts the clock and, for the caller, billing, and
            // reports the call.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.viewModel.warningVisible.set(0);
                //接听成功后停止本地铃声和震动
                PlayVoiceUtils.getInstance().stopPlayRecord();
                VibratorUtils.StopVibrate(activity);

                activity.remoteUserIds.add(userId);

                TRTCMainBinding binding = activity.binding;
                // Only the caller labels the remote view with the peer id.
                String name = activity.callType == 1 ? activity.otherUserId : "";
                // The key is the remote id plus streamType, the same key onUserVideoAvailable
                // later draws into.
                TXCloudVideoView remoteVideoView = binding.videoLayout.allocVideoView(userId + streamType, name);
                if (remoteVideoView != null) {
                    remoteVideoView.setVisibility(View.VISIBLE);
                    //log视图部署位置
                    activity.trtcCloud.setDebugViewMargin(userId, new TRTCCloud.TRTCViewMargin(0, 0, 0.1f, 0));
                }

                // Caller only: runs the follow progress animation once with isFollowed true, then
                // resets both when the animation ends.
                if (activity.callType == 1) {
                    binding.followProgressBar.setProgress(100);//显示进度条
                    activity.viewModel.isFollowed.set(true);
                    binding.followProgressBar.setOnAnimationEndListener(() -> {
                        activity.viewModel.isFollowed.set(false);
                        binding.followProgressBar.reset();
                    });
                }

                if (activity.callMediaType == 1) {//视频通话
                    if (activity.callType == 2) {//2-主播接通，1-用户发起通话
                        // The callee's own camera preview starts only now, after the caller has
                        // joined. The caller's camera stays off until the user switches it on.
                        activity.showLocalView(true);//显示主播本人的图像
                        binding.peerAvatarLayout.setVisibility(View.GONE);
                        binding.inCallLayout.setVisibility(View.GONE);
                        binding.callingIcon.setVisibility(View.GONE);
                        binding.peerInfoLayout.setVisibility(View.GONE);
                        binding.videoHintView.setVisibility(View.GONE);
                        binding.tipsText.setVisibility(View.GONE);
                        binding.priceText.setVisibility(View.GONE);
                        binding.callerToolLeft.setVisibility(View.GONE);
                        binding.callerToolRight.setVisibility(View.GONE);
                    } else {
                        binding.peerAvatarLayout.setVisibility(View.VISIBLE);
                        binding.inCallLayout.setVisibility(View.VISIBLE);
                        binding.videoHintView.setVisibility(View.GONE);
                        binding.callingIcon.setVisibility(View.GONE);
                        binding.peerInfoLayout.setVisibility(View.GONE);
                        binding.tipsText.setVisibility(View.GONE);
                        binding.priceText.setVisibility(View.GONE);
                        binding.callerToolLeft.setVisibility(View.VISIBLE);
                        binding.callerToolRight.setVisibility(View.VISIBLE);
                    }
                } else if (activity.callMediaType == 2) {//语音通话
                    binding.inCallLayout.setVisibility(View.VISIBLE);
                    binding.audioCallLayout.setVisibility(View.VISIBLE);
                    if (activity.callType == 1) {//2-大V接通，1-用户发起通话
                        binding.tipsText.setText(activity.getResources().getString(R.string.called_audio_tips_ing));
                        binding.priceText.setVisibility(View.VISIBLE);
                        binding.callerToolLeft.setVisibility(View.VISIBLE);
                        binding.callerToolRight.setVisibility(View.VISIBLE);
                    } else {
                        binding.callControlLayout.setVisibility(View.GONE);
                        binding.hangUpLayout.setVisibility(View.GONE);
                        binding.peerInfoLayout.setVisibility(View.VISIBLE);
                        binding.tipsText.setVisibility(View.VISIBLE);
                        binding.priceText.setVisibility(View.GONE);
                        binding.waitingHintLayout.setVisibility(View.GONE);
                        binding.tipsText.setText(activity.getResources().getString(R.string.called_audio_tips_ing));
                        binding.callerToolLeft.setVisibility(View.GONE);
                        binding.callerToolRight.setVisibility(View.GONE);
                    }
                    activity.setAudioRoute(false);//音频设置为听筒方式
                }

                if (activity.callType == 1) {//2-大V接通，1-用户发起通话
                    binding.callButtonText.setText(activity.getResources().getString(R.string.ring_off));//设置提示文字
                    LogUtils.e("CALL_CHAT", "首次产生通话记录并开始第一次扣费");
                    // The caller asks the server for a balance check right away. chargeTask then
                    // runs 60 000 ms later and every 60 000 ms after that.
                    activity.viewModel.checkBalanceWarning(roomId);
                    activity.startCallTimer();//开启计时器
                    postHandler.postDelayed(chargeTask, 60 * 1000);
                } else {
                    LogUtils.e("CALL_CHAT", "用户加入房间");
                    activity.startCallTimer();//开启计时器
                    // The callee's button now reads hang-up/report, which selects the connected
                    // branch of onCallButtonClicked.
                    binding.callButtonText.setText(activity.getResources().getString(R.string.ring_off_report));
                }

                // The report id is "0_" plus the MD5 text of roomId_userId_main; for room 42 and
                // local user 7, the hashed string is "42_7_main".
                String reportId = "0_" + MD5Utils.encryptMD5ToString(roomId + "_" + activity.userId + "_main");
                activity.viewModel.reportCall(roomId, reportId);
            }
        }

        //远端用户离开房间
        @Override
        public void onUserExit(String userId, int reason) {

            // Any remote user leaving ends the call for this side. Its views are recycled, the mix
            // is reset, billing stops, the room is left and the evaluation page opens. Exceptions
            // are printed and swallowed.
            try {
                TRTCMainActivity activity = activityRef.get();
                if (activity != null) {
                    //清理对应的控件，停止视频流
                    activity.trtcCloud.stopRemoteView(userId);
                    activity.trtcCloud.stopRemoteSubStreamView(userId);
                    // Both the main key and the sub-stream key ending in "2" are recycled, so no
                    // stale view remains for that user.
                    activity.binding.videoLayout.recycleVideoView(userId + streamType);
                    activity.binding.videoLayout.recycleVideoView(userId + "2");
                    activity.userIdSet.remove(userId);
                    activity.startMixTranscoding();//更新混流配置
                    PeerViewHolder holder = remoteRenderers.get(userId);
                    if (holder != null) {
                        holder.release();
                        remoteRenderers.remove(userId);
                    }
                    // Removing chargeTask here stops billing as soon as the peer leaves.
                    postHandler.removeCallbacks(chargeTask);
                    LogUtils.e("CALL_CHAT", "大V离开了房间 " + reason);
                    activity.exitRoom();
                    // The page follows this side's role: 1 opens EvaluateUserFragment and 2 opens
                    // AnchorEvaluateFragment.
                    activity.openNextPage(activity.callType);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        public void cancelChargeTask() {
            // Stops the charge loop and drops the task reference; called from onDestroy.
            if (chargeTask != null) {
                postHandler.removeCallbacks(chargeTask);
                chargeTask = null;
            }
        }


        //远端用户视频状态 available:true 摄像头打开，false 关闭
        @Override
        public void onUserVideoAvailable(final String userId, boolean available) {
            // When a user's camera turns on, its stream is drawn into the view keyed userId +
            // streamType and the chosen stream type is requested. The mix then shows that user's
            // video. When the camera turns off, the view is recycled and the mix marks that user
            // audio-only. Exceptions are swallowed.
            try {

                TRTCMainActivity activity = activityRef.get();
                if (activity != null) {
                    if (available) {
                        String name = activity.callType == 1 ? activity.otherUserId : "";
                        TXCloudVideoView remoteVideoView = activity.binding.videoLayout.allocVideoView(userId + streamType, name);
                        if (remoteVideoView != null) {
                            activity.trtcCloud.setRemoteViewFillMode(userId, 0);// 填充画面
                            activity.trtcCloud.startRemoteView(userId, remoteVideoView);
                            activity.trtcCloud.setRemoteVideoStreamType(userId, streamType);
                            // runOnUiThread keeps the view's id tag update on the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    remoteVideoView.setUserId(userId + streamType);
                                }
                            });
                        }
                        activity.userIdSet.add(userId);

                        activity.updateMixTranscodingConfig(userId, false);
                    } else {
                        //清除远端用户画面显示控件
                        activity.trtcCloud.stopRemoteView(userId);
                        activity.binding.videoLayout.recycleVideoView(userId + streamType);
                        activity.userIdSet.remove(userId);

                        activity.updateMixTranscodingConfig(userId, true);
                    }
                    // The layout marker is updated for both outcomes.
                    activity.binding.videoLayout.updateVideoStatus(userId, available);

                }

            } catch (Exception ex) {

            }
        }

        //辅路视频状态
        @Override
        public void onUserSubStreamAvailable(final String userId, boolean available) {
            // Sub-stream video is drawn only into an already existing view keyed userId + "2".
            // Nothing here allocates that view, so without one the stream is not shown. Fill mode
            // 1 is used here, against 0 for the main stream.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                if (available) {
                    TXCloudVideoView remoteVideoView = activity.binding.videoLayout.findVideoView(userId + "2");

                    if (remoteVideoView != null) {
                        activity.trtcCloud.setRemoteSubStreamViewFillMode(userId, 1);
                        activity.trtcCloud.startRemoteSubStreamView(userId, remoteVideoView);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                remoteVideoView.setUserId(userId + "2");
                            }
                        });
                    }
                } else {
                    activity.trtcCloud.stopRemoteSubStreamView(userId);
                    activity.binding.videoLayout.recycleVideoView(userId + "2");
                }
            }
        }

        //远端用户音频状态
        @Override
        public void onUserAudioAvailable(final String userId, boolean available) {
            // Only makes an existing main view visible when audio arrives; losing audio changes
            // nothing.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                if (available) {
                    TXCloudVideoView remoteVideoView = activity.binding.videoLayout.findVideoView(userId + streamType);
                    if (remoteVideoView != null) {
                        remoteVideoView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        @Override
        public void onFirstVideoFrame(String userId, int width, int height) {
            // Marks the first frame on the view keyed by userId plus this listener's streamType.
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.binding.videoLayout.showFirstFrame(userId + this.streamType);
            }
        }


        //---------------------------------CDN旁路转播事件通知-----------------------------//

        @Override //开始向 CDN 推流的结果
        public void onStartPublishCDNStream(int err, String errMsg) {
            LogUtils.e("CDNStream", err + "  " + errMsg);
        }

        @Override//停止向 CDN 推流的结果
        public void onStopPublishCDNStream(int err, String errMsg) {
            LogUtils.e("CDNStream", err + "  " + errMsg);
        }

        //---------------------------------语音事件--------------------------------------------//

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // startCall sets the evaluation interval to 0; each entry updates the bar for that
            // user id.
            int sz = userVolumes.size();
            for (int i = 0; i < sz; i++) {//更新各用户的音量
                activityRef.get().binding.videoLayout.updateVolume(userVolumes.get(i).userId, userVolumes.get(i).volume);
            }
        }

        //显示网络质量提示
        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            TRTCMainActivity activity = activityRef.get();
            if (activity != null) {
                // The local user's quality is applied first, then each remote user's, all keyed by
                // user id in the layout.
                activity.binding.videoLayout.updateNetworkQuality(trtcQuality.userId, trtcQuality.quality);//本地用户的网络质量

                for (TRTCCloudDef.TRTCQuality trtcQualiy : arrayList) {
                    activity.binding.videoLayout.updateNetworkQuality(trtcQualiy.userId, trtcQualiy.quality);//远端用户的网络质量
                }
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {

        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {

        }


        @Override
        public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
        }


        // 每分钟扣费一次
        Runnable chargeTask = new Runnable() {
            @Override
            public void run() {
                // Each run asks the view model to charge for the room and queues itself again 60
                // 000 ms later. A 150-second call is therefore charged at 60 s and 120 s after the
                // peer joined, in addition to the balance check at join. Only removeCallbacks in
                // onUserExit or cancelChargeTask ends the loop.
                LogUtils.e("CALL_CHAT", "开始新的扣费");
                activityRef.get().viewModel.fetchDiamonds(roomId);
                postHandler.postDelayed(chargeTask, 60 * 1000);
            }
        };

    }

    /**
     * Main-thread handler, created with the activity, that serves both the timer's what-1 ticks
     * and every postDelayed task in this class.
     */
    private Handler handler = new Handler() {


        @Override
        public void dispatchMessage(Message msg) {
            // Calling super first is what runs posted Runnables; their messages have what 0 and
            // fall through the switch.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1://计量单位是"秒"
                    // Each tick adds one second; after 75 ticks, DateUtils formats 75 seconds for
                    // the label.
                    elapsedSeconds = elapsedSeconds + 1;
                    binding.callTimeText.setText(DateUtils.formatTime(elapsedSeconds));
                    break;
            }
        }
    };

    /**
     * 无人接听时取消请求
     */
    private Runnable noAnswerTask = new Runnable() {
        @Override
        public void run() {//远端用户进入房间后 remoteUserIds 数量会大于1
            // Fires 30 s after the caller entered the room. A size of 1 means only the caller's
            // own id is present, and after onDestroy the list is null, so the task does nothing.
            // It sets noAnswer and runs the button action, which sends no_answer while the button
            // still reads call_cancel.
            if (remoteUserIds != null && remoteUserIds.size() <= 1) {
                noAnswer = true;
                ToastUtils.showLong(getResources().getString(R.string.no_answer));
                onCallButtonClicked();
            }
        }
    };

    private void startCallTimer() {
        try {
            // Shows the clock and starts a Timer that posts what 1 to the handler at once and then
            // every 1000 ms; the Timer thread itself never touches views. If a timer already
            // exists, the call only makes the label visible.
            binding.callTimeText.setVisibility(View.VISIBLE);
            if (timer == null && timerTask == null) {
                timer = new Timer();//定时器
                timerTask = new TimerTask() {//定时任务
                    public void run() {

                        //更新通话时长
                        Message message = handler.obtainMessage(1);
                        handler.sendMessage(message);
                    }
                };
                //立即开始，每隔1s执行一次timerTask
                timer.schedule(timerTask, 0, 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Timer停止计时
    private void stopCallTimer() {
        // 计时器停止
        if (timer != null) {
            // Cancelling both the Timer and its task and nulling them lets startCallTimer create a
            // fresh pair; elapsedSeconds is kept.
            timer.cancel();//定时器停止
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();//定时器中任务停止
            timerTask = null;
        }
    }

    public void doFinish() {
        // Closes the screen after 1000 ms on the main handler, stopping the clock first. It is
        // called from onExitRoom, refusals, cancels and incoming end signals, and onDestroy's
        // removeCallbacksAndMessages drops any close still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopCallTimer();
                finish();
            }
        }, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trtcmain;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

}
