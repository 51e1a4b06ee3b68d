/*
 * Records a short voice clip with UIKitAudioArmMachine, lets the user replay it, and passes the
 * file path and duration to OnRecordSendListener on send. One button drives a four-step state
 * machine in toggleRecordState (idle, recording, stopped, playing), which is reached only after
 * the audio and storage permissions are granted. While recording, timerHandler redraws an mm:ss
 * label every second and presses the button itself once the elapsed seconds pass 15, and the
 * amplitude callback swaps the label's level image. recordComplete stores the final duration and
 * can reset to idle, while onDismiss stops the timer and any playback.
 */
package com.ixvevel.chuji.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.ixvevel.module_base.utils.permission.PermissionManager;
import com.ixvevel.module_base.utils.permission.PermissionRequestListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecordAudioDialog extends DialogFragment implements View.OnClickListener, UIKitAudioArmMachine.AudioRecordCallback {

    private ImageView beginButton;
    //1=开始录音 2=录音中 3=停止录音 4=播放录音
    private int recordState;

    private ImageView closeView;
    private TextView cancelView;
    private TextView sendView;
    private TextView tipsView;
    private TextView titleView;

    //录音时间
    private TextView timeView;
    private LinearLayout sendLayout;

    /**
     * Start time for the on-screen timer; a value of 0 means the next timer tick takes the current
     * time as the start.
     */
    private long recordStartTime;

    private OnRecordSendListener sendListener;

    //录音长度
    private long recordDuration;


    /**
     * Handles message 1, which toggleRecordState posts once at the start and each tick re-posts
     * after 1000 ms, giving a one-second loop that runs until message 1 is removed.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (recordStartTime == 0) {
                recordStartTime = SystemClock.elapsedRealtime();
            }
            long nowTime = SystemClock.elapsedRealtime();
            long total = nowTime - recordStartTime;
            // Converts elapsed milliseconds to minutes and seconds; for 16500 ms, second becomes
            // 16 and minute 0, so secondStr is "16".
            int second = (int) (total / 1000);
            int minute = second % 3600 / 60;
            second %= 60;
            String minuteStr = new DecimalFormat("00").format(minute);
            String secondStr = new DecimalFormat("00").format(second);
            // Past 15 seconds the label stops updating and no further tick is posted; performClick
            // goes through onClick and the permission check, so the state moves from recording to
            // stopped just as a user tap would.
            if (Integer.valueOf(secondStr) > 15) {
                beginButton.performClick();
            } else {
                if (timeView != null) {
                    timeView.setText(minuteStr + ":" + secondStr);
                }
                sendMessageDelayed(Message.obtain(this, 1), 1000);
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_record_audio);
        mDialog.setCanceledOnTouchOutside(false);

        //设置音频录制最大时长
        TUIKit.getBaseConfigs().setAudioRecordMaxTime(15);

        beginButton = mDialog.findViewById(R.id.iv_begin_record);
        closeView = mDialog.findViewById(R.id.iv_record_close);
        sendLayout = mDialog.findViewById(R.id.ll_send);
        tipsView = mDialog.findViewById(R.id.tv_record_tips);
        cancelView = mDialog.findViewById(R.id.tv_cancel);
        sendView = mDialog.findViewById(R.id.tv_send);
        timeView = mDialog.findViewById(R.id.tv_time);
        titleView = mDialog.findViewById(R.id.tv_title);

        closeView.setOnClickListener(this);
        beginButton.setOnClickListener(this);
        sendView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        //录音默认状态
        recordState = 1;

        return mDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record_close:
                dismissIfAdded();
                break;

            case R.id.iv_begin_record:
                checkPermissionAndRecord();
                break;

            case R.id.tv_cancel:
                dismissIfAdded();
                break;

            // recordDuration is set only by recordComplete and is reset to 0 when a new take
            // starts, so a send before the recorder reports passes 0; the listener is optional.
            case R.id.tv_send:
                if (sendListener != null) {
                    sendListener.onRecordSend(UIKitAudioArmMachine.getInstance().getRecordAudioPath(), recordDuration);
                }
                dismissIfAdded();
                break;
        }
    }

    /**
     * Toggling happens only in onGranted, and a denial leaves the state and UI unchanged, so every
     * tap, including the automatic one at 15 seconds, depends on the permission request
     * succeeding.
     */
    private void checkPermissionAndRecord() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionManager.getInstance().requestPermission(new PermissionRequestListener() {
            @Override
            public void onGranted() {
                toggleRecordState();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        }, permissionList.toArray(new String[0]));
    }

    /**
     * Each call advances one step: state 1 starts recording, 2 stops it and shows the send row,
     * and 3 plays the file back. State 4 has no branch, so taps do nothing until playComplete sets
     * the state back to 3.
     */
    private void toggleRecordState() {
        if (recordState == 1) {

            // Both values are reset so the timer's first tick captures a fresh start time and a
            // duration left from an earlier take is not sent.
            recordDuration = 0;
            recordStartTime = 0;
            titleView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            beginButton.setImageResource(R.drawable.ic_audio_recording);
            recordState = 2;
            // The timer starts before the recorder, and this dialog is passed as the
            // AudioRecordCallback that later receives recordComplete.
            timerHandler.sendEmptyMessage(1);
            //开始录音
            UIKitAudioArmMachine.getInstance().startRecord(this, new UIKitAudioArmMachine.OnVoiceAmplitudeListener() {
                @Override
                public void amplitude(int level) {
                    updateAmplitude(level);
                }
            });
        } else if (recordState == 2) {
            recordState = 3;
            beginButton.setImageResource(R.drawable.ic_record_stop);

            timerHandler.removeMessages(1);
            sendLayout.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
            //停止录音
            UIKitAudioArmMachine.getInstance().stopRecord();

        } else if (recordState == 3) {
            //播放声音
            beginButton.setImageResource(R.drawable.ic_audio_play);
            recordState = 4;

            // Playback starts only for a non-empty path to an existing file, and only when no
            // playback is already running; a missing file shows a toast instead.
            String path = UIKitAudioArmMachine.getInstance().getRecordAudioPath();

            if (!TextUtils.isEmpty(path)) {
                if (new File(path).exists()) {
                    //播放录音
                    if (!UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
                        UIKitAudioArmMachine.getInstance().playRecord(path, new UIKitAudioArmMachine.AudioPlayCallback() {
                            @Override
                            public void playComplete() {
                                LogUtils.e("播放结束");
                                // Restores the stopped image and state 3 so that the next tap
                                // replays the clip.
                                beginButton.setImageResource(R.drawable.ic_record_stop);
                                recordState = 3;
                            }

                        });
                    }

                } else {
                    ToastUtils.showLong("播放文件不存在或损坏");
                }
            } else {
                ToastUtils.showLong("播放文件不存在或损坏");
            }

        }
    }


    /**
     * Maps the amplitude level to one of eleven level images, mostly in steps of 8. Level 45, for
     * example, fails the checks below 24, 32, 40 and 44 and lands on ic_voice4. Levels of 100 or
     * more leave the background unchanged.
     */
    private void updateAmplitude(int level) {
        if (level < 24) {
            timeView.setBackgroundResource(R.drawable.ic_voice0);
        } else if (level < 32) {
            timeView.setBackgroundResource(R.drawable.ic_voice1);
        } else if (level < 40) {
            timeView.setBackgroundResource(R.drawable.ic_voice2);
        } else if (level < 44) {
            timeView.setBackgroundResource(R.drawable.ic_voice3);
        } else if (level < 52) {
            timeView.setBackgroundResource(R.drawable.ic_voice4);
        } else if (level < 60) {
            timeView.setBackgroundResource(R.drawable.ic_voice5);
        } else if (level < 68) {
            timeView.setBackgroundResource(R.drawable.ic_voice6);
        } else if (level < 76) {
            timeView.setBackgroundResource(R.drawable.ic_voice7);
        } else if (level < 84) {
            timeView.setBackgroundResource(R.drawable.ic_voice8);
        } else if (level < 92) {
            timeView.setBackgroundResource(R.drawable.ic_voice9);
        } else if (level < 100) {
            timeView.setBackgroundResource(R.drawable.ic_voice10);
        }
    }


    /**
     * Calls dismiss() only while the fragment is added; the close, cancel and send paths all use
     * this guard.
     */
    private void dismissIfAdded() {
        if (isAdded()) {
            dismiss();
        }
    }

    /**
     * Recorder callback for a finished take; the duration is stored before any checks, so a later
     * send reports it.
     */
    @Override
    public void recordComplete(long duration) {
        recordDuration = duration;
        LogUtils.e("录制完成：" + UIKitAudioArmMachine.getInstance().getRecordAudioPath());
        File file = new File(UIKitAudioArmMachine.getInstance().getRecordAudioPath());
        if (file.exists()) {
            LogUtils.e("语音文件存在");
            // A take shorter than 3000 is discarded: the file is deleted, the send row is hidden,
            // the tips show again, and the state resets to 1 so the next tap records anew.
            if (duration < 3000) {
                //录音时间小于3s
                beginButton.setImageResource(R.drawable.ic_begin_record);
                recordState = 1;
                sendLayout.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
                file.delete();
                ToastUtils.showLong("欢迎语音最少为3秒");
            }
        } else {
            LogUtils.e("语音文件不存在");
        }
    }

    public void setOnSendListener(OnRecordSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * 录音完成发送语音
     */
    public interface OnRecordSendListener {
        void onRecordSend(String audioPath, long duration);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels pending timer ticks and stops any playback when the dialog closes; onDestroy
        // removes the ticks again.
        timerHandler.removeMessages(1);
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timerHandler.removeMessages(1);
    }
}
