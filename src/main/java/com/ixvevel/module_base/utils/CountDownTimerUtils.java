package com.ixvevel.module_base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" text view: while it runs the view shows the seconds left and can't
 * be clicked; at the end its own text comes back.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private CharSequence text;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The original text is saved on the first tick only, since later ticks show the count.
        if (text == null) {
            text = textView.getText();
        }
        textView.setClickable(false);
        textView.setEnabled(false);
        // Rounds up: 59001 ms left shows "60s" and 1 ms shows "1s", never "0s".
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Restored only if a tick ran; a timer that finishes before any tick keeps the text as it
        // is.
        if (text != null) {
            textView.setText(text);
            text = null;
        }
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
