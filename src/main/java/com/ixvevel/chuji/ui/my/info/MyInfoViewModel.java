/*
 * Holds the profile screen's state and sends its changes to the server. The constructor copies the
 * cached user entity and user type from UserInfoUtils and sets the birth text, using a placeholder
 * when no birth is stored. The birth and avatar click commands act only for user type 1. They
 * raise events that the fragment turns into a date picker or an image picker, and the fragment
 * then calls saveBirth or uploadAvatar. Both changes end in the same updateUserInfo request, which
 * carries an avatar and a date together.
 */
package com.ixvevel.chuji.ui.my.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.chuji.manager.UserSession;
import com.ixvevel.chuji.ui.my.MyPointsFragment;
import com.ixvevel.chuji.wrappers.AvatarChangedEvent;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class MyInfoViewModel extends BaseViewModel {

    /**
     * Bound to the birth field. It holds the placeholder 未知 when no birth is known, and saveBirth
     * turns that back into an empty string before sending.
     */
    public ObservableField<String> birthText = new ObservableField<>("");

    /**
     * Fired by birthClick; the fragment builds and shows the date picker when it fires.
     */
    public SingleLiveEvent pickerEvent = new SingleLiveEvent<>();
    public ObservableField<UserInfoEntity> userInfo;
    public ObservableInt userType;

    public MyInfoViewModel(@NonNull Application application) {
        super(application);

        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("我的信息");

        userInfo = new ObservableField<>();
        userType = new ObservableInt();

        userType.set(UserInfoUtils.getInstance().getUserDataEntity().getUsertype());
        userInfo.set(UserInfoUtils.getInstance().getUserDataEntity());
        // An empty stored birth shows the placeholder instead of a blank field.
        if (StringUtil.isEmpty(userInfo.get().getBirth())) {
            birthText.set("未知");
        } else {
            birthText.set(userInfo.get().getBirth());
        }

    }


    public BindingCommand birthClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only user type 1 may edit the birth date; other types get no response.
            if (userType.get() != 1)
                return;
            pickerEvent.call();
        }
    });

    public BindingCommand avatarClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike birthClick, this reads the user type fresh from UserInfoUtils instead of
            // using the cached userType field.
            if (UserInfoUtils.getInstance().getUserDataEntity().getUsertype() != 1)
                return;
            showCommonDialog();
        }
    });

    public BindingCommand pointsClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MyPointsFragment.class);
        }
    });

    public void uploadAvatar(String path) {
        addSubscribe(MediaUploader.uploadImage(1, path, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.getData() != null) {
                        if (baseResponse.getData().getSuccess().size() > 0) {
                            // The first returned URL is saved together with the current birth
                            // text, so the update keeps the stored birth. The toast and
                            // AvatarChangedEvent are posted right away, without waiting for that
                            // save to answer.
                            saveBirth(baseResponse.getData().getSuccess().get(0).getUrl(),birthText.get());
                            ToastUtils.showLong("头像修改成功");
                            EventBus.getDefault().post(new AvatarChangedEvent());
                        }
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> baseResponse) {
                if (baseResponse != null) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {

            }
        }));
    }

    public void saveBirth(String avatar,String date) {
        // Maps the display placeholder back to an empty value, so the placeholder is never sent as
        // a date.
        if(date.equals("未知")){
            date = "";
        }
        // An effectively final copy is needed because date is reassigned above and the inner
        // Consumer must capture it.
        String finalDate = date;
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().updateUserInfo(avatar, date), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (baseResponse == null)
                    return;
                if (baseResponse.getCode() != 1)
                    return;
                // Only a code of 1 with a non-empty message updates the cached entity's birth and
                // persists it through UserSession. The avatar URL is not written to the local
                // entity here.
                if(!TextUtils.isEmpty(baseResponse.getMsg())){
                    UserInfoEntity userInfoEntity = UserInfoUtils.getInstance().getUserDataEntity();
                    userInfoEntity.setBirth(finalDate);
                    UserSession.saveUserInfo(userInfoEntity);
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }));
    }
}
