/*
 * Holds the data for the charm screen. loadCharms fetches MyCharms, keeps it in charmsField and
 * hands it to MyMeiLiActivity through charmsEvent. The two commands either open the charm-level
 * web page or close the screen. The page address comes from the AppInit config that AppConfig
 * returns when the view model is built.
 */
package com.ixvevel.chuji.ui.my;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.MyCharms;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

public class MyMeiLiViewModel extends BaseViewModel {
    /**
     * Fired only when a load succeeds; the activity draws the progress bar and the count from it.
     */
    public SingleLiveEvent<MyCharms> charmsEvent = new SingleLiveEvent<>();

    public BindingCommand webCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If appInitField was never set, get() returns null and the exception is caught, so
            // the tap opens nothing.
            try {
                Bundle data = new Bundle();
                data.putString("webUrl", appInitField.get().getMy_charms());
                // The title is a fixed string passed to WebViewActivity under the key title, next
                // to webUrl.
                data.putString("title", "\u9b45\u529b\u7b49\u7ea7");
                startActivity(WebViewActivity.class, data);
            } catch (Exception e) {
            }
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public MyMeiLiViewModel(@NonNull Application application) {
        super(application);
        // appInit is already assigned here, because field initializers run before the constructor
        // body wherever they sit in the class.
        if (appInit != null) {
            appInitField.set(appInit);
        }
    }

    public ObservableField<MyCharms> charmsField = new ObservableField<>();
    public ObservableField<AppInit> appInitField = new ObservableField<>();
    private AppInit appInit = AppConfig.getAppInit();

    /**
     * 获取魅力信息
     */
    public void loadCharms() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getCharms(), new Consumer<BaseResponse<MyCharms>>() {
            @Override
            public void accept(BaseResponse<MyCharms> myCharmsBaseResponse) throws Exception {
                handleResponse(myCharmsBaseResponse);
            }

            public void handleResponse(BaseResponse<MyCharms> myCharmsBaseResponse) {
                // Only code 1 with non-null data updates the field and the event.
                if (myCharmsBaseResponse != null && myCharmsBaseResponse.getCode() == 1 && myCharmsBaseResponse.getData() != null) {
                    charmsField.set(myCharmsBaseResponse.getData());
                    charmsEvent.setValue(myCharmsBaseResponse.getData());
                }
            }
        }));
    }


}
