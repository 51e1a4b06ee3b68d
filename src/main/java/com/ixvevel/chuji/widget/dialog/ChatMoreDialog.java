/*
 * A bottom-anchored, full-width dialog for more chat actions. It wires the clear-record, report
 * and block views to one click handler, which reports the chosen option to the listener as an
 * integer code. The cancel view closes the dialog. Back does not close it, because it is built not
 * cancelable.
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

/**
 * @Description: 聊天页面更多操作dialog 底部显示
 */
public class ChatMoreDialog extends Dialog implements View.OnClickListener {

    /**
     * Option codes passed to ChatMoreListener: 0 clear record, 1 report, 2 block.
     */
    final int clearRecordOption = 0;
    final int reportOption = 1;
    final int pullBlackOption = 2;

    private Context context;
    private ChatMoreListener listener;
    private TextView clearRecordView;
    private TextView reportView;
    private TextView pullBlackView;
    private TextView cancelView;

    public ChatMoreDialog(@NonNull Context context, ChatMoreListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;

        this.setContentView(R.layout.dialog_bottom_chat_more);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //添加动画
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        window.setAttributes(lp);
        // Back-key cancel is turned off, so the dialog closes through the cancel view or a
        // dismiss() call from the listener.
        this.setCancelable(false);

        clearRecordView = findViewById(R.id.tv_clear_record);
        reportView = findViewById(R.id.tv_report);
        pullBlackView = findViewById(R.id.tv_pull_black);
        cancelView = findViewById(R.id.tvCancel);

        clearRecordView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        pullBlackView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Choosing an option does not dismiss the dialog here, so the listener decides whether to
        // close it. Clicks from views without a matching case are ignored.
        switch(view.getId()){
            case R.id.tv_clear_record:
                listener.onOptionSelected(clearRecordOption);
                break;
            case R.id.tv_report:
                listener.onOptionSelected(reportOption);
                break;
            case R.id.tv_pull_black:
                listener.onOptionSelected(pullBlackOption);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives one of the three option codes above each time an option view is tapped.
     */
    public interface ChatMoreListener{
        void onOptionSelected(int option);
    }

}
