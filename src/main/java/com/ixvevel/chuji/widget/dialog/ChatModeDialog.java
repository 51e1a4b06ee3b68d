/*
 * Shows a bottom-anchored, full-width sheet with a close icon and two buttons, and reports the
 * chat mode the user picked through OnChatModeListener. onCreateDialog builds the window and wires
 * all three views to onClick. onClick maps each button to a mode code, notifies the listener if
 * one is set, and then dismisses the dialog. A missing listener only skips the callback, so the
 * buttons still close the sheet.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.widget.UIButton;

public class ChatModeDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeView;
    private UIButton videoChatButton;
    private UIButton voiceChatButton;

    /**
     * Optional receiver of the chosen mode; it may stay null, in which case button clicks only
     * close the dialog.
     */
    private OnChatModeListener listener;

    /**
     * Passes an empty arguments Bundle, because the dialog reads no arguments.
     */
    public static ChatModeDialog newInstance() {
        ChatModeDialog fragment = new ChatModeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_select_chat_mode);
        mDialog.setCanceledOnTouchOutside(true);

        closeView = mDialog.findViewById(R.id.iv_record_close);
        videoChatButton = mDialog.findViewById(R.id.btn_video_chat);
        voiceChatButton = mDialog.findViewById(R.id.btn_voice_chat);

        closeView.setOnClickListener(this);
        videoChatButton.setOnClickListener(this);
        voiceChatButton.setOnClickListener(this);

        // Window attributes are changed after setContentView so that the sheet sits at the bottom
        // and spans the full screen width.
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
        switch (v.getId()) {
            case R.id.iv_record_close:
                dismiss();
                break;

            // Video sends code 1 and voice sends code 2; in both cases the callback runs first,
            // and the dialog closes afterwards whether or not a listener exists.
            case R.id.btn_video_chat:
                if(listener != null) {
                    listener.onSelect(1);
                }
                dismiss();
                break;

            case R.id.btn_voice_chat:
                if(listener != null){
                    listener.onSelect(2);
                }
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
    }

    public void setListener(OnChatModeListener listener) {
        this.listener = listener;
    }

    public interface OnChatModeListener {
        //type聊天*1=视频,2=语音
        void onSelect(int type);
    }
}
