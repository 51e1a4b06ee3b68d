/*
 * Shows a full-width, non-cancelable progress dialog with a bar and a percentage label, fed
 * through setProgress. The views are bound in onCreate, so progress updates and getProgressBar
 * depend on the dialog having been created first.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvevel.chuji.R;

public class LoadingProgressDialog extends ProgressDialog {

    private TextView percentView;
    private ProgressBar progressBar;
    private Context context;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        // Together with setCanceledOnTouchOutside(false), neither back nor outside taps can close
        // it; only code can dismiss it.
        setCancelable(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_diydialog);
        initViews();
    }

    private void initViews() {
        percentView = findViewById(R.id.diydialog_bfb);
        progressBar = findViewById(R.id.progressbar);
        // With a max of 100 the value works as a percent: setProgress(45) fills 45/100 of the bar
        // and shows "45%".
        progressBar.setMax(100);
    }

    /**
     * Replaces ProgressDialog's own progress handling and drives only the custom bar and label.
     */
    @Override
    public void setProgress(int value) {
        progressBar.setProgress(value);
        percentView.setText(value + "%");
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
