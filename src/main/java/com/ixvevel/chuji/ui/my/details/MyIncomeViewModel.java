/*
 * Shows an income summary. loadIncome fetches the total, free and unliquidated amounts into three
 * text fields. withdrawCommand opens the balance screen with the free amount. The amounts are kept
 * as the strings received, with no formatting.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.AnchorMoneyInfo;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyIncomeViewModel extends BaseViewModel {
    /**
     * All three fields start at "0", so the view shows zero until the first successful load.
     */
    public ObservableField<String> totalMoney = new ObservableField<>("0");
    public ObservableField<String> freeMoney = new ObservableField<>("0");
    public ObservableField<String> unliquidatedMoney = new ObservableField<>("0");

    public MyIncomeViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        titleName.set("我的收入");
        leftImage.set(R.drawable.ic_left);
    }

    public BindingCommand withdrawCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes the current free amount under "money". A tap before loading finishes
            // therefore sends "0".
            bundle.putString("money", freeMoney.get());
            startContainerActivity(BalanceFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * 加载收益情况
     */
    public void loadIncome() {
        Disposable disposable = ApiClient.subscribe(ApiClient.userApi().getAnchorMoneyInfo(),
                new Consumer<BaseResponse<AnchorMoneyInfo>>() {
                    @Override
                    public void accept(BaseResponse<AnchorMoneyInfo> response) throws Exception {
                        // Any other response leaves all three fields at their previous values.
                        if (response != null && response.getCode() == 1 && response.getData() != null) {
                            totalMoney.set(response.getData().getTotalmoney());
                            freeMoney.set(response.getData().getFreemoney());
                            unliquidatedMoney.set(response.getData().getUnliquidatmoney());
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
