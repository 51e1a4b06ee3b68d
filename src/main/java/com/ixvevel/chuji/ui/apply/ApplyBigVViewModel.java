/*
 * Backs the screen that opens the big-V application. It reads the cached AppInit once, at
 * construction. Its commands start verification in a container activity, leave the screen, or open
 * the agreement page in a WebViewActivity, using the URL held in that AppInit.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;

public class ApplyBigVViewModel extends BaseViewModel {

    private ObservableField<AppInit> appInit = new ObservableField<>();
    private AppInit cachedInit;

    public ApplyBigVViewModel(@NonNull Application application) {
        super(application);
        cachedInit = AppConfig.getAppInit();
        // When no init data is cached, appInit stays empty and the agreement command then has no
        // URL to open.
        if(cachedInit != null) {
            appInit.set(cachedInit);
        }
    }

    public BindingCommand startVerifyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ApplyUserInfoFragment.class.getCanonicalName());
        }
    });

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand agreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try{
                // If appInit is empty, get() returns null and the exception from the next line is
                // caught below, so the tap opens nothing.
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", appInit.get().getAnchor_agreement());
                bundle.putString("title", "大V直播服务协议");
                startActivity(WebViewActivity.class, bundle);
            } catch (Exception e) {

            }
        }
    });
}
