package com.ixvevel.chuji.ui.message;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;

public class MsgViewModel extends BaseViewModel {
    private Application application;
    public SingleLiveEvent rightClickEvent;
    public SingleLiveEvent secondRightClickEvent;

    public MsgViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        titleName.set(application.getResources().getString(R.string.message));
        rightName.set(application.getResources().getString(R.string.msg_clear_all));
        rightClickEvent = new SingleLiveEvent<>();
        secondRightClickEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        rightClickEvent.call();
    }

    @Override
    protected void click2Right() {
        super.click2Right();
        secondRightClickEvent.call();
    }

    public BindingCommand systemMsgCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_GROUP", false);
            bundle.putString("uid", "2");
            bundle.putString("nick_name", application.getResources().getString(R.string.system_msg_title));
            startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand serviceMsgCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_GROUP", false);
            bundle.putString("uid", "1");
            bundle.putString("nick_name", application.getResources().getString(R.string.service_msg_title));
            bundle.putString("face_url", "res://"+R.drawable.icon_head_service);
            startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
        }
    });
}
