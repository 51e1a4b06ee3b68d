/*
 * Holds the publish form for one video and drives its uploads. The cover image and the video file
 * are uploaded as soon as the fragment supplies them, and the URLs returned are written into the
 * entity. Submitting checks that a video URL and a description exist, then publishes the cover,
 * video, duration and trimmed description. On success it opens ApplySuccessFragment with the
 * origin held in fromType and closes this screen.
 */
package com.ixvevel.chuji.ui.my.video;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.video.UploadVideoEntity;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.chuji.ui.apply.ApplySuccessFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UploadVideoViewModel extends BaseViewModel {
    private Application context;
    public UploadVideoEntity entity;
    public SingleLiveEvent dialogEvent = new SingleLiveEvent();
    /**
     * The screen's origin, copied from the video_dialog_from argument and forwarded when
     * publishing succeeds.
     */
    public ObservableInt fromType;

    public UploadVideoViewModel(@NonNull Application application) {
        super(application);
        titleName.set(application.getResources().getString(R.string.upload_video_title));
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);
        entity = new UploadVideoEntity();
        context = application;
        fromType = new ObservableInt();
    }

    public void uploadVideoFile(String videoUrl) {
        showLoadingDialog("请稍后...");
        // The loading dialog is dismissed when the upload succeeds or fails.
        addSubscribe(MediaUploader.uploadVideo(videoUrl, new MediaUploader.FileUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                List<String> data = response.getData();
                // The first URL returned becomes the video URL that submit checks. A failed upload
                // leaves it unchanged.
                entity.videourl.set(data.get(0));
                ToastUtils.showLong(response.getMsg());
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                ToastUtils.showLong(message);
            }
        }));
    }


    public void uploadCoverImage(String coverImageUrl) {
        // Unlike the video upload, this shows no loading dialog and is not added to the
        // subscriptions; progress reports are ignored.
        MediaUploader.uploadImage(3, coverImageUrl,
                new MediaUploader.ImageUploadCallback() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageData> response) {
                        List<UploadImageData.SuccessBean> success = response.getData().getSuccess();
                        // Only the first successful URL is kept as the cover.
                        entity.videoimage.set(success.get(0).getUrl());
                    }

                    @Override
                    public void onFailure(BaseResponse<UploadImageData> response) {
                        if (response != null) {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                }, new MediaUploader.UploadProgressCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    public BindingCommand<String> textNumCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            updateTextNum(s);
        }

        public void updateTextNum(String s) {
            // Shows the current length over 30; for example, a 12-character description gives
            // 12/30.
            String num = s.length() + "/30";
            entity.textNum.set(num);
        }
    });

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The video is checked before the description, so at most one toast appears; the cover
            // is not checked.
            if (TextUtils.isEmpty(entity.videourl.get())) {
                ToastUtils.showLong(context.getResources().getString(R.string.please_add_video));
            } else if (TextUtils.isEmpty(entity.description.get())) {
                ToastUtils.showLong(context.getResources().getString(R.string.please_add_video_desc));
            } else {
                submitVideo();
            }

        }
    });


    public BindingCommand clearCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Empties the video and cover fields but leaves the description as it is.
            entity.videoimage.set("");
            entity.videourl.set("");
            entity.videotimeText.set("");
            entity.videotime.set(0);
        }
    });

    public BindingCommand dialogCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            dialogEvent.call();
        }
    });

    private void submitVideo() {
        showLoadingDialog("视频上传中...");
        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().publishVideo(entity.videoimage.get(),
                entity.videourl.get(), entity.videotime.get(),
                StringUtil.trim(entity.description.get())), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                dismissLoadingDialog();
                // Any code other than 1 keeps the screen open; the server message is shown as a
                // toast either way.
                if (response != null) {
                    if (response.getCode() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("examine_type", 2);
                        bundle.putInt("from", fromType.get());
                        startContainerActivity(ApplySuccessFragment.class.getCanonicalName(), bundle);
                        // Closes this screen after the success screen has been started.
                        finish();
                    }
                    ToastUtils.showLong(response.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network error only dismisses the dialog; no message is shown here.
                dismissLoadingDialog();
            }
        }));
    }
}
