/*
 * Loads call records page by page for CallMeFragment and reports the results through two
 * single-shot events: recordsEvent carries the whole accumulated list and statusEvent carries an
 * integer code. refreshCommand resets pageIndex to 1 and loadMoreCommand advances it; both then
 * call loadRecords, which requests the current page and merges the answer into records. The status
 * codes are 0 data shown, 1 nothing on page 1, 2 no network, 3 other failure, 4 empty later page,
 * and 5 failed later page or an error while records are shown. The fragment reads pageIndex when a
 * status arrives.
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

public class CallMeViewModel extends BaseViewModel {
    /**
     * A 1-based page number sent with every request. The commands move it, and an empty or failed
     * later page steps it back.
     */
    public int pageIndex = 1;
    public SingleLiveEvent<List<CallRecordEntity>> recordsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> statusEvent = new SingleLiveEvent<>();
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
            // The page is advanced before the request; an empty or failed later page steps it
            // back so the same page is requested again next time.
            pageIndex++;
            loadRecords();
        }
    });

    /**
     * Grows across pages and is replaced only when page 1 returns data; the same list object is
     * posted through recordsEvent each time.
     */
    public List<CallRecordEntity> records = new ArrayList<>();
    /**
     * The server-reported total, updated on every successful response, even one with an empty
     * list; the fragment compares it with the list size.
     */
    public ObservableInt total = new ObservableInt();

    public CallMeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRecords() {
        // The first two request arguments are constant, so only pageIndex changes between calls.
        // The first consumer handles a response and the second handles a thrown error.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getCallRecords(1, 10, pageIndex), new Consumer<BaseResponse<CallRecordData>>() {
            @Override
            public void accept(BaseResponse<CallRecordData> callRecordDataBaseResponse) throws Exception {
                handleResponse(callRecordDataBaseResponse);
            }

            private void handleResponse(BaseResponse<CallRecordData> response) {
                // A null response posts no status, so the fragment receives no event for this
                // request.
                if (response == null) {
                    return;
                }
                try {
                    if (response.getCode() == 1 && response.getData() != null) {
                        total.set(response.getData().getTotal());

                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            // Only a non-empty page 1 clears the list, so a refresh that comes
                            // back empty leaves the earlier records in place.
                            if (pageIndex == 1) {
                                records.clear();
                            }
                            records.addAll(response.getData().getList());
                            // Every accumulated record, not only the new page, is set to 1;
                            // MeCallViewModel sets 0 on its records.
                            for (CallRecordEntity entity : records) {
                                entity.setPosition(1);
                            }
                            // Records are posted before status 0 so the fragment has already
                            // updated its list when it handles the status.
                            recordsEvent.setValue(records);

                            statusEvent.setValue(0);
                        } else {
                            if (pageIndex == 1) {
                                statusEvent.setValue(1);
                            } else {
                                statusEvent.setValue(4);
                                // The status is posted before the decrement, so the fragment still
                                // sees the later page. For example, an empty page 3 posts 4 while
                                // pageIndex is 3, and pageIndex then becomes 2.
                                pageIndex--;
                            }
                        }
                    } else {
                        // A failed code on a later page steps the page back and keeps the shown records.
                        if (pageIndex == 1) {
                            statusEvent.setValue(1);
                        } else {
                            statusEvent.setValue(5);
                            pageIndex--;
                        }
                    }
                } catch (Exception e) {
                    // An exception while reading the response posts 3 and leaves pageIndex
                    // unchanged.
                    e.printStackTrace();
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
                // Once records exist, every error reports 5, so the list stays on screen; the
                // no-network or failure view is shown only when there is nothing to keep.
                if (records != null && records.size() > 0) {
                    statusEvent.setValue(5);
                } else {
                    if (result == 1) {//无网络
                        statusEvent.setValue(2);
                    } else {
                        statusEvent.setValue(3);
                    }
                }
                // Page 1 is never stepped back, so pageIndex stays at least 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }

}
