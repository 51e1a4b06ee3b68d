/*
 * Holds the bound state of the chat rating summary screen and turns its buttons into events. The
 * report and block buttons fire dialogEvent and blackListEvent, which AnchorEvaluateFragment
 * observes to open dialogs, and the close button finishes the screen. The fragment fills the
 * observable fields from its arguments, and loadChatInfo refills income and time from the server
 * when those are missing. Both requests go through ApiClient.subscribe5 with only a success
 * consumer and are registered with addSubscribe.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.evaluate.UserEvaluateEntity;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class AnchorEvaluateViewModel extends BaseViewModel {
    public BindingCommand showDialogOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // dialogEvent is assigned in the constructor, after this initializer runs, but it is
            // read only when the command is invoked, and by then it is set.
            dialogEvent.call();
        }
    });
    public BindingCommand blackListOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            blackListEvent.call();
        }
    });
    public BindingCommand closeOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public ObservableField<String> headerUrl = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> income = new ObservableField<>();
    public ObservableInt vipFlag = new ObservableInt();
    public ObservableField<String> level = new ObservableField<>();
    public ObservableInt userType = new ObservableInt();
    public SingleLiveEvent blackListEvent = new SingleLiveEvent<>();
    /**
     * Created in the constructor rather than at declaration; either way it is non-null once the
     * view model exists.
     */
    public SingleLiveEvent dialogEvent;
    public AnchorEvaluateViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.chat_over_evaluate));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
        dialogEvent = new SingleLiveEvent();
    }
    /**
     * Any non-null response shows its message as a toast, whether or not it succeeded; no field
     * changes, so the screen stays as it is after blocking.
     */
    public void addBlackList(String uid) {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().pullBlack(uid),
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    void handleResponse(BaseResponse response) throws Exception {
                        if (response != null) {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }));
    }
    public void loadChatInfo(int chat_id) {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getChatEvaluate(chat_id),
                new Consumer<BaseResponse<UserEvaluateEntity>>() {
                    @Override
                    public void accept(BaseResponse<UserEvaluateEntity> baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    void handleResponse(BaseResponse<UserEvaluateEntity> response) throws Exception {
                        if (response != null) {
                            // Only code 1 with data updates the fields; any other response leaves
                            // the values the fragment set.
                            if (response.getCode() == 1) {
                                if (response.getData() != null) {
                                    // income and time are replaced together from the same entity.
                                    income.set(response.getData().getIncome());
                                    time.set(response.getData().getChatTime());
                                }
                            }
                        }
                    }
                }));
    }
}
