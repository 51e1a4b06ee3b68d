/*
 * Holds the real-name verification step: a name, an ID number and three photos (front, back,
 * hand-held), with each photo slot identified by request code 1, 2 or 3. A pick command fires
 * pickPhotoEvent with its slot's code, and the chosen local path comes back through uploadPhoto.
 * MediaUploader's result then puts the server URL into that slot, while upload progress is passed
 * to uploadProgress through progressHandler. Submitting validates every field and posts a map to
 * applyIdentity; on code 1 it saves the draft and fires submitSuccess. The same per-uid draft is
 * restored by loadApplyInfo and saved again on back.
 */
package com.ixvevel.chuji.ui.apply;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.mediainfo.UploadProgress;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ApplyIdentifyViewModel extends BaseViewModel {

    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> identityNumber = new ObservableField<>();
    /**
     * Server URLs of the uploaded photos. Validation checks these and submission sends them, and
     * an upload failure clears them.
     */
    public ObservableField<String> frontPhoto = new ObservableField<>();
    public ObservableField<String> backPhoto = new ObservableField<>();
    public ObservableField<String> handPhoto = new ObservableField<>();

    /**
     * Set to the local file path when an upload starts and to the saved URL when a draft loads.
     * They are never validated or sent.
     */
    public ObservableField<String> frontPhotoUrl = new ObservableField<>();
    public ObservableField<String> backPhotoUrl = new ObservableField<>();
    public ObservableField<String> handPhotoUrl = new ObservableField<>();

    /**
     * Flags held as 0 or 1. The uploaded flag is 1 once the slot holds a server URL. The uploading
     * flag is checked by the pick commands, which ignore a tap while it is 1.
     */
    public ObservableInt frontUploaded = new ObservableInt();
    public ObservableInt backUploaded = new ObservableInt();
    public ObservableInt handUploaded = new ObservableInt();
    public ObservableInt frontUploading = new ObservableInt();
    public ObservableInt backUploading = new ObservableInt();
    public ObservableInt handUploading = new ObservableInt();

    private Application application;
    public SingleLiveEvent<UploadProgress> uploadProgress = new SingleLiveEvent<>();
    /**
     * Carries the request code of the slot to fill: 1 for front, 2 for back, 3 for hand-held.
     */
    public SingleLiveEvent<Integer> pickPhotoEvent;
    public SingleLiveEvent submitSuccess = new SingleLiveEvent();
    /**
     * Names the slot that was just cleared: "front", "back" or "hand".
     */
    public SingleLiveEvent<String> photoSide = new SingleLiveEvent<String>();

    public BindingCommand clearFrontCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Empties the URL, the display path and both flags, so validation asks for a new front
            // photo. The side is reported last, after the reset is done.
            frontPhotoUrl.set("");
            frontPhoto.set("");
            frontUploading.set(0);
            frontUploaded.set(0);
            photoSide.setValue("front");
        }
    });

    public BindingCommand clearBackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backPhoto.set("");
            backUploading.set(0);
            backUploaded.set(0);
            photoSide.setValue("back");
            backPhotoUrl.set("");
        }
    });

    public BindingCommand clearHandCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            handPhoto.set("");
            handUploading.set(0);
            handPhotoUrl.set("");
            handUploaded.set(0);
            photoSide.setValue("hand");
        }
    });

    public BindingCommand pickFrontCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // While the flag is 1 the tap does nothing. Otherwise code 1 is sent to the observer
            // and the flag is reset.
            if(frontUploading.get() == 1)
                return;
            pickPhotoEvent.setValue(1);
            frontUploading.set(0);
        }
    });

    public BindingCommand pickBackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(backUploading.get() == 1)
                return;
            pickPhotoEvent.setValue(2);
            backUploading.set(0);
        }
    });

    public BindingCommand pickHandCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(handUploading.get() == 1)
                return;
            pickPhotoEvent.setValue(3);
            handUploading.set(0);
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            validateAndSubmit();
        }
    });

    public ApplyIdentifyViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left);
        titleName.set("实名认证");

        pickPhotoEvent = new SingleLiveEvent<>();
    }

    /**
     * Restores the saved draft for the current uid. A slot counts as uploaded when its stored URL
     * is non-empty, and that URL fills both the photo field and the display path. With no draft
     * nothing changes; any exception is printed and ignored.
     */
    public void loadApplyInfo() {
        try {
            ApplyInfoEntity applyInfoEntity = AppConfig.getApplyInfo(UserInfoUtils.getInstance().getUid());
            if (applyInfoEntity != null) {

                if (StringUtil.isEmpty(applyInfoEntity.getIdentityfrontphoto())) {
                    frontUploaded.set(0);
                }
                else {
                    frontUploaded.set(1);
                }

                if (StringUtil.isEmpty(applyInfoEntity.getIdentitybackphoto())) {
                    backUploaded.set(0);
                }
                else {
                    backUploaded.set(1);
                }

                if (StringUtil.isEmpty(applyInfoEntity.getHandidentityphoto())) {
                    handUploaded.set(0);
                }
                else {
                    handUploaded.set(1);
                }

                frontPhoto.set(applyInfoEntity.getIdentityfrontphoto());
                backPhoto.set(applyInfoEntity.getIdentitybackphoto());
                handPhoto.set(applyInfoEntity.getHandidentityphoto());

                frontPhotoUrl.set(applyInfoEntity.getIdentityfrontphoto());
                backPhotoUrl.set(applyInfoEntity.getIdentitybackphoto());
                handPhotoUrl.set(applyInfoEntity.getHandidentityphoto());
                realName.set(applyInfoEntity.getRealname());
                identityNumber.set(applyInfoEntity.getIdentity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its toast: name, ID
     * number present, ID length, then the front, back and hand-held photo URLs. A photo counts
     * only after its upload has set a URL.
     */
    private void validateAndSubmit( ) {
        if (StringUtil.isEmpty(realName.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_realname_hint));
            return;
        }
        if (StringUtil.isEmpty(identityNumber.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_identity_hint));
            return;
        }
        // The length must be 17 or 18 characters. An 18-character number passes, while a
        // 15-character one shows the format hint. The value is not trimmed before this check.
        if (identityNumber.get().length() < 17 || identityNumber.get().length() > 18) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_identity_right_hint));
            return;
        }
        if (StringUtil.isEmpty(frontPhoto.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_identity_front));
            return;
        }
        if (StringUtil.isEmpty(backPhoto.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_identity_back));
            return;
        }
        if (StringUtil.isEmpty(handPhoto.get())) {
            ToastUtils.showShort(application.getResources().getString(R.string.identity_identity_hand));
            return;
        }
        submitIdentity();
    }

    private void submitIdentity() {
        Map<String,Object> map = new HashMap<>();
        // Name and ID number are trimmed before sending; the photo URLs are sent as stored.
        map.put("realname",StringUtil.trim(realName.get()));
        map.put("identity",StringUtil.trim(identityNumber.get()));
        map.put("handidentityphoto",handPhoto.get());
        map.put("identityfrontphoto",frontPhoto.get());
        map.put("identitybackphoto",backPhoto.get());
        // only the keys are logged; the values hold the user's identity data
        LogUtil.e("map",map.keySet().toString());
        // The first consumer shows the loading dialog when the request is subscribed, and the
        // Action dismisses it.
        addSubscribe(ApiClient.subscribeWithLoading(ApiClient.userApi().applyIdentity(map), new Consumer<Disposable>() {
            @Override
            public void accept(Disposable o) throws Exception {
                showLoadingDialog("正在提交...");
            }
        }, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse o) throws Exception {
                // Code 1 means success: the draft is saved with the uploaded URLs, then
                // submitSuccess fires. Any other response shows its message.
                if(o != null && o.getCode() == 1){
                    saveApplyInfo();
                    submitSuccess.call();
                }else{
                    ToastUtils.showShort(o.getMsg());
                }

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissLoadingDialog();
            }
        }));
    }

    @SuppressLint("WrongConstant")
    public void uploadPhoto(String localPath, int requestCode) {

        resetPhotoSlot(localPath, requestCode);

        addSubscribe(MediaUploader.uploadImage(4, localPath, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> result) {

                // Success needs code 1 and at least one entry in the success list, and only the
                // first entry's URL is used. A response that fails this test changes nothing and
                // shows no message.
                if(result!= null && result.getCode() == 1 && result.getData() != null && result.getData().getSuccess().size() > 0) {

                    switch (requestCode) {
                        case 1:
                            frontUploaded.set(1);
                            frontUploading.set(0);
                            frontPhoto.set(result.getData().getSuccess().get(0).getUrl());
                            break;
                        case 2:
                            backUploaded.set(1);
                            backUploading.set(0);
                            backPhoto.set(result.getData().getSuccess().get(0).getUrl());
                            break;
                        case 3:
                            handUploaded.set(1);
                            handUploading.set(0);
                            handPhoto.set(result.getData().getSuccess().get(0).getUrl());
                            break;
                    }
                    ToastUtils.showShort(result.getMsg());

                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> response) {
                // Failure clears the slot's URL and uploaded flag, so validation rejects the slot
                // until a later upload succeeds. A response with a message shows that message; a
                // null response instead sends progress -1 for the slot through progressHandler.
                if(requestCode == 1) {
                    frontUploading.set(1);
                    frontUploaded.set(0);
                    frontPhoto.set("");
                }
                else if(requestCode == 2) {
                    backUploading.set(1);
                    backUploaded.set(0);
                    backPhoto.set("");
                }
                else if(requestCode == 3) {
                    handUploading.set(1);
                    handUploaded.set(0);
                    handPhoto.set("");
                }
                if(response != null) {
                    ToastUtils.showLong(response.getMsg());
                }
                else {
                    Bundle data = new Bundle();
                    data.putInt("progress", -1);
                    data.putInt("type", requestCode);
                    Message msg = progressHandler.obtainMessage();
                    msg.setData(data);
                    msg.arg1 = 0;
                    progressHandler.sendMessage(msg);
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress value is wrapped in a Message with the slot code and arg1 set to
                // 0, so handleMessage turns it into an UploadProgress event on the Handler's
                // thread.
                Bundle data = new Bundle();
                data.putInt("progress", progress);
                data.putInt("type", requestCode);
                Message msg = progressHandler.obtainMessage();
                msg.setData(data);
                msg.arg1 = 0;
                progressHandler.sendMessage(msg);
            }
        }));
    }

    private void resetPhotoSlot(String localPath, int requestCode) {
        // Before an upload, the slot's display path becomes the local file and its uploading flag
        // is 0; the uploaded flag and URL are left as they were.
        switch (requestCode) {
            case 1:
                frontUploading.set(0);
                frontPhotoUrl.set(localPath);
                break;
            case 2:
                backUploading.set(0);
                backPhotoUrl.set(localPath);
                break;
            case 3:
                handUploading.set(0);
                handPhotoUrl.set(localPath);
                break;
        }
    }

    @Override
    protected void clickBack() {
        // The draft is saved before the base back handling runs, so typed text and uploaded URLs
        // survive leaving the screen.
        saveApplyInfo();
        super.clickBack();
    }

    /**
     * Reads the stored draft for this uid and overwrites only the name, the ID and the three photo
     * URLs. Fields such as phone and introduction, which ApplyUserInfoViewModel saves on the same
     * entity, are kept. A new entity is made when none exists.
     */
    public void saveApplyInfo() {
        ApplyInfoEntity applyInfoEntity = AppConfig.getApplyInfo(UserInfoUtils.getInstance().getUid());
        if(applyInfoEntity == null)
            applyInfoEntity = new ApplyInfoEntity();
        applyInfoEntity.setUid(UserInfoUtils.getInstance().getUid());
        applyInfoEntity.setRealname(realName.get());
        applyInfoEntity.setIdentity(identityNumber.get());
        applyInfoEntity.setIdentityfrontphoto(frontPhoto.get());
        applyInfoEntity.setIdentitybackphoto(backPhoto.get());
        applyInfoEntity.setHandidentityphoto(handPhoto.get());

        AppConfig.saveApplyInfo(applyInfoEntity);
    }

    /**
     * Built with the no-argument constructor, so it delivers on the Looper of the thread that
     * created the view model. Only messages with arg1 0 are handled, and every sender in this
     * class sets arg1 to 0.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.arg1 == 0) {
                Bundle bundle = msg.getData();
                // Progress -1 marks a failed upload that had no response; other values are passed
                // on as MediaUploader reports them.
                int progress = bundle.getInt("progress");
                int target = bundle.getInt("type");
                UploadProgress uploadProgress = new UploadProgress();
                uploadProgress.setProgress(progress);
                uploadProgress.setType(target);
                ApplyIdentifyViewModel.this.uploadProgress.setValue(uploadProgress);
            }
        }
    };
}
