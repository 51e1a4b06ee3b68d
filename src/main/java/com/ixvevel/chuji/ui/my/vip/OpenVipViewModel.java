/*
 * Loads the VIP plan list and reports the result to its fragment through two one-shot events: the
 * list itself and a page-state code. The fragment reads 0 as loaded, 1 as empty and 3 as failed.
 * Two binding commands let the layout finish the screen or raise showPayEvent, which the fragment
 * answers by opening the pay dialog.
 */
package com.ixvevel.chuji.ui.my.vip;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixvevel.chuji.entity.vip.VipListEntity;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OpenVipViewModel extends BaseViewModel {


    public BindingCommand finishCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand openPayCommand =new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showPayEvent.call();
        }
    });

    // 信息列表数据监听
    public SingleLiveEvent<List<VipListEntity>> vipListEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> pageStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent showPayEvent = new SingleLiveEvent();
    public OpenVipViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * A response with code 1 and data publishes the list before state 0, so the rows already exist
     * when the page switches to loaded. Any other code, or missing data, gives state 1 and no
     * list. A null response or a request error gives state 3. The subscription goes through
     * addSubscribe, which ties it to this view model.
     */
    public void loadVipList() {
        addSubscribe(ApiClient.subscribeWithError(ApiClient.userApi().getVipList(),
                new Consumer<BaseResponse<List<VipListEntity>>>() {
                    @Override
                    public void accept(BaseResponse<List<VipListEntity>> response) throws Exception {
                        if (response != null) {
                            if (response.getCode() == 1 && response.getData() != null) {
                                vipListEvent.setValue(response.getData());
                                pageStateEvent.setValue(0);
                            }else{
                                pageStateEvent.setValue(1);
                            }
                        }else{
                            pageStateEvent.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pageStateEvent.setValue(3);
                    }
                }));
    }
}
