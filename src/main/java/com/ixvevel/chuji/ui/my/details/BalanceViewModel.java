/*
 * Backs the settlement screen. loadCashInfo fetches the user's cash account details into
 * observable fields and reports the outcome on stateEvent. Bound commands fill in the withdrawal
 * amount, ask for a fee calculation and open related screens. A calculation result is stored in
 * calculateResult and then shown through the base class's common dialog. requestWithdraw submits
 * the amount and opens the withdrawal record screen. The right-hand title text, and so the
 * clickRight route to the record screen, is set up only when the loaded user type is 2.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.Calculate;
import com.ixvevel.chuji.entity.my.CashInfo;
import com.ixvevel.chuji.ui.my.setting.bigv.BigVSettingFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BalanceViewModel extends BaseViewModel {
    /**
     * Kept so the commands below can look up string resources for their toasts.
     */
    private Application application;
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<Integer> isComplete = new ObservableField<>();
    public ObservableField<String> withdrawAmount = new ObservableField<>();
    public ObservableField<String> balance = new ObservableField<>(); //余额
    /**
     * Created in the constructor instead of at declaration. loadCashInfo fills it and reads it
     * back to decide on the right-hand title text.
     */
    public ObservableField<Integer> userType;
    public ObservableField<Calculate> calculateResult = new ObservableField<>();

    /**
     * Outcome codes from loadCashInfo. It posts 0 when data arrived and 1 when the code is 1 but
     * the data is null. It posts 2 or 3 on a bad code or a request failure, chosen below.
     */
    public SingleLiveEvent<Integer> stateEvent;

    public BalanceViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        userType = new ObservableField<>();
        titleColor.set(R.color.white);
        titleName.set("我要结算");
        leftImage.set(R.drawable.ic_left);
        stateEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        // Opens WithdrawRecordFragment in the container activity without a bundle.
        startContainerActivity(WithdrawRecordFragment.class.getCanonicalName());
    }

    public void loadCashInfo() {
        Disposable disposable = ApiClient.subscribeWithError(ApiClient.userApi().getCashInfo(), new Consumer<BaseResponse<CashInfo>>() {
            @Override
            public void accept(BaseResponse<CashInfo> response) throws Exception {
                try {
                    // A null response or a code other than 1 posts 3. An exception inside this
                    // block is only printed and posts nothing.
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null) {
                            company.set(response.getData().getCompany());
                            isComplete.set(response.getData().getIs_complate());
                            userType.set(response.getData().getUsertype());
                            if (userType != null && userType.get() == 2) {
                                rightName.set("提现记录");
                            }
                            stateEvent.setValue(0);
                        } else {
                            stateEvent.setValue(1);
                        }
                    } else {
                        stateEvent.setValue(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // showError returns a code. A code of 1 posts state 2, and every other code, for
                // example 0, posts state 3.
                int errorCode = ErrorHandler.showError(throwable);
                if (errorCode == 1) {
                    stateEvent.setValue(2);
                } else {
                    stateEvent.setValue(3);
                }
            }
        });
        addSubscribe(disposable);
    }

    //点击计算按钮
    public BindingCommand calculateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // An empty amount shows a toast instead of sending a request. A non-empty amount goes
            // to the server as the raw string, without being parsed here.
            if (!StringUtil.isEmpty(withdrawAmount.get())) {
                requestCalculate(withdrawAmount.get());
            } else {
                ToastUtils.showShort(application.getString(R.string.balance_200));
            }
        }
    });

    //点击全部提现按钮
    public BindingCommand withdrawAllCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Copies the whole balance into the amount field. If the balance parses to zero, for
            // example "0.00" giving 0f, it shows the no-money toast and leaves the amount
            // unchanged.
            if (Float.parseFloat(balance.get()) == 0) {
                ToastUtils.showShort(application.getResources().getString(R.string.balance_no_money));
                return;
            }
            withdrawAmount.set(balance.get());
        }
    });

    //跳转大V设置界面
    public BindingCommand bigVCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Passes tab 1 to the settings screen in the bundle, then closes this screen once the
            // new one has been started.
            bundle.putInt("tab", 1);
            startContainerActivity(BigVSettingFragment.class.getCanonicalName(), bundle);
            finish();
        }
    });


    /**
     * 请求计算结果
     *
     * @param amount 提现金额
     */
    public void requestCalculate(String amount) {
        Disposable disposable = ApiClient.subscribe(ApiClient.userApi().calculate(amount),
                new Consumer<BaseResponse<Calculate>>() {
                    @Override
                    public void accept(BaseResponse<Calculate> calculateBaseResponse) throws Exception {
                        // A code of 1 with non-null data stores the result and then opens the
                        // common dialog. Any other code shows the server's message. A code of 1
                        // with null data does nothing.
                        if (calculateBaseResponse != null && calculateBaseResponse.getCode() == 1) {
                            if (calculateBaseResponse.getData() != null) {
                                calculateResult.set(calculateBaseResponse.getData());
                                showCommonDialog();
                            }
                        } else {
                            if (calculateBaseResponse != null) {
                                ToastUtils.showShort(calculateBaseResponse.getMsg());
                            }
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 确认提现
     *
     * @param amount 提现金额
     */
    public void requestWithdraw(String amount) {
        Disposable disposable = ApiClient.subscribe(ApiClient.userApi().withdraw(amount),
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The server message is toasted and the record screen opened for every
                        // response, whatever its code.
                        ToastUtils.showShort(baseResponse.getMsg());
                        startContainerActivity(WithdrawRecordFragment.class.getCanonicalName());
                    }
                });
        addSubscribe(disposable);
    }
}
