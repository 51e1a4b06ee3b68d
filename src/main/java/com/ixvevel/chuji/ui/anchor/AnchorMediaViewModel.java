/*
 * Backs the anchor media page's follow, unfollow and chat actions for one anchor, identified by
 * anchorUid, a String set from outside along with nickname. Follow and unfollow call the user API
 * and report success through followResult with 1 and unfollowResult with 0; this class never
 * writes followState itself. Chat opens ChatFragment with the uid and nickname.
 */
package com.ixvevel.chuji.ui.anchor;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AnchorMediaViewModel extends BaseViewModel {
    public AnchorMediaViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
    }

    private Application application;

    /**
     * Must hold a numeric string before followCommand runs, because it is passed to
     * Integer.parseInt.
     */
    public ObservableField<String> anchorUid = new ObservableField<>();
    public ObservableInt followState = new ObservableInt();
    private UserInfoEntity userInfo;
    /**
     * Posted with 1 only on a code-1 follow reply; the observer decides what to show.
     */
    public SingleLiveEvent<Integer> followResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> unfollowResult = new SingleLiveEvent<>();
    public ObservableField<String> nickname = new ObservableField<>();

    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Equal uids show the cannot-follow-self toast without sending any request.
            if (userInfo.getUid() != Integer.parseInt(anchorUid.get())) {
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", anchorUid.get());
                Observable<BaseResponse> f = ApiClient.userApi().follow(params);
                addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        // The message is toasted on every reply; only code 1 posts the result.
                        if (baseResponse != null && baseResponse.getCode() == 1) {
                            followResult.setValue(1);
                        }
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                }));
            } else {
                ToastUtils.showShort(application.getResources().getString(R.string.anchor_can_not_follow_self));
            }
        }
    });

    public BindingCommand unfollowCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", String.valueOf(anchorUid.get()));
            Observable<BaseResponse> f = ApiClient.userApi().unfollow(params);
            addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {
                    handleResponse(baseResponse);
                }

                private void handleResponse(BaseResponse baseResponse) {
                    if (baseResponse != null && baseResponse.getCode() == 1) {
                        // Posts 0, matching the value AnchorHomeViewModel stores in followState
                        // after an unfollow.
                        unfollowResult.setValue(0);
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }
            }));
        }
    });

    public BindingCommand chatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Unlike AnchorHomeViewModel's chat command, no face_url is added here.
            bundle.putBoolean("IS_GROUP", false);
            bundle.putString("uid", anchorUid.get());
            bundle.putString("nick_name", nickname.get());
            startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
        }
    });

}
