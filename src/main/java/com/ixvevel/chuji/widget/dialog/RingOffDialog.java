/*
 * Bottom sheet with report and ring_off actions plus a close icon, which forwards the choice to
 * OnRingOffSelectListener as 1 or 2. Unlike the close icon, the two actions do not dismiss the
 * dialog, so closing it after a choice is left to the listener's owner. onDestroy dismisses the
 * dialog and detaches the action views' click handlers.
 */
package com.ixvevel.chuji.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvevel.chuji.R;

public class RingOffDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeView;
    private TextView reportView;
    private TextView ringOffView;
    /**
     * Called without a null check in onClick, so setListener must run before either action can be
     * tapped.
     */
    private OnRingOffSelectListener listener;

    public static RingOffDialog newInstance() {
        RingOffDialog fragment = new RingOffDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_ring_off);
        mDialog.setCanceledOnTouchOutside(true);

        closeView = mDialog.findViewById(R.id.iv_record_close);
        reportView = mDialog.findViewById(R.id.tv_report);
        ringOffView = mDialog.findViewById(R.id.tv_ring_off);

        reportView.setOnClickListener(this);
        ringOffView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        return mDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // tv_report sends 1 and tv_ring_off sends 2; neither branch calls dismiss().
        switch (v.getId()) {
            case R.id.tv_report:
                listener.onSelect(1);
                break;

            case R.id.tv_ring_off:
                listener.onSelect(2);
                break;

            case R.id.iv_record_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing, then clears the click handlers and references
        // of the two action views so they no longer point back to this fragment.
        if (getDialog() != null) {
            getDialog().dismiss();
        }

        if (reportView != null) {
            reportView.setOnClickListener(null);
            reportView = null;
        }
        if (ringOffView != null) {
            ringOffView.setOnClickListener(null);
            ringOffView = null;
        }
    }

    public interface OnRingOffSelectListener {
        void onSelect(int selectType);
    }

    /**
     * Replaces any earlier listener, since only one receiver is held.
     */
    public void setListener(OnRingOffSelectListener listener) {
        this.listener = listener;
    }
}
