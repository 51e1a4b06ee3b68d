/*
 * Loads the user's call records page by page and exposes them through recordsEvent (the
 * accumulated list) and statusEvent (an integer code) for UserCallFragment. The constructor also
 * sets the title color, left image and title text that the base view model exposes. refreshCommand
 * resets pageIndex to 1 and clears records before loading; loadMoreCommand increments pageIndex.
 * Each successful non-empty page is appended to records. An empty later page posts 4 without
 * stepping back, while a failed code or a thrown error on a later page steps pageIndex back.
 */
package com.ixvevel.chuji.ui.my.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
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

public class UserCallViewModel extends BaseViewModel {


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
            // This is the only place the list is cleared. loadRecords always appends, so a refresh
            // must empty the list before page 1 is requested.
            records.clear();
            loadRecords();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            pageIndex++;
            loadRecords();
        }
    });

    /**
     * Both are created in the constructor before any command can run.
     */
    public List<CallRecordEntity> records;
    public ObservableInt total;

    public UserCallViewModel(@NonNull Application application) {
        super(application);
        // These set toolbar values held by the base view model: white title text, a left icon and
        // the call-record title.
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set(application.getResources().getString(R.string.title_call_record));
        records = new ArrayList<>();
        total = new ObservableInt();
    }

    public void loadRecords() {
        // The first two arguments are fixed and only pageIndex varies between calls.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getCallRecords(0, 10, pageIndex), new Consumer<BaseResponse<CallRecordData>>() {
            @Override
            public void accept(BaseResponse<CallRecordData> callRecordDataBaseResponse) throws Exception {
                handleResponse(callRecordDataBaseResponse);
            }

            private void handleResponse(BaseResponse<CallRecordData> callRecordDataBaseResponse) {
                // A null response posts no status, so the fragment receives no event for this
                // request.
                if (callRecordDataBaseResponse == null) {
                    return;
                }
                try {

                    if (callRecordDataBaseResponse.getCode() == 1 && callRecordDataBaseResponse.getData() != null) {
                        total.set(callRecordDataBaseResponse.getData().getTotal());

                        if (callRecordDataBaseResponse.getData().getList() != null && callRecordDataBaseResponse.getData().getList().size() > 0) {
                            // The page is appended with no page-1 check. For example, a retry of
                            // page 1 through the fragment's initData without a refresh appends to
                            // whatever the list still holds.
                            records.addAll(callRecordDataBaseResponse.getData().getList());
                            for (CallRecordEntity entity : records) {
                                // Every accumulated record, not only the new page, is set to 0.
                                entity.setPosition(0);
                            }
                            // Records are posted before status 0 so the fragment updates its list
                            // before handling the status.
                            recordsEvent.setValue(records);
                            statusEvent.setValue(0);
                        } else {
                            if (pageIndex == 1) {
                                statusEvent.setValue(1);
                            } else {
                                // An empty later page keeps pageIndex. For example, an empty page
                                // 4 leaves it at 4, so the next load-more requests page 5.
                                statusEvent.setValue(4);
                            }
                        }
                    } else {
                        if (pageIndex == 1) {
                            statusEvent.setValue(1);
                        } else {
                            statusEvent.setValue(5);
                            pageIndex--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while reading the response posts 3 and leaves pageIndex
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
                // While records are held, every error reports 5 so the list stays visible; with
                // none, a result of 1 from ErrorHandler means no network and anything else means
                // failure.
                if (records != null && records.size() > 0) {
                    statusEvent.setValue(5);
                } else {
                    if (result == 1) {
                        statusEvent.setValue(2);
                    } else {
                        statusEvent.setValue(3);
                    }
                }
                // The status is posted before this step back, and page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }
}
