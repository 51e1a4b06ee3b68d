/*
 * Adds no state or behaviour to BaseViewModel and only passes the application to the base
 * constructor.
 */
package com.ixvevel.chuji.ui.hichat;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.module_base.base.BaseViewModel;

public class WebviewViewModel extends BaseViewModel {
    public WebviewViewModel(@NonNull Application application) {
        super(application);
    }
}
