/*
 * Backs a media-profile form that holds a real-person avatar, a welcome audio clip, five
 * cover-image slots and a personal video with its cover and description, all kept in one
 * MediaInfoRefreshEntity that the layout binds to. Choose commands post a slot number on stepEvent
 * or fire videoChooseEvent, and the view then calls the matching upload method. MediaUploader
 * callbacks write server URLs and per-slot status flags back into that state, and progress goes
 * through a Handler into uploadProgressEvent. loadSavedData restores a per-user draft from
 * AppConfig. saveDraft writes the draft back on back navigation and after a successful submit, and
 * submit checks the fields in a fixed order before posting them.
 */
package com.ixvevel.chuji.ui.apply;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.apply.MediaInfoRefreshEntity;
import com.ixvevel.chuji.entity.mediainfo.UploadProgress;
import com.ixvevel.chuji.manager.AppConfig;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.ApplyInfoEntity;
import com.ixvevel.module_base.db.model.AudioInfoEntity;
import com.ixvevel.module_base.db.model.CoverInfoEntity;
import com.ixvevel.module_base.db.model.VideoInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.FileUtils;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediumInfoViewModel extends BaseViewModel {


    /**
     * Receives one UploadProgress per handler message; type is the cover slot 0 to 4 or 5 for the
     * video cover, and progress -1 marks a cover upload that failed with no response object.
     */
    public SingleLiveEvent<UploadProgress> uploadProgressEvent = new SingleLiveEvent<>();


    public BindingCommand chooseHeaderCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Step 6 stands for the avatar, while the cover commands use steps 0 to 4 for their
            // own slots.
            stepEvent.setValue(6);
        }
    });

    //刷新列表
    public BindingCommand recordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only fires refreshEvent, so what gets refreshed is decided by whoever observes it.
            refreshEvent.call();
        }
    });


    //选择封面图0
    public BindingCommand chooseCover0Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A slot whose last upload failed ignores taps until clearCover0Command resets
            // cover0Local to 0; slots 1 to 4 below follow the same rule with their own flags.
            if (cover0Local.get() == 1) {
                //上传失败
                return;
            }

            // The slot number posted here is the same index that uploadCovers and setLocalCover
            // take to pick which coverUrl, coverLocalUrl and flag pair to update.
            stepEvent.setValue(0);
            cover0Local.set(0);
        }
    });

    //选择封面图1
    public BindingCommand chooseCover1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (cover1Local.get() == 1) {
                //上传失败
                return;
            }
            stepEvent.setValue(1);
            cover1Local.set(0);
        }
    });

    //选择封面图2
    public BindingCommand chooseCover2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (cover2Local.get() == 1) {
                //上传失败
                return;
            }

            stepEvent.setValue(2);
            cover2Local.set(0);
        }
    });

    //选择封面图3
    public BindingCommand chooseCover3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (cover3Local.get() == 1) {
                //上传失败
                return;
            }

            stepEvent.setValue(3);
            cover3Local.set(0);
        }
    });

    //选择封面图4
    public BindingCommand chooseCover4Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (cover4Local.get() == 1) {
                //上传失败
                return;
            }

            stepEvent.setValue(4);
            cover4Local.set(0);
        }
    });


    //选择个人视频
    public BindingCommand chooseVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Blocked while videoCoverFailed is 1, which uploadVideoCover sets; clearVideoCommand
            // is what resets it.
            if (videoCoverFailed.get() == 1) {
                //上传失败，当前不可点击
                return;
            }
            videoChooseEvent.call();
            videoCoverFailed.set(0);
        }
    });

    public BindingCommand playRecordCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Playback needs three things in turn: a non-empty recorded path, an existing file at
            // that path, and no recording already playing. The first two failures show the same
            // toast.
            String recordAudioPath = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
            if (!TextUtils.isEmpty(recordAudioPath)) {
                File recordFile = new File(recordAudioPath);
                if (recordFile.exists()) {
                    // A tap while a recording is already playing does nothing, so playback is
                    // never restarted or stacked.
                    if (!UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
                        UIKitAudioArmMachine.getInstance().playRecord(recordAudioPath, new UIKitAudioArmMachine.AudioPlayCallback() {
                            @Override
                            public void playComplete() {
                                LogUtils.e("播放结束");
                            }
                        });
                    }
                } else {
                    ToastUtils.showLong("播放文件不存在或损坏");
                }
            } else {
                ToastUtils.showLong("播放文件不存在或损坏");
            }
        }
    });


    public BindingCommand clearHeaderCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only the URL is cleared, so a later submit stops at the avatar check until a new
            // avatar is uploaded.
            mediaInfo.headerUrl.set("");
        }
    });

    /**
     * Clearing a slot resets all its URLs and both flags, so it counts as empty in submit and
     * saveDraft.
     */
    public BindingCommand clearCover0Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mediaInfo.coverUrl0.set("");
            mediaInfo.coverLocalUrl0.set("");
            mediaInfo.coverOriginalUrl0 = "";
            cover0Uploaded.set(0);
            cover0Local.set(0);
        }
    });

    public BindingCommand clearCover1Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mediaInfo.coverUrl1.set("");
            mediaInfo.coverLocalUrl1.set("");
            mediaInfo.coverOriginalUrl1 = "";
            cover1Uploaded.set(0);
            cover1Local.set(0);
        }
    });

    public BindingCommand clearCover2Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mediaInfo.coverUrl2.set("");
            mediaInfo.coverLocalUrl2.set("");
            mediaInfo.coverOriginalUrl2 = "";
            cover2Uploaded.set(0);
            cover2Local.set(0);
        }
    });

    public BindingCommand clearCover3Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mediaInfo.coverUrl3.set("");
            mediaInfo.coverLocalUrl3.set("");
            mediaInfo.coverOriginalUrl3 = "";
            cover3Uploaded.set(0);
            cover3Local.set(0);
        }
    });

    public BindingCommand clearCover4Command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mediaInfo.coverUrl4.set("");
            mediaInfo.coverLocalUrl4.set("");
            mediaInfo.coverOriginalUrl4 = "";
            cover4Uploaded.set(0);
            cover4Local.set(0);
        }
    });

    public BindingCommand clearVideoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Resets the URL, cover, both duration forms and both cover flags, which re-enables
            // chooseVideoCommand. videoDesc is kept.
            mediaInfo.videoCoverUrl.set("");
            mediaInfo.videoUrl.set("");
            mediaInfo.videoTimeInt = 0;
            mediaInfo.videoTime.set("");
            videoCoverUploaded.set(0);
            videoCoverFailed.set(0);
        }
    });


    //提交
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Validation and the network call both live in submit; this command only forwards the
            // tap.
            submit();

        }
    });

    //选择文件
    public SingleLiveEvent<Integer> stepEvent = new SingleLiveEvent<>();

    //刷新列表
    public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();

    /**
     * Shared by every command, upload callback, submit and saveDraft. It is set to null in
     * onCleared and onDestroy.
     */
    public MediaInfoRefreshEntity mediaInfo;
    /**
     * Fired by chooseVideoCommand to ask the view for a video; it carries no slot number, unlike
     * stepEvent.
     */
    public SingleLiveEvent videoChooseEvent;

    public SingleLiveEvent pendingEvent;


    /**
     * 1 when the video cover holds a server URL, either restored by loadSavedData or set by a
     * successful uploadVideoCover; clearVideoCommand and a failed cover upload set it back to 0.
     */
    public ObservableInt videoCoverUploaded;

    /**
     * Each coverNUploaded is 1 while slot N holds a server URL and 0 when the slot is empty,
     * cleared, or its upload failed.
     */
    public ObservableInt cover0Uploaded;
    public ObservableInt cover1Uploaded;
    public ObservableInt cover2Uploaded;
    public ObservableInt cover3Uploaded;
    public ObservableInt cover4Uploaded;
    /**
     * Set to 1 only when uploadVideoCover gets an error whose first entry has index 1, and set
     * back to 0 by a later successful cover upload or by clearVideoCommand.
     */
    public ObservableInt videoCoverFailed;

    //封面图 0默认，1上传失败
    public ObservableInt cover0Local;
    public ObservableInt cover1Local;
    public ObservableInt cover2Local;
    public ObservableInt cover3Local;
    public ObservableInt cover4Local;
    /**
     * Kept to read string resources for the validation toasts in submit.
     */
    private Application application;
    /**
     * Relays progress and failure messages from the upload callbacks to uploadProgressEvent
     * through the handler's looper.
     */
    private Handler uploadHandler;


    public MediumInfoViewModel(@NonNull Application application) {
        super(application);
        titleName.set("媒体资料");
        titleColor.set(R.color.white);
        leftImage.set(R.drawable.ic_left_arrow_white);

        mediaInfo = new MediaInfoRefreshEntity();
        videoChooseEvent = new SingleLiveEvent<>();
        pendingEvent = new SingleLiveEvent<>();

        videoCoverUploaded = new ObservableInt();
        cover0Uploaded = new ObservableInt();
        cover1Uploaded = new ObservableInt();
        cover2Uploaded = new ObservableInt();
        cover3Uploaded = new ObservableInt();
        cover4Uploaded = new ObservableInt();
        videoCoverFailed = new ObservableInt();
        cover0Local = new ObservableInt();
        cover1Local = new ObservableInt();
        cover2Local = new ObservableInt();
        cover3Local = new ObservableInt();
        cover4Local = new ObservableInt();
        this.application = application;

        // The no-argument Handler binds to the looper of the thread that builds the view model, so
        // handleMessage runs there.
        uploadHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Every sender in this class sets arg1 to 0, so each message they send reaches
                // this branch; other arg1 values are ignored.
                if (msg.arg1 == 0) {
                    Bundle data = msg.getData();
                    int progress = data.getInt("progress");
                    int type = data.getInt("type");
                    UploadProgress uploadProgress = new UploadProgress();
                    uploadProgress.setProgress(progress);
                    uploadProgress.setType(type);
                    uploadProgressEvent.setValue(uploadProgress);
                }
            }
        };
    }


    /**
     * Fills mediaInfo and the uploaded flags from the draft stored for the current uid. A missing
     * avatar, audio or video record leaves those fields as they were.
     */
    public void loadSavedData() {
        try {
            int uid = UserInfoUtils.getInstance().getUid();
            ApplyInfoEntity applyInfo = AppConfig.getApplyInfo(uid);
            if (applyInfo != null) {
                mediaInfo.headerUrl.set(applyInfo.getHeaderUrl());
            }
            AudioInfoEntity audio = AppConfig.getAudioInfo(uid);
            if (audio != null) {
                mediaInfo.audioUrl.set(audio.getAudioUrl());
                mediaInfo.audioTimeInt = audio.getAudioTimeInt();
                mediaInfo.audioTime.set(audio.getAudioTime());
            }

            List<CoverInfoEntity> coverInfoEntities = AppConfig.getCoverInfos(uid);
            // Entries 0 to 4 are read by position, which matches the five-entry list that
            // saveDraft always writes.
            if (coverInfoEntities != null && coverInfoEntities.size() > 0) {
                // An empty saved URL marks the slot as not uploaded, so its placeholder shows
                // instead of a loaded image.
                if (StringUtil.isEmpty(coverInfoEntities.get(0).getCoverUrl())) {
                    cover0Uploaded.set(0);
                } else {
                    cover0Uploaded.set(1);
                }
                if (StringUtil.isEmpty(coverInfoEntities.get(1).getCoverUrl())) {
                    cover1Uploaded.set(0);
                } else {
                    cover1Uploaded.set(1);
                }

                if (StringUtil.isEmpty(coverInfoEntities.get(2).getCoverUrl())) {
                    cover2Uploaded.set(0);
                } else {
                    cover2Uploaded.set(1);
                }

                if (StringUtil.isEmpty(coverInfoEntities.get(3).getCoverUrl())) {
                    cover3Uploaded.set(0);
                } else {
                    cover3Uploaded.set(1);
                }

                if (StringUtil.isEmpty(coverInfoEntities.get(4).getCoverUrl())) {
                    cover4Uploaded.set(0);
                } else {
                    cover4Uploaded.set(1);
                }

                mediaInfo.coverUrl0.set(coverInfoEntities.get(0).getCoverUrl());
                mediaInfo.coverUrl1.set(coverInfoEntities.get(1).getCoverUrl());
                mediaInfo.coverUrl2.set(coverInfoEntities.get(2).getCoverUrl());
                mediaInfo.coverUrl3.set(coverInfoEntities.get(3).getCoverUrl());
                mediaInfo.coverUrl4.set(coverInfoEntities.get(4).getCoverUrl());

                // The local preview URL is set to the server URL, so a restored slot shows its
                // image without a local file.
                mediaInfo.coverLocalUrl0.set(coverInfoEntities.get(0).getCoverUrl());
                mediaInfo.coverLocalUrl1.set(coverInfoEntities.get(1).getCoverUrl());
                mediaInfo.coverLocalUrl2.set(coverInfoEntities.get(2).getCoverUrl());
                mediaInfo.coverLocalUrl3.set(coverInfoEntities.get(3).getCoverUrl());
                mediaInfo.coverLocalUrl4.set(coverInfoEntities.get(4).getCoverUrl());

                // Restores the second URL of each slot so submit can rebuild the dailyalbum list
                // without uploading again.
                mediaInfo.coverOriginalUrl0 = coverInfoEntities.get(0).getCoverUrl();
                mediaInfo.coverOriginalUrl1 = coverInfoEntities.get(1).getCoverUrl();
                mediaInfo.coverOriginalUrl2 = coverInfoEntities.get(2).getCoverUrl();
                mediaInfo.coverOriginalUrl3 = coverInfoEntities.get(3).getCoverUrl();
                mediaInfo.coverOriginalUrl4 = coverInfoEntities.get(4).getCoverUrl();

            }

            VideoInfoEntity video = AppConfig.getVideoInfo(uid);
            if (video != null) {
                mediaInfo.videoDesc.set(video.getDescription());
                mediaInfo.videoTime.set(video.getVideotimeText());
                mediaInfo.videoTimeInt = video.getVideotime();
                mediaInfo.videoUrl.set(video.getVideourl());
                // The uploaded flag follows whether a cover image URL was saved, not whether a
                // video URL was saved.
                if (StringUtil.isEmpty(video.getVideoimage())) {
                    videoCoverUploaded.set(0);
                } else {
                    videoCoverUploaded.set(1);
                }

                mediaInfo.videoCoverUrl.set(video.getVideoimage());
            }

        } catch (Exception ex) {
            // Any exception, including a saved cover list shorter than five, is printed here, and
            // fields not yet reached keep their prior values.
            ex.printStackTrace();
        }
    }

    //上传真人头像
    public void uploadHeader(String path) {
        // The leading 1 is the category code passed to MediaUploader.uploadImage; uploadCovers
        // passes 2 and uploadVideoCover passes 3.
        addSubscribe(MediaUploader.uploadImage(1, path, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    // Only code 1 with at least one success entry counts as done. In that case the
                    // picked local file is deleted and the first returned URL becomes headerUrl.
                    if (response.getCode() == 1) {
                        if (response.getData() != null && response.getData().getSuccess().size() > 0) {
                            //删除本地文件
                            FileUtils.deleteFile(path);
                            mediaInfo.headerUrl.set(response.getData().getSuccess().get(0).getUrl());
                            ToastUtils.showLong("真人头像修改成功");
                        }
                    } else {
                        ToastUtils.showLong("上传失败");
                    }

                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    // A null failure response shows no toast and leaves headerUrl unchanged.
                    ToastUtils.showLong(response.getMsg());
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {
            }
        }));
    }

    /*
      上传封面图
    * */
    public void uploadCovers(List<String> paths, int index) {
        // The first path is shown in the slot at once, before the upload finishes.
        setLocalCover(paths, index);
        // Both images go up in one request. On success the first returned URL becomes coverUrlN
        // and the second becomes coverOriginalUrlN, so paths and the success list each need at
        // least two entries.
        addSubscribe(MediaUploader.uploadImages(2, paths, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().getSuccess().size() > 0) {
                        //删除本地文件
                        FileUtils.deleteFile(paths.get(0));
                        // Both local files in paths are removed once the server has accepted them.
                        FileUtils.deleteFile(paths.get(1));
                        switch (index) {
                            case 0:
                                cover0Uploaded.set(1);
                                // Clears the failed flag, so a slot that failed before accepts
                                // taps again after a successful retry.
                                cover0Local.set(0);
                                mediaInfo.coverUrl0.set(response.getData().getSuccess().get(0).getUrl());
                                mediaInfo.coverOriginalUrl0 = response.getData().getSuccess().get(1).getUrl();
                                break;
                            case 1:
                                cover1Uploaded.set(1);
                                cover1Local.set(0);
                                mediaInfo.coverUrl1.set(response.getData().getSuccess().get(0).getUrl());
                                mediaInfo.coverOriginalUrl1 = response.getData().getSuccess().get(1).getUrl();
                                break;
                            case 2:
                                cover2Uploaded.set(1);
                                cover2Local.set(0);
                                mediaInfo.coverUrl2.set(response.getData().getSuccess().get(0).getUrl());
                                mediaInfo.coverOriginalUrl2 = response.getData().getSuccess().get(1).getUrl();
                                break;
                            case 3:
                                cover3Uploaded.set(1);
                                cover3Local.set(0);
                                mediaInfo.coverUrl3.set(response.getData().getSuccess().get(0).getUrl());
                                mediaInfo.coverOriginalUrl3 = response.getData().getSuccess().get(1).getUrl();
                                break;
                            case 4:
                                cover4Uploaded.set(1);
                                cover4Local.set(0);
                                mediaInfo.coverUrl4.set(response.getData().getSuccess().get(0).getUrl());
                                mediaInfo.coverOriginalUrl4 = response.getData().getSuccess().get(1).getUrl();
                                break;
                        }
                        // The toast shows only when the success list is non-empty; an empty list
                        // leaves every flag unchanged.
                        ToastUtils.showLong("主页封面修改成功");
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    ToastUtils.showLong(response.getMsg());
                } else {
                    // With no response object there is no message to show, so a progress of -1 for
                    // this slot goes through uploadHandler instead.
                    Bundle data = new Bundle();
                    data.putInt("progress", -1);
                    data.putInt("type", index);
                    Message message = uploadHandler.obtainMessage();
                    message.setData(data);
                    message.arg1 = 0;
                    uploadHandler.sendMessage(message);
                }

                // Whatever the response, the slot is marked failed and not uploaded, which blocks
                // its choose command until it is cleared. The preview path set by setLocalCover
                // stays in place.
                switch (index) {
                    case 0:
                        cover0Local.set(1);
                        cover0Uploaded.set(0);
                        break;
                    case 1:
                        cover1Local.set(1);
                        cover1Uploaded.set(0);
                        break;
                    case 2:
                        cover2Local.set(1);
                        cover2Uploaded.set(0);
                        break;
                    case 3:
                        cover3Local.set(1);
                        cover3Uploaded.set(0);

                        break;
                    case 4:
                        cover4Local.set(1);
                        cover4Uploaded.set(0);
                        break;
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {
                // Each progress tick becomes one handler message tagged with the cover slot index
                // as its type.
                Bundle data = new Bundle();
                data.putInt("progress", progress);
                data.putInt("type", index);
                Message message = uploadHandler.obtainMessage();
                message.setData(data);
                message.arg1 = 0;
                uploadHandler.sendMessage(message);
            }
        }));
    }

    /**
     * Only the preview URL changes here; coverUrlN and the uploaded flag wait for the server's
     * reply in uploadCovers.
     */
    private void setLocalCover(List<String> paths, int coverIndex) {
        //设置本地
        switch (coverIndex) {
            case 0:
                mediaInfo.coverLocalUrl0.set(paths.get(0));
                break;
            case 1:
                mediaInfo.coverLocalUrl1.set(paths.get(0));
                break;
            case 2:
                mediaInfo.coverLocalUrl2.set(paths.get(0));
                break;
            case 3:
                mediaInfo.coverLocalUrl3.set(paths.get(0));
                break;
            case 4:
                mediaInfo.coverLocalUrl4.set(paths.get(0));
                break;
        }
    }

    //上传欢迎音频
    public void uploadAudio(String path) {
        // Unlike the image uploads, success here needs only a non-empty list of URL strings; the
        // response code is not checked.
        addSubscribe(MediaUploader.uploadAudio(path, new MediaUploader.FileUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        //删除本地文件
                        FileUtils.deleteFile(mediaInfo.audioUrl.get());
                        // The file deleted just above is the one at the old audioUrl, not the path
                        // argument. The duration fields stay as they were.
                        mediaInfo.audioUrl.set(response.getData().get(0));
                        ToastUtils.showLong("欢迎语音修改成功");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLong(message);
            }
        }));
    }

    //上传个人视频
    public void uploadPersonalVideo(String path) {
        // An empty path returns before any request is made; the video upload reports no progress.
        if (TextUtils.isEmpty(path)) return;
        addSubscribe(MediaUploader.uploadVideo(path, new MediaUploader.FileUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        //删除本地文件
                        FileUtils.deleteFile(path);

                        //更新页面
                        mediaInfo.videoUrl.set(response.getData().get(0));
                        // Only videoUrl changes; the video cover and its flags are handled
                        // separately by uploadVideoCover.
                        ToastUtils.showLong("个人视频修改成功");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLong(message);

            }
        }));
    }

    //上传个人视频封面图
    public void uploadVideoCover(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        addSubscribe(MediaUploader.uploadImage(3, path, new MediaUploader.ImageUploadCallback() {
            @Override
            public void onSuccess(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().getSuccess().size() > 0) {
                        //删除本地文件
                        FileUtils.deleteFile(path);
                        // Success marks the cover uploaded and clears the failed flag, which
                        // re-enables chooseVideoCommand.
                        videoCoverUploaded.set(1);
                        videoCoverFailed.set(0);
                        mediaInfo.videoCoverUrl.set(response.getData().getSuccess().get(0).getUrl());
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse<UploadImageData> response) {
                if (response != null) {
                    ToastUtils.showLong(response.getMsg());
                    // The failed state is set only when the first error entry has index 1; any
                    // other error shows the toast and leaves both flags unchanged.
                    if (response.getData() != null && response.getData().getError().size() > 0) {
                        if (response.getData().getError().get(0).getIndex() == 1) {
                            //个人视频封面图上传失败
                            videoCoverFailed.set(1);
                            videoCoverUploaded.set(0);
                        }
                    }
                }
            }
        }, new MediaUploader.UploadProgressCallback() {
            @Override
            public void onProgress(int progress) {
                Bundle data = new Bundle();
                data.putInt("progress", progress);
                // Type 5 lets the view tell the video cover's progress apart from cover slots 0 to
                // 4.
                data.putInt("type", 5);
                Message message = uploadHandler.obtainMessage();
                message.setData(data);
                message.arg1 = 0;
                uploadHandler.sendMessage(message);
            }
        }));
    }

    private void submit() {
        // Checks run in this order and stop at the first missing field: avatar, audio, first
        // cover, any of the first four covers, video URL, then video description. Each check shows
        // its own string resource.
        if (TextUtils.isEmpty(mediaInfo.headerUrl.get())) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_header_check));
            return;
        }
        if (TextUtils.isEmpty(mediaInfo.audioUrl.get())) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_audio_tips));
            return;
        }
        if (TextUtils.isEmpty(mediaInfo.coverUrl0.get())) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_main_image_tip));
            return;
        }

        String coverUrl0 = mediaInfo.coverUrl0.get();
        String coverUrl1 = mediaInfo.coverUrl1.get();
        String coverUrl2 = mediaInfo.coverUrl2.get();
        String coverUrl3 = mediaInfo.coverUrl3.get();
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(coverUrl0)) {
            urls.add(coverUrl0);
        }
        if (!TextUtils.isEmpty(coverUrl1)) {
            urls.add(coverUrl1);
        }
        if (!TextUtils.isEmpty(coverUrl2)) {
            urls.add(coverUrl2);
        }
        if (!TextUtils.isEmpty(coverUrl3)) {
            urls.add(coverUrl3);
        }
        if (urls.size() == 0) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_image_tips));
            return;
        }
        if (TextUtils.isEmpty(mediaInfo.videoUrl.get())) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_video_tips));
            return;
        }
        if (TextUtils.isEmpty(mediaInfo.videoDesc.get())) {
            ToastUtils.showLong(application.getResources().getString(R.string.upload_video_desc_tips));
            return;
        }

        // Slots 0 and 1 are always sent and slots 2 to 4 only when they are non-empty. For
        // example, covers "a", "", "c", "", "" become ["a","","c"].
        List<String> coverStrs = new ArrayList<>();
        coverStrs.add(mediaInfo.coverUrl0.get());
        coverStrs.add(mediaInfo.coverUrl1.get());
        if (!TextUtils.isEmpty(mediaInfo.coverUrl2.get())) {
            coverStrs.add(mediaInfo.coverUrl2.get());
        }
        if (!TextUtils.isEmpty(mediaInfo.coverUrl3.get())) {
            coverStrs.add(mediaInfo.coverUrl3.get());
        }
        if (!TextUtils.isEmpty(mediaInfo.coverUrl4.get())) {
            coverStrs.add(mediaInfo.coverUrl4.get());
        }
        // The list is sent as a JSON array string, not as repeated form fields.
        String covers = JSONArray.toJSONString(coverStrs);

        // Built with the same rule as coverStrs, always slots 0 and 1 and then the non-empty slots
        // 2 to 4, from the second URL of each slot.
        List<String> coverOriginalUrls = new ArrayList<>();
        coverOriginalUrls.add(mediaInfo.coverOriginalUrl0);
        coverOriginalUrls.add(mediaInfo.coverOriginalUrl1);
        if (!TextUtils.isEmpty(mediaInfo.coverOriginalUrl2)) {
            coverOriginalUrls.add(mediaInfo.coverOriginalUrl2);
        }
        if (!TextUtils.isEmpty(mediaInfo.coverOriginalUrl3)) {
            coverOriginalUrls.add(mediaInfo.coverOriginalUrl3);
        }
        if (!TextUtils.isEmpty(mediaInfo.coverOriginalUrl4)) {
            coverOriginalUrls.add(mediaInfo.coverOriginalUrl4);
        }

        String coverOriginals = JSONArray.toJSONString(coverOriginalUrls);

        VideoInfoEntity videoInfoEntity = new VideoInfoEntity();
        // The description is trimmed for the server, while saveDraft stores it untrimmed.
        videoInfoEntity.setDescription(StringUtil.trim(mediaInfo.videoDesc.get()));
        videoInfoEntity.setVideoimage(mediaInfo.videoCoverUrl.get());
        videoInfoEntity.setVideotime(mediaInfo.videoTimeInt);

        videoInfoEntity.setVideourl(mediaInfo.videoUrl.get());

        // The video fields travel as one JSON object string under the covervideo key. The duration
        // text is not set on this entity.
        String videoInfo = JSONObject.toJSONString(videoInfoEntity);

        // The dialog opens only after every check passes, and each path of the request below
        // closes it.
        showLoadingDialog("正在提交...");
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cover", covers);
        parameter.put("dailyalbum", coverOriginals);
        parameter.put("welcomevoice", mediaInfo.audioUrl.get());
        parameter.put("realavatar", mediaInfo.headerUrl.get());
        //个人视频
        parameter.put("covervideo", videoInfo);

        addSubscribe(ApiClient.subscribe4(ApiClient.userApi().submitMediaInfo(parameter),
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // A code of 1 saves the draft first, so the submitted values are stored
                        // before the screen moves on to the identity fragment.
                        if (response != null && response.getCode() == 1) {
                            //提交成功
                            saveDraft();
                            startContainerActivity(ApplyIdentityFragment.class.getCanonicalName());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }

                        // Closes the dialog after either branch of the response, including after
                        // the screen change has been started.
                        dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the dialog closes with no toast, and the draft is not
                        // saved.
                        dismissLoadingDialog();
                    }
                }));

    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the reference to the form state when the view model is cleared.
        mediaInfo = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaInfo = null;
        // Stops a recording started by playRecordCommand so it does not keep playing after the
        // screen is gone.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
        }
    }

    @Override
    protected void clickBack() {
        // The draft is saved before the base class handles navigation, while mediaInfo is still
        // set.
        saveDraft();
        super.clickBack();
    }

    /**
     * Writes all four parts of the form to AppConfig under the current uid, in the layout
     * loadSavedData reads back.
     */
    private void saveDraft() {
        int uid = UserInfoUtils.getInstance().getUid();
        // The existing apply record is loaded and only its avatar URL is overwritten, so its other
        // fields keep their stored values.
        ApplyInfoEntity applyInfoEntity = AppConfig.getApplyInfo(uid);
        applyInfoEntity.setHeaderUrl(mediaInfo.headerUrl.get());
        AppConfig.saveApplyInfo(applyInfoEntity);

        // Audio and video records are built fresh from mediaInfo each time, not merged with what
        // was stored.
        AudioInfoEntity audioInfoEntity = new AudioInfoEntity();
        audioInfoEntity.setUid(UserInfoUtils.getInstance().getUid());
        audioInfoEntity.setAudioUrl(mediaInfo.audioUrl.get());
        audioInfoEntity.setAudioTime(mediaInfo.audioTime.get());
        audioInfoEntity.setAudioTimeInt(mediaInfo.audioTimeInt);
        AppConfig.saveAudioInfo(audioInfoEntity);

        VideoInfoEntity videoInfoEntity = new VideoInfoEntity();
        videoInfoEntity.setUid(UserInfoUtils.getInstance().getUid());

        videoInfoEntity.setVideourl(mediaInfo.videoUrl.get());
        videoInfoEntity.setDescription(mediaInfo.videoDesc.get());
        videoInfoEntity.setVideoimage(mediaInfo.videoCoverUrl.get());
        videoInfoEntity.setVideotime(mediaInfo.videoTimeInt);
        videoInfoEntity.setVideotimeText(mediaInfo.videoTime.get());

        AppConfig.saveVideoInfo(videoInfoEntity);

        // Exactly five entries are always written, empty slots included, so slot positions stay
        // stable for loadSavedData.
        List<CoverInfoEntity> coverInfoEntities = new ArrayList<>();
        CoverInfoEntity coverInfo0 = new CoverInfoEntity();
        coverInfo0.setUid(UserInfoUtils.getInstance().getUid());
        coverInfo0.setCoverOriginalUrl(mediaInfo.coverOriginalUrl0);
        coverInfo0.setCoverUrl(mediaInfo.coverUrl0.get());
        coverInfoEntities.add(coverInfo0);

        CoverInfoEntity coverInfo1 = new CoverInfoEntity();
        coverInfo1.setUid(UserInfoUtils.getInstance().getUid());
        coverInfo1.setCoverOriginalUrl(mediaInfo.coverOriginalUrl1);
        coverInfo1.setCoverUrl(mediaInfo.coverUrl1.get());
        coverInfoEntities.add(coverInfo1);

        CoverInfoEntity coverInfo2 = new CoverInfoEntity();
        coverInfo2.setUid(UserInfoUtils.getInstance().getUid());
        coverInfo2.setCoverOriginalUrl(mediaInfo.coverOriginalUrl2);
        coverInfo2.setCoverUrl(mediaInfo.coverUrl2.get());
        coverInfoEntities.add(coverInfo2);

        CoverInfoEntity coverInfo3 = new CoverInfoEntity();
        coverInfo3.setUid(UserInfoUtils.getInstance().getUid());
        coverInfo3.setCoverOriginalUrl(mediaInfo.coverOriginalUrl3);
        coverInfo3.setCoverUrl(mediaInfo.coverUrl3.get());
        coverInfoEntities.add(coverInfo3);

        CoverInfoEntity coverInfo4 = new CoverInfoEntity();
        coverInfo4.setUid(UserInfoUtils.getInstance().getUid());
        coverInfo4.setCoverOriginalUrl(mediaInfo.coverOriginalUrl4);
        coverInfo4.setCoverUrl(mediaInfo.coverUrl4.get());
        coverInfoEntities.add(coverInfo4);

        // The whole list is saved in one call under the current uid.
        AppConfig.saveCoverInfos(coverInfoEntities, UserInfoUtils.getInstance().getUid());
    }
}
