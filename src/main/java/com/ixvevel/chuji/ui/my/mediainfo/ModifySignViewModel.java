/*
 * Backs a screen for editing the user's signature. Text changes update a character counter, and
 * the right title button sends the trimmed signature to the server. On success the screen closes
 * and the new text is published on EventBus. Back is passed to backEvent instead of being handled
 * by the base class.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.wrappers.TextWrapper;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ModifySignViewModel extends BaseViewModel {


    private Application app;
    public ObservableField<String> signature;
    /**
     * Shows the current length against 30, as in 12/30.
     */
    public ObservableField<String> wordCount;

    public ModifySignViewModel(@NonNull Application application) {
        super(application);
        this.app = application;

        titleName.set(application.getResources().getString(R.string.modify_signature));
        leftImage.set(R.drawable.ic_left_arrow_white);
        titleColor.set(R.color.white);

        rightName.set(application.getResources().getString(R.string.commit_text));
        signature = new ObservableField<>();
        wordCount = new ObservableField<>();
        backEvent = new SingleLiveEvent();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        // The dialog is dismissed in both the result consumer and the error consumer.
        showLoadingDialog("正在提交...");

        addSubscribe(ApiClient.subscribeWithError(ApiClient
                .userApi().updateSignature(StringUtil.trim(signature.get())), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                // Only code 1 counts as success. The TextWrapper event carries signature.get() as
                // typed, not the trimmed value that was sent.
                if (baseResponse != null && baseResponse.getCode() == 1) {
                    ToastUtils.showLong(app.getString(R.string.mediainfo_success));
                    EventBus.getDefault().post(new TextWrapper(signature.get()));
                    finish();
                }
                dismissLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissLoadingDialog();
            }
        }));
    }

    /**
     * Declared without an initializer, so the constructor's assignment stands.
     */
    public SingleLiveEvent backEvent;

    @Override
    protected void clickBack() {
        backEvent.call();
    }

    public BindingCommand<String> signTextChanged = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            updateCount(s);
        }
    });

    private void updateCount(String s) {
        // Counts the UTF-16 chars of the current text; for example, hello gives 5/30.
        String replaceStr = s.length() + "/30";
        wordCount.set(replaceStr);
    }
}
