/*
 * Holds the feedback form state and drives the feedback API calls. loadFeedTypes fetches the type
 * list and passes it to the fragment through feedTypesEvent. submit checks the content, posts the
 * type id, trimmed content and extension, and on success opens MyFeedbackFragment with a "commit"
 * flag and clears the form. The observable fields are bound to the layout and also written by the
 * fragment, while the SingleLiveEvents carry one-shot UI signals such as opening the picker.
 */
package com.ixvevel.chuji.ui.my.feedback;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.my.FeedType;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackViewModel extends BaseViewModel {

    public ObservableField<String> content = new ObservableField<>("");

    public ObservableField<String> extension = new ObservableField<>("");

    /**
     * Cleared and refilled on each successful load; the same list instance is emitted every time.
     */
    private List<FeedType> feedTypes;

    public SingleLiveEvent<List<FeedType>> feedTypesEvent = new SingleLiveEvent<>();

    /**
     * Carries no value; call() only tells the fragment to open the type picker.
     */
    public SingleLiveEvent showPickerEvent = new SingleLiveEvent();

    public SingleLiveEvent<String> contentTextEvent = new SingleLiveEvent<>();

    /**
     * Id of the selected type. It stays null until the types load, and submit sends whatever it
     * holds.
     */
    public ObservableField<Integer> feedbackId = new ObservableField<>();

    private Application application;

    public FeedbackViewModel(@NonNull Application application) {
        super(application);

        this.application = application;

        titleName.set("意见反馈");

        rightName.set("我的反馈");

        titleColor.set(R.color.white);

        leftImage.set(R.drawable.ic_left);

        feedTypes = new ArrayList<>();

    }

    public BindingCommand showPickerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showPickerEvent.call();
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submit();
        }
    });

    /**
     * Each text change emits the whole current text so the fragment can refresh its counter.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        contentTextEvent.setValue(s.toString());
    }

    @Override
    protected void clickRight() {
        super.clickRight();

        // The right-hand title button opens the feedback list without the commit flag.
        startContainerActivity(MyFeedbackFragment.class.getCanonicalName());
    }

    public void loadFeedTypes() {
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getFeedbackTypes()
                , new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((BaseResponse<List<FeedType>>) o);
                    }

                    public void handleResponse(BaseResponse<List<FeedType>> listBaseResponse) throws Exception {

                        // Only code 1 counts as success. A null response, another code, or a null
                        // or empty list leaves feedTypes and the event untouched.
                        if (listBaseResponse != null && listBaseResponse.getCode() == 1) {
                            if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {

                                feedTypes.clear();

                                feedTypes.addAll(listBaseResponse.getData());

                                feedTypesEvent.setValue(feedTypes);
                            }
                        }
                    }
                }));
    }

    private void submit() {

        // Empty content, as StringUtil.isEmpty judges it, stops the request and shows a toast.
        if (StringUtil.isEmpty(content.get())) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }

        // Keys are the request's parameter names. Only the content is trimmed; the extension is
        // sent as typed.
        HashMap map = new HashMap<>();
        map.put("feedback_id", feedbackId.get());
        map.put("feedbackcontext", StringUtil.trim(content.get()));
        map.put("extension", extension.get());

        // Logs the full request map before sending.
        LogUtil.e("map", map.toString());

        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().submitFeedback(map)
                , new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse baseResponse) throws Exception {

                        if (baseResponse != null && baseResponse.getCode() == 1) {
                            Bundle bundle = new Bundle();
                            // The "commit" argument is what MyFeedbackFragment later posts back
                            // over EventBus when it is closed.
                            bundle.putString("commit", "commit");

                            startContainerActivity(MyFeedbackFragment.class.getCanonicalName(), bundle);
                            ToastUtils.showShort(baseResponse.getMsg());
                            // Clears the bound fields at once; the commit event on return clears
                            // them a second time.
                            extension.set("");
                            content.set("");
                        }
                    }
                }));
    }

}
