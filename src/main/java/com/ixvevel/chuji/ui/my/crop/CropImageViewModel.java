/*
 * Sets up the crop screen's title bar. A tap on its right-hand text becomes a one-shot finish
 * event for the observing view.
 */
package com.ixvevel.chuji.ui.my.crop;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;

public class CropImageViewModel extends BaseViewModel {
    public SingleLiveEvent finishEvent = new SingleLiveEvent<>();

    public CropImageViewModel(@NonNull Application application) {
        super(application);
        titleName.set("裁剪");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
        rightName.set("完成");
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        // The base handler runs first. finishEvent then fires with no value, so the observer
        // reacts only to the firing itself.
        finishEvent.call();
    }
}
