/*
 * Backs the reminder settings screen. Each of its three switch commands stores the new state under
 * the preference key that the fragment reads at start. The push switch also sends offline push
 * settings to the Tencent IM SDK. Those settings turn offline pushes on or off and set the
 * one-to-one message sound to a bundled raw resource.
 */
package com.ixvevel.chuji.ui.my.setting.warn;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.SpUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;

public class WarnSettingViewModel extends BaseViewModel {

    public WarnSettingViewModel(@NonNull Application application) {
        super(application);
        titleName.set("提醒设置");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    //消息提醒命令
    public BindingCommand<Boolean> msgRemindCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean check) {
            SpUtils.getInstance().put("msg_remind", check);
        }
    });

    //震动提醒命令
    public BindingCommand<Boolean> vibrateRemindCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean check) {
            SpUtils.getInstance().put("vibrate_remind", check);
        }
    });

    //消息推送命令
    public BindingCommand<Boolean> msgPushCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean check) {
            SpUtils.getInstance().put("msg_push", check);
            //消息推送设置
            TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
            settings.setEnabled(check);
            // The sound is given as an android.resource URI built from the package name and the
            // raw resource id, so it resolves to a file inside the app's own resources.
            settings.setC2cMsgRemindSound(
                    Uri.parse(
                            "android.resource://" + ApplicationUtils.getApp().getPackageName() +
                                    "/" + R.raw.chuji_msg));
            TIMManager.getInstance().setOfflinePushSettings(settings);
        }
    });

}
