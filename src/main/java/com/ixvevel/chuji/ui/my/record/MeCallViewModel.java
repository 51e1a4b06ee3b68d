/*
 * Fetches call records page by page for MeCallFragment and publishes the accumulated list through
 * recordsEvent and an integer status through statusEvent. refreshCommand resets pageIndex to 1 and
 * loadMoreCommand increments it, and each then calls loadRecords. A successful page is merged into
 * records; an empty later page posts 4 without moving pageIndex back, while a failed code or a
 * thrown error on a later page does step it back. The status codes are 0 data, 1 nothing on page
 * 1, 2 no network, 3 other failure, 4 empty later page, and 5 failure while later pages or records
 * are shown.
 */
package com.ixvevel.chuji.ui.my.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.callrecord.CallRecordData;
import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MeCallViewModel extends BaseViewModel {
    /**
     * The 1-based page sent with each request; the fragment reads it when a status arrives.
     */
    public int pageIndex = 1;
    public SingleLiveEvent<Integer> statusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<CallRecordEntity>> recordsEvent = new SingleLiveEvent<>();
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageIndex = 1;
            loadRecords();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Incremented before loading, so after an empty later page pageIndex stays one ahead
            // of the last page that returned data; a failed later page steps it back.
            pageIndex++;
            loadRecords();
        }
    });

    /**
     * Accumulates pages and is cleared only when page 1 returns data; the same list object is
     * posted on every update.
     */
    public List<CallRecordEntity> records = new ArrayList<>();
    /**
     * The server-reported total, set on every successful response even when its list is empty.
     */
    public ObservableInt total = new ObservableInt();

    public MeCallViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRecords() {
        // The first two arguments are fixed and only pageIndex varies; CallMeViewModel passes 1 as
        // the first argument where this class passes 0.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getCallRecords(0, 10, pageIndex), new Consumer<BaseResponse<CallRecordData>>() {
            @Override
            public void accept(BaseResponse<CallRecordData> callRecordDataBaseResponse) throws Exception {
                handleResponse(callRecordDataBaseResponse);
            }

            private void handleResponse(BaseResponse<CallRecordData> callRecordDataBaseResponse) {
                // A null response posts no status, so the fragment's refresh or load-more gesture
                // gets no event for this request.
                if (callRecordDataBaseResponse == null) {
                    return;
                }
                try {
                    if (callRecordDataBaseResponse.getCode() == 1 && callRecordDataBaseResponse.getData() != null) {
                        total.set(callRecordDataBaseResponse.getData().getTotal());

                        if (callRecordDataBaseResponse.getData().getList() != null && callRecordDataBaseResponse.getData().getList().size() > 0) {
                            // A refresh that returns an empty page 1 skips this clear, so the
                            // earlier records remain in the list.
                            if (pageIndex == 1) {
                                records.clear();
                            }
                            records.addAll(callRecordDataBaseResponse.getData().getList());
                            for (CallRecordEntity entity : records) {
                                // Every record in the accumulated list is set to 0, including
                                // those from earlier pages.
                                entity.setPosition(0);
                            }
                            // Records are posted before status 0 so the fragment's footer check
                            // sees the updated list.
                            recordsEvent.setValue(records);
                            statusEvent.setValue(0);
                        } else {
                            if (pageIndex == 1) {
                                statusEvent.setValue(1);
                            } else {
                                // pageIndex is not stepped back here. For example, an empty page 3
                                // posts 4 and leaves pageIndex at 3, so the next load-more asks
                                // for page 4.
                                statusEvent.setValue(4);
                            }
                        }
                    } else {
                        // A non-success code posts status 1 on page 1; later pages post 5 and
                        // step the page back.
                        if (pageIndex == 1) {
                            statusEvent.setValue(1);
                        } else {
                            statusEvent.setValue(5);
                            pageIndex--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the response posts 3 and leaves pageIndex
                    // unchanged.
                    statusEvent.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
                int result = ErrorHandler.showError(throwable);
                // With records already shown, every error reports 5 so the list stays visible;
                // only an empty list leads to the no-network or failure view.
                if (records != null && records.size() > 0) {
                    statusEvent.setValue(5);
                } else {
                    if (result == 1) {
                        statusEvent.setValue(2);
                    } else {
                        statusEvent.setValue(3);
                    }
                }
                // The decrement comes after the status is posted, so the fragment sees the page
                // that failed; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }
}
