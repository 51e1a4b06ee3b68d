/*
 * A view model that adds nothing to BaseViewModel beyond passing the application to its
 * constructor.
 */
package com.ixvevel.chuji.ui.my;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.module_base.base.BaseViewModel;

public class MyViewModel extends BaseViewModel {
    public MyViewModel(@NonNull Application application) {
        super(application);

    }
}
