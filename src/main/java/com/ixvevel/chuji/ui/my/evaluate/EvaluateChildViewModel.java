/*
 * Pages through evaluation rows from one of two sources chosen by fromType. A value of 0 requests
 * getEvaluateList and collects EvaluateEntity rows in normalList; any other value requests
 * getAnchorEvaluateList and collects EvaluateAnchorEntity rows in anchorList. refreshCommand
 * resets page to 1 and loadMoreCommand advances it, and both then call loadData, which sends page,
 * a page size of 10 and from. Each non-empty page is appended to its list and the whole list is
 * republished, while pageState tells the view how the load ended. The two branches apply the same
 * rules, each to its own list and event.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.my.EvaluateAnchorData;
import com.ixvevel.chuji.entity.my.EvaluateAnchorEntity;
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

public class EvaluateChildViewModel extends BaseViewModel {
    /**
     * 1-based page number sent as "page". loadMoreCommand raises it, refreshCommand and setPage
     * set it, and request errors lower it by one when it is above 1.
     */
    public int page = 1;
    public SingleLiveEvent<List<EvaluateEntity>> normalEvaluates = new SingleLiveEvent<>();
    public SingleLiveEvent<List<EvaluateAnchorEntity>> anchorEvaluates = new SingleLiveEvent<>();
    // 0 loaded, 1 empty, 2/3 failed without data, 4 nothing more, 5 failed with data kept
    public SingleLiveEvent<Integer> pageState = new SingleLiveEvent<>();
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // page returns to 1 even while a load-more is still in flight; because replies read
            // page when they arrive, that reply is then handled as a first page.
            page = 1;
            loadData();
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Incremented before the request and rolled back when a request error keeps the rows
            // shown, so a failed load-more asks for the same page on the next attempt.
            page++;
            loadData();
        }
    });
    /**
     * Accumulated rows for each source; they are published by reference, so observers always get
     * the full list so far, not only the newest page.
     */
    private List<EvaluateEntity> normalList = new ArrayList<>();
    private List<EvaluateAnchorEntity> anchorList = new ArrayList<>();
    /**
     * Set from every code-1 response's total, even when that page is empty.
     */
    public ObservableInt total = new ObservableInt();
    /**
     * Read on every loadData and defaults to 0; changing it neither clears the other list nor
     * resets page.
     */
    public ObservableInt fromType = new ObservableInt();

    public EvaluateChildViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets the page for the next loadData without loading; a value above 1 makes the next
     * non-empty reply append rather than replace.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void loadData() {
        // The values are integers; the raw Map cast lets this same map go to either API call.
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        // A refresh followed by two load-mores sends page 1, 2 and 3, each with pagenum 10.
        map.put("pagenum", 10);
        map.put("from", fromType.get());
        // Any nonzero fromType, not just 1, takes the anchor branch.
        if (fromType.get() == 0) {
            addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getEvaluateList((Map) map),
                    new Consumer<BaseResponse<EvaluateData>>() {
                        @Override
                        public void accept(BaseResponse<EvaluateData> baseResponse) throws Exception {
                            handleResponse(baseResponse);
                        }

                        void handleResponse(BaseResponse<EvaluateData> response) throws Exception {
                            try {
                                if (response != null && response.getCode() == 1) {
                                    total.set(response.getData().getTotal());
                                    if (response.getData() != null && response.getData().getList() != null) {
                                        if (response.getData().getList().size() > 0) {
                                            // Only a non-empty first page clears, so an empty or
                                            // failed refresh leaves the old rows in normalList and
                                            // in the list the view already holds.
                                            if (page == 1) {
                                                normalList.clear();
                                            }
                                            // Rows are appended without checking for duplicates,
                                            // so a page returned twice appears twice.
                                            normalList.addAll(response.getData().getList());
                                            pageState.setValue(0);
                                            normalEvaluates.setValue(normalList);
                                        } else {
                                            // An empty list on a later page gives 4 (nothing
                                            // more), the same as a null list there.
                                            if (page == 1) {
                                                pageState.setValue(1);
                                            } else {
                                                pageState.setValue(4);
                                            }
                                        }
                                    } else {
                                        if (page == 1) {
                                            pageState.setValue(1);
                                        } else {
                                            pageState.setValue(4);
                                        }
                                    }
                                } else {
                                    // Any other code reports 3 and leaves page where it is.
                                    pageState.setValue(3);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while reading the response is also reported
                                // as 3.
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
                            // showError's return decides between 2 and 3 only when no rows are
                            // loaded: 1 gives 2, and anything else gives 3.
                            int errorValue = ErrorHandler.showError(throwable);
                            // With rows already loaded the view gets 5 whatever the error, so it
                            // can keep showing them.
                            if (normalList != null && normalList.size() > 0) {
                                pageState.setValue(5);
                            } else {
                                if (errorValue == 1) {
                                    pageState.setValue(2);
                                } else {
                                    pageState.setValue(3);
                                }
                            }
                            // A failed refresh stays at 1; a failed load-more from 2 to 3 goes
                            // back to 2.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }));
        } else {
            // Same handling as above, using anchorList and anchorEvaluates; the shared params map
            // carries the nonzero fromType as from.
            addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getAnchorEvaluateList((Map) map),
                    new Consumer<BaseResponse<EvaluateAnchorData>>() {
                        @Override
                        public void accept(BaseResponse<EvaluateAnchorData> baseResponse) throws Exception {
                            handleResponse(baseResponse);
                        }

                        void handleResponse(BaseResponse<EvaluateAnchorData> response) throws Exception {
                            try {
                                if (response != null && response.getCode() == 1) {
                                    total.set(response.getData().getTotal());
                                    if (response.getData() != null && response.getData().getList() != null) {
                                        if (response.getData().getList().size() > 0) {
                                            if (page == 1) {
                                                anchorList.clear();
                                            }
                                            anchorList.addAll(response.getData().getList());
                                            // Reported before the list is published, in the same
                                            // order as the normal branch.
                                            pageState.setValue(0);
                                            anchorEvaluates.setValue(anchorList);
                                        } else {
                                            if (page == 1) {
                                                pageState.setValue(1);
                                            } else {
                                                pageState.setValue(4);
                                            }
                                        }
                                    } else {
                                        if (page == 1) {
                                            pageState.setValue(1);
                                        } else {
                                            pageState.setValue(4);
                                        }
                                    }
                                } else {
                                    pageState.setValue(3);
                                }
                            } catch (Exception e) {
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
                            int errorValue = ErrorHandler.showError(throwable);
                            // Only anchorList counts here, so rows loaded earlier under fromType 0
                            // do not turn a failure into 5.
                            if (anchorList != null && anchorList.size() > 0) {
                                pageState.setValue(5);
                            } else {
                                if (errorValue == 1) {
                                    pageState.setValue(2);
                                } else {
                                    pageState.setValue(3);
                                }
                            }
                            if (page > 1) {
                                page--;
                            }
                        }
                    }));
        }
    }
}
