// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): UIKitAudioArmMachine, records voice clips (AAC, at most getAudioRecordMaxTime() seconds) into the
// app's cache and plays clips from a path or URL.
package com.tencent.qcloud.uikit.common.component.audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.uikit.TUIKit;

import java.io.File;

public class UIKitAudioArmMachine {
    private static final UIKitAudioArmMachine INSTANCE = new UIKitAudioArmMachine();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordAudioPath;
    private long recordStart;
    private AudioRecordCallback recordCallback;
    private OnVoiceAmplitudeListener amplitudeListener;
    private boolean playing;

    public static UIKitAudioArmMachine getInstance() {
        return INSTANCE;
    }

    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (amplitudeListener != null) {
                int level = (int) (Math.log10(Math.max(1, recorder.getMaxAmplitude())) * 2);
                amplitudeListener.amplitude(level);
            }
            handler.postDelayed(this, 100);
        }
    };

    private final Runnable maxTimeTask = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    public void startRecord(AudioRecordCallback callback, OnVoiceAmplitudeListener listener) {
        stopRecord();
        recordCallback = callback;
        amplitudeListener = listener;
        File dir = new File(TUIKit.getAppContext().getCacheDir(), "record");
        dir.mkdirs();
        recordAudioPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordAudioPath);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            handler.post(amplitudeTask);
            handler.postDelayed(maxTimeTask, TUIKit.getBaseConfigs().getAudioRecordMaxTime() * 1000L);
        } catch (Exception e) {
            releaseRecorder();
            if (callback != null) {
                callback.recordComplete(0);
            }
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception ignored) {
            // stop() throws when nothing was recorded yet
        }
        releaseRecorder();
        if (recordCallback != null) {
            recordCallback.recordComplete(System.currentTimeMillis() - recordStart);
        }
    }

    private void releaseRecorder() {
        handler.removeCallbacks(amplitudeTask);
        handler.removeCallbacks(maxTimeTask);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public String getRecordAudioPath() {
        return recordAudioPath;
    }

    public void playRecord(String path, final AudioPlayCallback callback) {
        stopPlayRecord();
        playing = true;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayRecord();
                    if (callback != null) {
                        callback.playComplete();
                    }
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            stopPlayRecord();
            if (callback != null) {
                callback.playComplete();
            }
        }
    }

    public boolean isPlayingRecord() {
        return playing;
    }

    public void stopPlayRecord() {
        playing = false;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }

    public interface AudioPlayCallback {
        void playComplete();
    }

    public interface AudioRecordCallback {
        void recordComplete(long duration);
    }

    public interface OnVoiceAmplitudeListener {
        void amplitude(int level);
    }
}
