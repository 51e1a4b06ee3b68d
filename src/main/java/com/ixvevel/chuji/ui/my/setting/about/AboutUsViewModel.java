/*
 * Runs the About page: it sets the title bar, reads the app init config once in the constructor,
 * and offers two commands. Each command opens WebViewActivity with a URL taken from that config
 * and a fixed title.
 */
package com.ixvevel.chuji.ui.my.setting.about;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;

public class AboutUsViewModel extends BaseViewModel {
    public ObservableField<String> versionText = new ObservableField<>();
    public ObservableField<AppInit> appInit;
    private AppInit appInfo;

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
        titleName.set("关于我们");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        appInit = new ObservableField<>();
        appInfo = AppConfig.getAppInit();
        // When no config is available, appInit stays empty. appInit.get() then returns null, so
        // the commands below throw inside their try blocks, and a tap does nothing.
        if(appInfo!=null){
            appInit.set(appInfo);
        }
    }

    public BindingCommand privacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                Bundle bundle = new Bundle();
                // Any exception, including the null case above, is caught and dropped, so a
                // failure here leaves the user on this page with no message.
                bundle.putString("webUrl", appInit.get().getPrivacy_agreement());
                bundle.putString("title", "隐私保护政策");
                startActivity(WebViewActivity.class,bundle);
            } catch (Exception e) {

            }
        }
    });

    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                Bundle bundle = new Bundle();
                // Same bundle keys as the privacy command, webUrl and title, with the user
                // agreement URL from the same config.
                bundle.putString("webUrl", appInit.get().getUser_agreement());
                bundle.putString("title", "用户服务协议");
                startActivity(WebViewActivity.class,bundle);
            } catch (Exception e) {

            }
        }
    });



}
