/*
 * Pages through income records for the category in incomeCategory, ten at a time, collecting the
 * pages in one list. dataEvent posts that list after each non-empty page. refreshCommand sets page
 * 1 and loadMoreCommand advances the page before calling requestIncome, which reads the page field
 * directly. The commands and both handlers therefore share one counter. Outcomes go out on
 * stateEvent, and a rejected response or failed request on a later page moves the counter back.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.IncomeDetailData;
import com.ixvevel.chuji.entity.my.IncomeDetailEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeChildViewModel extends BaseViewModel {
    public SingleLiveEvent<List<IncomeDetailEntity>> dataEvent = new SingleLiveEvent<>();
    /**
     * Posted codes: 0 after items arrive, 1 for an empty first page and 4 when a later page has a
     * null list. A rejected response or an exception posts 3, and a request failure posts 2, 3 or
     * 5.
     */
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();
    public int page = 1;
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            requestIncome(incomeCategory.get());
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The page advances before the request and steps back if the request fails.
            page++;
            requestIncome(incomeCategory.get());
        }
    });
    /**
     * Pages loaded since the last non-empty page-1 response. The same instance is posted each
     * time.
     */
    private List<IncomeDetailEntity> items = new ArrayList<>();
    public ObservableInt incomeCategory = new ObservableInt();
    public ObservableInt total = new ObservableInt();

    public IncomeChildViewModel(@NonNull Application application) {
        super(application);
    }


    public void requestIncome(int category) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the category as incomecategory, together with the current page and a page size of
        // 10.
        params.put("incomecategory", category);
        params.put("page", page);
        params.put("pagenum", 10);
        Disposable disposable = ApiClient.subscribeWithError(ApiClient.userApi().getIncomeDetails(params),
                new Consumer<BaseResponse<IncomeDetailData>>() {
                    @Override
                    public void accept(BaseResponse<IncomeDetailData> response) throws Exception {
                        try {
                            if (response != null && response.getCode() == 1) {
                                // total is set before the list is checked.
                                total.set(response.getData().getTotal());
                                if (response.getData().getList() != null) {
                                    if (response.getData() != null && response.getData().getList().size() > 0) {
                                        // Page 1 replaces the list and later pages append to it.
                                        // For example, two pages of ten items leave 20.
                                        if (page == 1) {
                                            items.clear();
                                        }
                                        items.addAll(response.getData().getList());
                                        stateEvent.setValue(0);
                                        dataEvent.setValue(items);
                                    } else {
                                        if (page == 1) {
                                            stateEvent.setValue(1);
                                        }
                                    }
                                } else {
                                    if (page == 1) {
                                        stateEvent.setValue(1);
                                    } else {
                                        stateEvent.setValue(4);
                                    }
                                }
                            } else {
                                stateEvent.setValue(3);
                                // A code other than 1 also steps a later page back, so the next
                                // load-more asks for the same page again.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateEvent.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With items already shown, the failure posts 5 and keeps the list.
                        // Otherwise an error code of 1 posts 2 and anything else posts 3.
                        int errorCode = ErrorHandler.showError(throwable);
                        if (items != null && items.size() > 0) {
                            stateEvent.setValue(5);
                        } else {
                            if (errorCode == 1) {
                                stateEvent.setValue(2);
                            } else {
                                stateEvent.setValue(3);
                            }
                        }
                        // Undoes the load-more increment, and the page stays at 1 for a failed
                        // first page. For example, a failed page 2 returns the counter to 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
