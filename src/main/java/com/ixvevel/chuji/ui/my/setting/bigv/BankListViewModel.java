/*
 * Fetches the bank list from the user API and reports the outcome through two single-shot events:
 * the list on bankListEvent and a state code on stateEvent. Response code 1 with data publishes
 * the list and then state 0, and code 1 with null data gives 1. A null response, any other code,
 * an exception in the handler or a request error gives 3. State 2 is never emitted here.
 */
package com.ixvevel.chuji.ui.my.setting.bigv;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.BankListEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BankListViewModel extends BaseViewModel {
    public SingleLiveEvent<List<BankListEntity>> bankListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent dataEvent = new SingleLiveEvent();
    // 0 loaded, 1 empty, 2 no network, 3 failed
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent();

    public BankListViewModel(@NonNull Application application) {
        super(application);
        titleName.set("\u9009\u62e9\u5f00\u6237\u884c");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
    }

    public void loadBankList() {
        // Two consumers are registered: the first handles a delivered response, the second a
        // failed request.
        addSubscribe(ApiClient.subscribeWithError(ApiClient.userApi().getBankList(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleBankResponse((BaseResponse) o);
            }

            public void handleBankResponse(BaseResponse<List<BankListEntity>> response) throws Exception {
                try {
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null) {
                            // The list is set before state 0, so the observer fills the rows
                            // before the loading helper shows success.
                            bankListEvent.setValue(response.getData());
                            stateEvent.setValue(0);
                        } else {
                            stateEvent.setValue(1);
                        }
                    } else {
                        stateEvent.setValue(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    stateEvent.setValue(3);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                this.handleBankError((Throwable) o);
            }

            public void handleBankError(Throwable e) throws Exception {
                stateEvent.setValue(3);
            }
        }));
    }
}
