/*
 * Lists withdrawal records ten per page. Refresh clears the list and loads page 1, and load-more
 * bumps the page through setPage and loads again. loadRecords appends each page to one list, which
 * it posts on recordsEvent. Back navigation also posts a WithdrawRecordBackEvent on the default
 * EventBus for any subscriber. stateEvent reports each load's outcome.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.CashData;
import com.ixvevel.chuji.entity.my.CashEntity;
import com.ixvevel.chuji.event.WithdrawRecordBackEvent;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawRecordViewModel extends BaseViewModel {
    public SingleLiveEvent<List<CashEntity>> recordsEvent = new SingleLiveEvent<>();
    /**
     * Posted codes: 0 whenever a list arrives, even an empty one. 1 or 4 when the data or its list
     * is null, on the first or a later page. 3 on an exception or a request failure.
     */
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();
    /**
     * 1-based page that loadRecords sends. Refresh sets it to 1 and load-more raises it through
     * setPage.
     */
    public int page = 1;
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            // Refresh clears the list itself, before the load handler replaces it with page 1.
            records.clear();
            loadRecords();
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            setPage(page + 1);
            loadRecords();
        }
    });
    private List<CashEntity> records = new ArrayList<>();
    public ObservableInt total = new ObservableInt();

    public WithdrawRecordViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("提现记录");
    }

    @Override
    protected void clickBack() {
        super.clickBack();
        // Posted after the base back handling runs.
        EventBus.getDefault().post(new WithdrawRecordBackEvent());
    }

    public void loadRecords() {
        // Requests the current page with a fixed page size of 10.
        Disposable disposable = ApiClient.subscribeWithError(ApiClient.userApi().getCashRecords(page, 10),
                new Consumer<BaseResponse<CashData>>() {
                    @Override
                    public void accept(BaseResponse<CashData> response) throws Exception {
                        try {
                            if (response != null && response.getCode() == 1) {
                                total.set(response.getData().getTotal());
                                if (response.getData() != null && response.getData().getList() != null) {
                                    // An empty list still posts state 0, unlike the detail models,
                                    // which treat it as no data. Page 1, also from a retry, replaces
                                    // the list.
                                    if (page == 1) {
                                        records.clear();
                                    }
                                    // For example, a refresh followed by one load-more of ten
                                    // records each leaves 20 records.
                                    records.addAll(response.getData().getList());
                                    stateEvent.setValue(0);
                                } else {
                                    if (page == 1) {
                                        stateEvent.setValue(1);
                                    } else {
                                        stateEvent.setValue(4);
                                    }
                                }
                                // After any code-1 response, including those with a null list,
                                // recordsEvent posts the same list instance with everything loaded
                                // so far.
                                recordsEvent.setValue(records);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateEvent.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every request failure posts 3, whatever the error and whether records
                        // are already loaded.
                        stateEvent.setValue(3);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Used by loadMoreCommand. Sets the page that the next loadRecords call sends.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
