/*
 * Confirms a withdrawal in a bottom sheet that shows the amount, platform fee, tax and net arrival
 * figures. An instance can be shown again through showWithdraw with new figures, and confirming
 * passes the current account string to WithdrawListener.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.entity.my.Calculate;

public class WithdrawDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView confirmView;
    private ImageView closeButton;
    private TextView freeMoneyView;
    private TextView platformView;
    private TextView taxView;
    private TextView arrivalView;
    private String account;
    private Calculate calculate;
    private WithdrawListener listener;

    public interface WithdrawListener {
        void onWithdraw(String account);
    }

    public WithdrawDialog(@NonNull Context context, String account, Calculate calculate, WithdrawListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;
        this.account = account;
        this.calculate = calculate;
        setContentView(R.layout.dialog_bottom_withdraw);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.mypopwindow_anim_style;
        dialogWindow.setAttributes(lp);
        // Not cancelable, so the user either confirms or taps the close icon.
        setCancelable(false);
        confirmView = findViewById(R.id.tvOK);
        closeButton = findViewById(R.id.ivClose);
        freeMoneyView = findViewById(R.id.tvFreemoney);
        platformView = findViewById(R.id.tvPlatfrom);
        taxView = findViewById(R.id.tvTax);
        arrivalView = findViewById(R.id.tvArrical);
        updateViews();

        confirmView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void updateViews() {
        freeMoneyView.setText("¥" + account);
        // With a null calculate only the amount is updated; the fee, tax and arrival views keep
        // their earlier text.
        if (calculate != null) {
            platformView.setText("-¥" + calculate.getPlatform());
            taxView.setText("-¥" + calculate.getTax_rate());
            arrivalView.setText("¥" + calculate.getArrical());
        }
    }

    /**
     * Lets one instance be reused: the fields are replaced and the text refreshed before the sheet
     * is shown.
     */
    public void showWithdraw(String account, Calculate calculate) {
        this.account = account;
        this.calculate = calculate;
        updateViews();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOK:
                // The listener gets the amount shown in the dialog, and the sheet closes
                // afterwards.
                listener.onWithdraw(account);
                dismiss();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
