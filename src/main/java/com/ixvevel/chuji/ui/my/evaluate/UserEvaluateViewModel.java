/*
 * Backs the screen where the user rates a finished chat. loadEvaluateInfo records chatId and, from
 * getChatEvaluate, fills the chat time, the cost, the partner's avatar, name and type, and the
 * selectable tags. submitOnClickCommand then sends the star rating, the anonymous switch and the
 * ids of the selected tags for that chat through submitEvaluate. tagList is shared state: loading
 * replaces it and submitting reads each tag's isSelect flag from it. A successful submit posts an
 * IntBox with eventId on the default EventBus and finishes the screen.
 */
package com.ixvevel.chuji.ui.my.evaluate;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSONArray;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.evaluate.EvaluateTagEntity;
import com.ixvevel.chuji.entity.evaluate.UserEvaluateEntity;
import com.ixvevel.chuji.wrappers.IntBox;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEvaluateViewModel extends BaseViewModel {
    public int eventId;//用来区分评价成功之后的列表中item来自哪里
    /**
     * Set only by loadEvaluateInfo, before its request, so a submit without a prior load sends
     * chatId 0.
     */
    private int chatId;
    /**
     * Defaults to true, so if the switch is never toggled the request carries anonymous=1.
     */
    private boolean anonymous = true;
    public BindingCommand<Boolean> anonymousOnCheckChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            setAnonymous(aBoolean);
        }

        private void setAnonymous(Boolean aBoolean) {
            anonymous = aBoolean;
        }
    });
    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tags are collected before the star check, but a zero star stops here with a toast
            // and sends nothing.
            float chatStar = star.get();
            int anonym = anonymous ? 1 : 0;
            List<Integer> tagIds = new ArrayList<>();
            for (EvaluateTagEntity tag : tagList) {
                if (tag.isSelect.get()) {
                    tagIds.add(tag.getTagId());
                }
            }
            // The comparison is exact, so any nonzero rating such as 0.5 passes.
            if (star.get() == 0) {
                ToastUtils.showLong(application.getResources().getString(R.string.no_evaluate));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("chatId", chatId + "");
            // Float concatenation gives "4.5" for 4.5 and "4.0" for 4.
            map.put("chatstar", chatStar + "");
            map.put("anonymous", anonym + "");
            // With no tag selected the key is left out; selecting tags 3 and 7 sends tagIds as
            // "[3,7]".
            if (tagIds.size() != 0) {
                map.put("tagIds", JSONArray.toJSONString(tagIds));
            }
            // Both consumers dismiss this dialog, and the success path does so even for a null
            // response.
            showLoadingDialog("正在提交...");
            Observable response = ApiClient.userApi().submitEvaluate(map);
            addSubscribe(ApiClient.subscribe4(response,
                    new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Exception {
                            handleResponse(baseResponse);
                        }

                        void handleResponse(BaseResponse response) throws Exception {
                            // Any non-null response shows its message; only a success code
                            // notifies listeners and closes the screen.
                            if (response != null) {
                                ToastUtils.showLong(response.getMsg());
                                if (response.getCode() == 1) {
                                    // Nothing is posted for a code other than 1, so listeners only
                                    // hear of submissions the server accepted.
                                    EventBus.getDefault().post(new IntBox(eventId));
                                    finish();
                                }
                            }
                            dismissLoadingDialog();
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        void handleError(Throwable throwable) throws Exception {
                            // Request errors only close the loading dialog; no message is shown
                            // here and the screen stays open for another try.
                            dismissLoadingDialog();
                        }
                    }));
        }
    });
    public ObservableField<String> chatTime = new ObservableField<>();
    public ObservableField<String> consumeDiamond = new ObservableField<>();
    public SingleLiveEvent<List<EvaluateTagEntity>> tags = new SingleLiveEvent<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableInt userType = new ObservableInt();
    public ObservableFloat star = new ObservableFloat();
    private List<EvaluateTagEntity> tagList = new ArrayList<>();
    /**
     * Kept for the resource lookup behind submitOnClickCommand's toast.
     */
    private Application application;
    public UserEvaluateViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        titleName.set(application.getResources().getString(R.string.evaluate_title));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);

    }
    public void loadEvaluateInfo (int chat_id) {
        chatId = chat_id;
        addSubscribe(ApiClient.subscribe5(ApiClient.userApi().getChatEvaluate(chat_id),
                new Consumer<BaseResponse<UserEvaluateEntity>>() {
                    @Override
                    public void accept(BaseResponse<UserEvaluateEntity> userEvaluateInfoResponse) throws Exception {
                        handleResponse(userEvaluateInfoResponse);
                    }

                    void handleResponse(BaseResponse<UserEvaluateEntity> response) throws Exception {
                        if (response != null) {
                            // Other codes or missing data leave the fields as they were, but
                            // chatId is already set, so a submit still targets this chat.
                            if (response.getCode() == 1) {
                                if (response.getData() != null) {
                                    UserEvaluateEntity entity = response.getData();
                                    chatTime.set(entity.getChatTime());
                                    // The diamond count is turned into text, so for example 30
                                    // becomes "30".
                                    consumeDiamond.set(entity.getConsumeDiamond() + "");
                                    tagList.clear();
                                    // tagList and the tags event get the same entity objects, so
                                    // selection flags set on the objects the view received are
                                    // what submit reads.
                                    tagList.addAll(entity.getEvaluatetag());
                                    tags.setValue(entity.getEvaluatetag());
                                    // realavatar is used when non-empty; a null or empty value
                                    // falls back to avatar.
                                    if (!TextUtils.isEmpty(entity.getRealavatar())) {
                                        avatar.set(entity.getRealavatar());
                                    } else {
                                        avatar.set(entity.getAvatar());
                                    }
                                    nickName.set(entity.getNickname());
                                    userType.set(entity.getUsertype());
                                }
                            }
                        }
                    }
                }));
    }
}
