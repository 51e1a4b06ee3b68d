/*
 * Pages through the diamond detail records of one category, ten per page. Loaded pages are kept in
 * one list that dataEvent hands to the view. refreshCommand resets to page 1 and loadMoreCommand
 * advances the page; both read the category from recordCategory, so it must be set before either
 * fires. Each request reports its outcome on stateEvent. The handlers read the shared page field
 * when they run, not a copy taken when the request was made.
 */
package com.ixvevel.chuji.ui.my.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.DiamondDetailData;
import com.ixvevel.chuji.entity.my.DiamondDetailsEntity;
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

/**
 * 钻石明细数据ViewModel
 */
public class DiamondChildViewModel extends BaseViewModel {
    /**
     * Posts the same accumulated list instance every time, so the observer always gets every page
     * loaded so far.
     */
    public SingleLiveEvent<List<DiamondDetailsEntity>> dataEvent = new SingleLiveEvent<>();
    /**
     * Posted codes: 0 after items arrive, 1 for an empty first page and 4 for an empty later page.
     * A rejected response or an exception posts 3, and a request failure posts 2, 3 or 5.
     */
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();
    /**
     * 1-based page number sent to the server. Only refresh resets it to 1.
     */
    public int page = 1;
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            requestDetails(recordCategory.get());
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before the request and rolled back if the request fails, so a
            // failed load-more asks for the same page next time.
            page++;
            requestDetails(recordCategory.get());
        }
    });
    /**
     * Holds every page since the last non-empty page-1 response. It is cleared only when such a
     * response arrives.
     */
    private List<DiamondDetailsEntity> items = new ArrayList<>();
    public ObservableInt recordCategory = new ObservableInt();
    public ObservableInt total = new ObservableInt();

    public DiamondChildViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestDetails(int category) {
        // The request carries the category as recordcategory, the current page and a fixed page
        // size of 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordcategory", category);
        params.put("page", page);
        params.put("pagenum", 10);
        Disposable disposable = ApiClient.subscribeWithError(ApiClient.userApi().getDiamondDetails(params),
                new Consumer<BaseResponse<DiamondDetailData>>() {
                    @Override
                    public void accept(BaseResponse<DiamondDetailData> response) throws Exception {
                        try {
                            if (response != null && response.getCode() == 1) {
                                // total is stored before the list is checked, so it updates even
                                // when the page turns out empty.
                                total.set(response.getData().getTotal());
                                if (response.getData().getList() != null) {
                                    if (response.getData() != null && response.getData().getList().size() > 0) {
                                        // A non-empty page 1 replaces the list and later pages
                                        // append to it. For example, pages 1 and 2 of ten items
                                        // each leave 20 items.
                                        if (page == 1) {
                                            items.clear();
                                        }
                                        items.addAll(response.getData().getList());
                                        stateEvent.setValue(0);
                                        dataEvent.setValue(items);
                                    } else {
                                        // An empty later page posts 4, leaving the current list
                                        // untouched.
                                        if (page == 1) {
                                            stateEvent.setValue(1);
                                        } else {
                                            stateEvent.setValue(4);
                                        }
                                    }
                                } else {
                                    // A null list is handled the same way as an empty one: 1 on
                                    // the first page, 4 on a later one.
                                    if (page == 1) {
                                        stateEvent.setValue(1);
                                    } else {
                                        stateEvent.setValue(4);
                                    }
                                }
                            } else {
                                stateEvent.setValue(3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateEvent.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // When items are already loaded, the failure posts 5 and the list on
                        // screen stays. Otherwise the error code picks the state: 1 gives 2, and
                        // anything else gives 3.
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
                        // Undoes the load-more increment and never goes below 1. For example, a
                        // failed load of page 3 sets the page back to 2.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
