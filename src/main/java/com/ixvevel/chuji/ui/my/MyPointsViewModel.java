/*
 * Holds the points screen's state: the user's points data and the app configuration used for the
 * rules link. App configuration is read once from AppConfig when the view model is created.
 * loadPoints fetches points from the user API and, on success, writes them both to a bindable
 * field and to a one-shot event. Two bound commands open a web page with the points rules and
 * close the screen.
 */
package com.ixvevel.chuji.ui.my;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.MyPoints;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

public class MyPointsViewModel extends BaseViewModel {
    public SingleLiveEvent<MyPoints> pointsData = new SingleLiveEvent<>();
    /**
     * Opens WebViewActivity with the rules URL from appInfo and a fixed title. Any exception is
     * caught and ignored, including one when appInfo holds no value, so the tap then does nothing.
     */
    public BindingCommand ruleClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", appInfo.get().getMy_points());
                bundle.putString("title", "积分等级");
                startActivity(WebViewActivity.class, bundle);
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
    /**
     * Bound to the layout; set together with pointsData on each successful load.
     */
    public ObservableField<MyPoints> points = new ObservableField<>();
    public ObservableField<AppInit> appInfo = new ObservableField<>();
    /**
     * Field initializers run before the constructor body, so this value is already read when the
     * constructor checks it.
     */
    private AppInit cachedAppInit = AppConfig.getAppInit();

    public MyPointsViewModel(@NonNull Application application) {
        super(application);
        // With no cached configuration, appInfo stays empty and the rules command does nothing.
        if (cachedAppInit != null)
            appInfo.set(cachedAppInit);
    }

    public void loadPoints() {
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getMyPoints(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handlePointsResponse((BaseResponse<MyPoints>) o);
            }

            public void handlePointsResponse(BaseResponse<MyPoints> response) throws Exception {
                // A null response, a code other than 1 or null data leaves both points and
                // pointsData unchanged, and no event fires.
                if (response != null && response.getCode() == 1) {
                    if (response.getData() != null) {
                        points.set(response.getData());
                        pointsData.setValue(response.getData());
                    }
                }
            }
        }));
    }
}
