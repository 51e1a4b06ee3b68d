/*
 * Pages through the user's feedback from the API, ten rows at a time. Each successful non-empty
 * page is appended to one list, and the whole list is emitted through feedbackListEvent.
 * stateEvent reports the outcome, and total holds the server's row count so the fragment can tell
 * when everything has loaded. refreshCommand resets to page 1 and clears the list before loading,
 * while loadMoreCommand moves to the next page. The fragment reads page to decide which spinner to
 * stop.
 */
package com.ixvevel.chuji.ui.my.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.MyfeedbackData;
import com.ixvevel.chuji.entity.my.MyfeedbackEntity;
import com.ixvevel.chuji.wrappers.StringWrapper;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFeedbackViewModel extends BaseViewModel {


    public SingleLiveEvent<List<MyfeedbackEntity>> feedbackListEvent = new SingleLiveEvent<>();

    // Page state: 0 loaded, 1 empty, 2 no network, 3 failed, 4 no more pages
    public SingleLiveEvent<Integer> stateEvent = new SingleLiveEvent<>();

    /**
     * Updated from each response that carries data; the fragment compares it with the number of
     * loaded rows.
     */
    public ObservableInt total;

    /**
     * Collects every page loaded since the last refresh; refreshCommand is the only code that
     * clears it.
     */
    private List<MyfeedbackEntity> feedbacks;

    public int page = 1;

    /**
     * Copied from the fragment's argument; clickBack posts it so FeedbackFragment receives
     * "commit" after a submit.
     */
    public String commitFlag;

    public MyFeedbackViewModel(@NonNull Application application) {
        super(application);

        total = new ObservableInt();

        feedbacks = new ArrayList<>();

        titleName.set("我的反馈");

        titleColor.set(R.color.white);

        leftImage.set(R.drawable.ic_left);

    }

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            page = 1;

            // Clearing before the request stops page 1 from being appended after the old rows.
            feedbacks.clear();

            loadFeedbacks();

        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Increments before loading, e.g. after pages 1 and 2 the next request asks for page
            // 3.
            page++;

            loadFeedbacks();

        }
    });

    @Override
    protected void clickBack() {
        super.clickBack();

        // Covers the toolbar back button, matching what the fragment posts on a hardware back
        // press.
        EventBus.getDefault().post(new StringWrapper(commitFlag));

    }

    public void loadFeedbacks() {
        // With a total of 23, pages 1 to 3 return 10, 10 and 3 rows, after which the fragment sees
        // 23 rows and stops load-more.
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().getMyFeedbacks(page, 10)
                , new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((BaseResponse<MyfeedbackData>) o);
                    }

                    public void handleResponse(BaseResponse<MyfeedbackData> myfeedbackData) throws Exception {

                        // Any code other than 1 reports 3, the failure state, just as a thrown
                        // error does below.
                        if (myfeedbackData != null && myfeedbackData.getCode() == 1) {

                            if (myfeedbackData.getData() != null) {
                                // The total is read only once getData() is known to be non-null.
                                total.set(myfeedbackData.getData().getTotal());

                                if (myfeedbackData.getData().getList() != null) {
                                    if (myfeedbackData.getData().getList().size() > 0) {
                                        feedbacks.addAll(myfeedbackData.getData().getList());

                                        stateEvent.setValue(0);

                                        feedbackListEvent.setValue(feedbacks);

                                    } else {
                                        // An empty list on a later page emits 4, the same as a
                                        // null list.
                                        if (page == 1) {
                                            // An empty first page means the user has no feedback,
                                            // so the empty view is shown.
                                            stateEvent.setValue(1);

                                        } else {
                                            stateEvent.setValue(4);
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
                                if (page == 1) {
                                    stateEvent.setValue(1);

                                } else {
                                    stateEvent.setValue(4);
                                }
                            }
                        } else {
                            stateEvent.setValue(3);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {

                        // Network and conversion errors end in the same failure view, whatever the
                        // page.
                        stateEvent.setValue(3);
                    }
                }));
    }

    /**
     * Called by the fragment before its first load.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
