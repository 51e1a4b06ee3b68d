/*
 * Backs the diamond detail screen. loadDiamonds fetches real-time user info and shows its diamond
 * count as text. rechargeCommand logs an analytics event and opens the recharge screen. The
 * constructor sets up the title bar.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.ui.my.pay.RechargeFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DiamondsDetailsViewModel extends BaseViewModel {
    /**
     * Created in the constructor and stays empty until loadDiamonds gets a successful response.
     */
    public ObservableField<String> diamonds;

    public DiamondsDetailsViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        titleName.set("钻石明细");
        leftImage.set(R.drawable.ic_left);
        diamonds = new ObservableField<>();
    }

    public BindingCommand rechargeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Records a Umeng analytics event with the application context before navigating.
            MobclickAgent.onEvent(ApplicationUtils.getApp(), "12");
            startContainerActivity(RechargeFragment.class.getCanonicalName());
        }
    });

    public void loadDiamonds() {
        Disposable disposable = ApiClient.subscribe(ApiClient.userApi().getRealTimeUserInfo(),
                new Consumer<BaseResponse<RealTimeUserInfo>>() {
                    @Override
                    public void accept(BaseResponse<RealTimeUserInfo> baseResponse) throws Exception {
                        // Only a code of 1 with data sets the text, and any other response keeps
                        // the previous value. Concatenating with "" turns the count into a string,
                        // so 120 becomes "120".
                        if (baseResponse.getData() != null && baseResponse.getCode() == 1) {
                            diamonds.set("" + baseResponse.getData().getDiamonds());
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
