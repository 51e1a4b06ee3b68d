package com.ixvevel.module_base.utils;

import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * Plays the call sounds: type 1 rings (looping) for an incoming call, other types play the
 * notification sound once.
 */
public class PlayVoiceUtils {

    private static PlayVoiceUtils instance;
    private MediaPlayer player;

    public static synchronized PlayVoiceUtils getInstance() {
        if (instance == null) {
            instance = new PlayVoiceUtils();
        }
        return instance;
    }

    public void playCallVoice(int type, MediaPlayer.OnCompletionListener listener) {
        // Any earlier player is stopped and released first, so at most one sound plays at a time.
        stopPlayRecord();
        try {
            player = new MediaPlayer();
            player.setDataSource(Utils.getContext(), RingtoneManager.getDefaultUri(
                    type == 1 ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
            // A looping ringtone never completes, so its listener does not fire; the caller has to
            // call stopPlayRecord.
            player.setLooping(type == 1);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // no sound on this device: the call goes on silently
            stopPlayRecord();
        }
    }

    public void stopPlayRecord() {
        if (player != null) {
            try {
                // stop throws when the player never reached a playable state, as after a failed
                // prepare; release must still run.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
