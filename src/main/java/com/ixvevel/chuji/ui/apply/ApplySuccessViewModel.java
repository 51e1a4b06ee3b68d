/*
 * Drives the result screen shown after an upload. setTitleByType stores the upload type and picks
 * the title. The confirm command later clears the activity stack and posts two EventBus events,
 * the second carrying that stored type.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.ActivityStack;
import com.ixvevel.chuji.wrappers.EmptyMarker;
import com.ixvevel.chuji.wrappers.IntValueHolder;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import org.greenrobot.eventbus.EventBus;

public class ApplySuccessViewModel extends BaseViewModel {

    private Application application;
    public ObservableInt statusValue;

    public BindingCommand confirmCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Every activity in the stack is finished before this one, then both events are
            // posted. uploadType is 0 here if setTitleByType was never called.
            ActivityStack.getInstance().finishAll();
            finish();
            EventBus.getDefault().post(new EmptyMarker());
            EventBus.getDefault().post(new IntValueHolder(uploadType));
        }
    });

    private int uploadType;

    public ApplySuccessViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        this.application = application;
        statusValue = new ObservableInt();
    }

    public void setTitleByType(int uploadType) {
        this.uploadType = uploadType;
        // Only types 1 and 2 set a title; any other value leaves titleName unchanged.
        if (this.uploadType == 1) {
            titleName.set(application.getResources().getString(R.string.upload_photo_title));
        } else if (this.uploadType == 2) {
            titleName.set(application.getResources().getString(R.string.upload_video_title));
        }
    }
}
