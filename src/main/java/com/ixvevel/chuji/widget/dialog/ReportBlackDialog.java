/*
 * Bottom sheet offering report and black actions that passes the chosen action as an int to
 * OnReportBlackListener and then closes. Cancel only closes, and because the dialog is not
 * cancelable, these three texts are the only way to dismiss it.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;

public class ReportBlackDialog extends Dialog implements View.OnClickListener {

    /**
     * The listener receives 0 for tvReport and 1 for tvBlack.
     */
    final int REPORT_TYPE = 0;
    final int BLACK_TYPE = 1;

    private Context context;

    private TextView blackView;
    private TextView reportView;
    private TextView cancelView;

    private OnReportBlackListener listener;

    /**
     * The listener is stored without a null check and is invoked directly on each report or black
     * tap, so a non-null listener must be passed in.
     */
    public ReportBlackDialog(@NonNull Context context, OnReportBlackListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_bottom_select_report_black);

        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        window.setAttributes(lp);
        setCancelable(false);

        reportView = findViewById(R.id.tvReport);
        blackView = findViewById(R.id.tvBlack);
        cancelView = findViewById(R.id.tvCancel);

        blackView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback runs before dismiss(), so the listener receives the choice while the
            // dialog is still showing.
            case R.id.tvBlack:
                listener.onSelect(BLACK_TYPE);
                dismiss();
                break;

            case R.id.tvReport:
                listener.onSelect(REPORT_TYPE);
                dismiss();
                break;

            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public interface OnReportBlackListener {
        void onSelect(int type);
    }

}
