/*
 * Loads recharge packages and live user info from the user API for the recharge screen. The
 * package list and a load-state code go out as single-shot live events, and user info is an
 * observable field for data binding. Bound commands forward the pay tap to payEvent and open the
 * recharge agreement in a web view, using a URL from the app init config read when the view model
 * is built.
 */
package com.ixvevel.chuji.ui.my.pay;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.entity.my.RechargeEntity;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.ui.webview.WebViewActivity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.AppInit;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RechargeViewModel extends BaseViewModel {
    public SingleLiveEvent<List<RechargeEntity>> rechargeList = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    public ObservableField<RealTimeUserInfo> userInfo = new ObservableField<>();
    public BindingCommand payCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // payEvent is assigned in the constructor, after this initializer runs; call only runs
            // on a tap, by which time it is set.
            payEvent.call();
        }
    });
    public BindingCommand agreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // With no cached app config the field holds null, get() returns it and the exception
            // is caught, so the tap does nothing.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", appInitField.get().getRecharge_agreement());
                bundle.putString("title","充值服务协议");
                startActivity(WebViewActivity.class, bundle);
            }catch (Exception e){}
        }
    });
    public SingleLiveEvent payEvent;

    private ObservableField<AppInit> appInitField;
    private AppInit cachedAppInit;

    public RechargeViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.title_recharge));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);

        appInitField = new ObservableField<>();
        // The config is read once at construction; later config changes are not seen.
        cachedAppInit = AppConfig.getAppInit();
        if (cachedAppInit != null) {
            appInitField.set(cachedAppInit);
        }

        payEvent = new SingleLiveEvent();
    }

    public void loadRecharges() {
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getRechargeMeals(), new Consumer<BaseResponse<List<RechargeEntity>>>() {
            @Override
            public void accept(BaseResponse<List<RechargeEntity>> response) throws Exception {
                try {
                    // Code 1 with data reports 0, code 1 without data reports 1, any other code
                    // reports 3. An empty list with code 1 still reports 0 and empties the grid.
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null) {
                            // The list is posted before the state, so the grid is filled before
                            // the overlay hides.
                            rechargeList.setValue(response.getData());
                            loadState.setValue(0);
                        } else {
                            loadState.setValue(1);
                        }
                    } else {
                        loadState.setValue(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while handling the response also reports failure.
                    loadState.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A request error shows a message and reports failure, so the fragment shows the
                // failure overlay.
                ErrorHandler.showError(throwable);
                loadState.setValue(3);
            }
        }));
    }

    public void loadUserInfo() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getRealTimeUserInfo(), new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> response) throws Exception {
                // User info changes only on success with data; otherwise the earlier value stays,
                // and load state is never touched here.
                if (response.getData() != null && response.getCode() == 1) {
                    userInfo.set(response.getData());
                }
            }
        }));
    }
}
