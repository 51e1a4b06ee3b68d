/*
 * Pages through the caller's ordinary evaluations. refreshCommand sets page to 1, loadMoreCommand
 * raises it, and both call loadData, which asks getEvaluateList for 10 rows of that page. Code-1
 * replies append to evaluateList, which is republished whole through evaluates, while pageState
 * reports the outcome. Rejected replies and request errors step page back by one.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.EvaluateData;
import com.ixvevel.chuji.entity.my.EvaluateEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-source variant of the child model, always from = 0. It clears its list on a successful
 * page-1 response.
 */
public class EvaluateNormalViewModel extends BaseViewModel {
    public int page = 1;
    public SingleLiveEvent<List<EvaluateEntity>> evaluates = new SingleLiveEvent<>();
    // 0 loaded, 1 empty, 3 failed, 4 nothing more
    public SingleLiveEvent<Integer> pageState = new SingleLiveEvent<>();
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page = 1;
            loadData();
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            page++;
            loadData();
        }
    });
    /**
     * Created in the constructor and published by reference, so the view always holds this one
     * growing list.
     */
    private List<EvaluateEntity> evaluateList;
    public ObservableInt total;

    public EvaluateNormalViewModel(@NonNull Application application) {
        super(application);
        titleColor.set(R.color.white);
        titleName.set("通话评价");
        leftImage.set(R.drawable.ic_left);
        evaluateList = new ArrayList<>();
        total = new ObservableInt();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void loadData() {
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        map.put("pagenum", 10);
        // from is fixed at 0, so this model never reads the anchor list.
        map.put("from", 0);
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getEvaluateList((Map) map),
                new Consumer<BaseResponse<EvaluateData>>() {
                    @Override
                    public void accept(BaseResponse<EvaluateData> baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    void handleResponse(BaseResponse<EvaluateData> response) throws Exception {
                        try {
                            // A response that is not code 1 reports 3, like the child model.
                            if (response != null && response.getCode() == 1) {
                                // This runs before the data checks, so a first-page reply without
                                // a list still empties the list the view already holds, then
                                // reports 1 without republishing.
                                if (page == 1) {
                                    evaluateList.clear();
                                }
                                total.set(response.getData().getTotal());
                                if (response.getData() != null && response.getData().getList() != null) {
                                    // An empty list still counts as loaded: it is published and
                                    // reports 0, even on a later page, and 4 comes only from a
                                    // null list after page 1.
                                    evaluateList.addAll(response.getData().getList());
                                    evaluates.setValue(evaluateList);
                                    pageState.setValue(0);
                                } else {
                                    if (page == 1) {
                                        pageState.setValue(1);
                                    } else {
                                        pageState.setValue(4);
                                    }
                                }
                            } else {
                                // For example, a load-more from 1 to 2 that the server rejects
                                // returns page to 1, so the next load-more asks for 2 again.
                                if (page > 1) {
                                    page--;
                                }
                                pageState.setValue(3);
                            }
                        } catch (Exception e) {
                            // Exceptions while reading the reply report 3 but leave page
                            // unchanged.
                            e.printStackTrace();
                            pageState.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable throwable) throws Exception {
                        // Request errors roll back and report 3 in the same way; there is no 2 or
                        // 5 state here, and rows already loaded stay in evaluateList.
                        if (page > 1) {
                            page--;
                        }
                        pageState.setValue(3);
                    }
                }));
    }
}
