/*
 * Loads the blacklist from the server 10 rows per page into one growing list and publishes it
 * through blackListLiveData, with a numeric screen state through stateLiveData. Refresh resets
 * pageNo to 1 and load-more raises it, while failed requests lower it again. The fragment reads
 * total and pageNo directly, and removal here only sends the server request and toasts its reply.
 * The states are 0 loaded, 1 first page empty, 2 network error with nothing shown, 3 failure with
 * nothing shown, 4 later page empty, and 5 failure with rows already shown.
 */
package com.ixvevel.chuji.ui.my.setting.blacklist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.entity.blacklist.BlackListData;
import com.ixvevel.chuji.entity.blacklist.BlackListEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListViewModel extends BaseViewModel {

    /**
     * The same list instance is published every time, so the fragment's removals change it
     * directly.
     */
    private List<BlackListEntity> blackList;
    /**
     * This is the server-reported count of all entries, not the size of the loaded list.
     */
    public ObservableInt total;
    public int pageNo = 1;

    public SingleLiveEvent<List<BlackListEntity>> blackListLiveData;
    public SingleLiveEvent<Integer> stateLiveData;

    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Setting page 1 before loading makes the success branch clear the list, so a refresh
            // replaces the rows.
            pageNo = 1;
            loadBlackList();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Increments before the request and is rolled back on failure, so a retry asks for
            // the same page.
            pageNo++;
            loadBlackList();
        }
    });

    public BlackListViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.setting_black));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);

        blackList = new ArrayList<>();
        total = new ObservableInt();
        blackListLiveData = new SingleLiveEvent<>();
        stateLiveData = new SingleLiveEvent<>();
    }

    public void loadBlackList() {
        // Each page holds 10 rows.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getBlackList(pageNo, 10), new Consumer<BaseResponse<BlackListData>>() {
            @Override
            public void accept(BaseResponse<BlackListData> response) throws Exception {
                try {
                    if (response != null && response.getCode() == 1 && response.getData() != null) {
                        // total is updated even when the returned page is empty.
                        total.set(response.getData().getTotal());
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            // Only page 1 clears the list, so later pages append. For example,
                            // with 23 entries, pages 1, 2 and 3 give 10 + 10 + 3 = 23 rows.
                            if (pageNo == 1) {
                                blackList.clear();
                            }
                            blackList.addAll(response.getData().getList());
                            blackListLiveData.setValue(blackList);
                            stateLiveData.setValue(0);
                        } else if (pageNo == 1) {
                            stateLiveData.setValue(1);
                        } else {
                            // An empty later page sets state 4 and keeps the raised pageNo.
                            stateLiveData.setValue(4);
                        }
                    } else {
                        // A non-success reply gives 5 when rows are already shown and 3 otherwise,
                        // and a page above 1 is rolled back.
                        stateLiveData.setValue(blackList.size() > 0 ? 5 : 3);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while handling the reply gives state 3 and leaves pageNo
                    // unchanged.
                    stateLiveData.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An ErrorHandler result of 1 maps to state 2, the no-network view, but only when
                // no rows are loaded yet.
                int code = ErrorHandler.showError(throwable);
                if (blackList != null && blackList.size() > 0) {
                    stateLiveData.setValue(5);
                } else if (code == 1) {
                    stateLiveData.setValue(2);
                } else {
                    stateLiveData.setValue(3);
                }
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        }));
    }

    /**
     * The server's reply is shown as a long toast; the caller updates the list itself.
     */
    public void removeFromBlackList(String uid) {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().removeBlackList(uid), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                if (response != null) {
                    ToastUtils.showLong(response.getMsg());
                }
            }
        }));
    }
}
