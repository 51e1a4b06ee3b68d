/*
 * Backs the media info page. loadMediaInfo fetches avatar, welcome voice, introduction, covers and
 * album id into mediaInfo and covers, measures the voice length in the background, and reports the
 * outcome through state. The binding commands open the album, video, cover and signature pages or
 * fire events for the view to handle; the avatar, cover, introduction and voice commands do
 * nothing while the matching status is 0. Avatar and voice changes take two steps: the file is
 * uploaded with MediaUploader, and the returned URL is then submitted to the user API, after which
 * that status is set to 0.
 */
package com.ixvevel.chuji.ui.my.mediainfo;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.UploadImageData;
import com.ixvevel.chuji.entity.mediainfo.CoverEntity;
import com.ixvevel.chuji.entity.mediainfo.MediaInfoData;
import com.ixvevel.chuji.entity.mediainfo.MediaRefreshEntity;
import com.ixvevel.chuji.manager.MediaUploader;
import com.ixvevel.chuji.api.ErrorHandler;
import com.ixvevel.chuji.ui.my.album.MyAlbumFragment;
import com.ixvevel.chuji.ui.my.video.MyVideoFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.FileUtils;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyMediaInfoViewModel extends BaseViewModel {

    private Application application;
    /**
     * Welcome voice length in whole seconds, set after the background measurement; 0 when the
     * response has no voice URL.
     */
    public ObservableInt voiceDuration = new ObservableInt();
    /**
     * Set from the load response and handed to the album page under "album_id".
     */
    public int albumId;

    /**
     * Keeps the application and creates the two voice events that are not initialized at their
     * declaration.
     */
    public MyMediaInfoViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        voicePlayEvent = new SingleLiveEvent<>();
        voiceRecordEvent = new SingleLiveEvent<>();
    }

    public BindingCommand albumCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("album_id", albumId);
            startContainerActivity(MyAlbumFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand videoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MyVideoFragment.class.getCanonicalName());
        }
    });

    public BindingCommand coverCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Nothing happens while coverStatus is 0. Otherwise the covers list goes to
            // ModifyCoverFragment under "cover_list".
            if (mediaInfo.coverStatus.get() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("cover_list", covers);
            startContainerActivity(ModifyCoverFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand avatarCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mediaInfo.avatarStatus.get() == 0) return;
            // Only raises an event; picking the image is left to whoever observes avatarPickEvent.
            avatarPickEvent.call();
        }
    });

    public BindingCommand introductionCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mediaInfo.introductionStatus.get() == 0) return;
            Bundle bundle = new Bundle();
            // The current introduction is passed as "sign", the key ModifySignFragment reads.
            bundle.putString("sign", mediaInfo.introduction.get());
            startContainerActivity(ModifySignFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand voiceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mediaInfo.voiceStatus.get() == 0) return;
            voicePlayEvent.call();
        }
    });

    public BindingCommand voiceRecordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike the other edit commands, recording has no status check.
            voiceRecordEvent.call();
        }
    });

    /**
     * Load outcome: 0 when data was applied, 1 when the code is not 1 or data is null, 2 when
     * ErrorHandler.showError returns 1, and 3 for other request errors.
     */
    public SingleLiveEvent<Integer> state = new SingleLiveEvent<>();

    public MediaRefreshEntity mediaInfo = new MediaRefreshEntity();
    /**
     * Cleared and refilled by each load whose response has code 1 and non-null data.
     */
    public ArrayList<CoverEntity> covers = new ArrayList<>();
    /**
     * Set only when the response holds at least one cover.
     */
    public SingleLiveEvent<List<CoverEntity>> coversEvent = new SingleLiveEvent<>();
    public SingleLiveEvent avatarPickEvent = new SingleLiveEvent();
    public SingleLiveEvent voicePlayEvent;
    public SingleLiveEvent voiceRecordEvent;
    /**
     * Cleared on each load, then refilled with the covers whose applystatus is 1.
     */
    private List<CoverEntity> appliedCovers = new ArrayList<>();

    public void loadMediaInfo() {
        addSubscribe(ApiClient.subscribe4(
                ApiClient.userApi().getMediaInfo(),
                new Consumer<BaseResponse<MediaInfoData>>() {
                    @Override
                    public void accept(BaseResponse<MediaInfoData> response) throws Exception {
                        if(response != null) {
                            try {
                                // Code 1 with non-null data is the only path that fills mediaInfo
                                // and ends with state 0.
                                if (response.getCode() == 1) {
                                    if (response.getData() != null) {
                                        // An exception anywhere in this block, such as from a
                                        // missing avatar object, is caught below and only printed,
                                        // and state is then not set.
                                        mediaInfo.headerUrl.set(response.getData().getAvatar().getUrl());
                                        mediaInfo.avatarStatus.set(response.getData().getAvatar().getType());
                                        // The nickname comes from the locally stored user info,
                                        // not from this response.
                                        mediaInfo.nickName.set(UserInfoUtils.getInstance().getNickname());
                                        mediaInfo.audioUrl.set(response.getData().getWelcomevoice().getUrl());
                                        mediaInfo.voiceStatus.set(response.getData().getWelcomevoice().getType());
                                        mediaInfo.introduction.set(response.getData().getIntroduction().getUrl());
                                        mediaInfo.introductionStatus.set(response.getData().getIntroduction().getType());
                                        albumId = response.getData().getDaliyAlbumId();
                                        // Both lists are emptied before refilling so that a
                                        // repeated load does not duplicate covers.
                                        covers.clear();
                                        appliedCovers.clear();
                                        if (response.getData().getCover() != null && response.getData().getCover().size() > 0) {
                                            covers.addAll(response.getData().getCover());
                                            coversEvent.setValue(covers);
                                            // Any cover with applystatus 0 sets coverStatus to 0,
                                            // and coverStatus becomes 1 only when every cover has
                                            // applystatus 1. For example, [1, 0, 1] gives 0, [1,
                                            // 1] gives 1, and [1, 2] sets neither, so coverStatus
                                            // keeps its previous value.
                                            for (int i = 0; i < response.getData().getCover().size(); i++) {
                                                if (response.getData().getCover().get(i).getApplystatus() == 0) {
                                                    mediaInfo.coverStatus.set(0);
                                                }
                                                if (response.getData().getCover().get(i).getApplystatus() == 1) {
                                                    appliedCovers.add(response.getData().getCover().get(i));
                                                }
                                            }
                                            if (appliedCovers != null && appliedCovers.size() > 0) {
                                                if (appliedCovers.size() == response.getData().getCover().size()) {
                                                    mediaInfo.coverStatus.set(1);
                                                }
                                            }
                                        }
                                        if (!StringUtil.isEmpty(response.getData().getWelcomevoice().getUrl())) {
                                            // MediaPlayer.prepare blocks while it loads the remote
                                            // file, so the duration is read on the io scheduler
                                            // and delivered on the main thread.
                                            Observable.create(new ObservableOnSubscribe<Integer>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                                    MediaPlayer mp = null;
                                                    try {
                                                        // The player is released once the duration is read.
                                                        mp = new MediaPlayer();
                                                        mp.setDataSource(response.getData().getWelcomevoice().getUrl());
                                                        mp.prepare();
                                                        mp.getDuration();
                                                        // If any step throws, nothing is emitted and
                                                        // voiceDuration keeps its previous value.
                                                        emitter.onNext(mp.getDuration());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        if (mp != null) mp.release();
                                                    }
                                                }
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<Integer>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {

                                                        }

                                                        @Override
                                                        public void onNext(Integer integer) {
                                                            // getDuration reports milliseconds; the cast to int
                                                            // drops any fractional part of the value
                                                            // StringUtil.divide returns.
                                                            double d = StringUtil.divide(integer, 1000, 1);
                                                            LogUtils.e("音频时长 ：" + integer + " d " + d);
                                                            voiceDuration.set((int) d);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                        } else {
                                            // Without a voice URL no player is created, and the
                                            // length is reset to 0.
                                            voiceDuration.set(0);
                                        }
                                        // state is set before the duration arrives, so
                                        // voiceDuration may update after the page already shows
                                        // the data.
                                        state.setValue(0);
                                    } else {
                                        state.setValue(1);
                                    }
                                } else {
                                    state.setValue(1);
                                    ToastUtils.showLong(response.getMsg());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (ErrorHandler.showError(throwable) == 1) {
                            state.setValue(2);
                        } else {
                            //其他错误
                            state.setValue(3);
                        }
                    }
                }
        ));
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String filePath) {
        // The local file is deleted only after an upload that returns at least one success entry.
        // The first entry's URL is shown at once and then submitted.
        addSubscribe(MediaUploader.uploadImage(1, filePath,
                new MediaUploader.ImageUploadCallback() {
                    @Override
                    public void onSuccess(BaseResponse<UploadImageData> response) {
                        if (response != null && response.getData() != null && response.getData().getSuccess().size() > 0) {
                            FileUtils.deleteFile(filePath);
                            mediaInfo.headerUrl.set(response.getData().getSuccess().get(0).getUrl());
                            submitAvatarUrl(response.getData().getSuccess().get(0).getUrl());
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse<UploadImageData> response) {
                        // A failure shows the server message when a response is present and
                        // otherwise stays silent.
                        if (response != null) {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }
                },
                new MediaUploader.UploadProgressCallback() {
                    @Override
                    public void onProgress(int progress) {
                        // Progress is only logged.
                        LogUtils.e("progress" + progress);
                    }
                }));
    }

    /**
     * 提交头像到服务器
     */
    private void submitAvatarUrl(String url) {
        // Any non-null response is treated as submitted: a toast is shown and avatarStatus becomes
        // 0, which blocks avatarCommand until a later load sets another value.
        addSubscribe(ApiClient.subscribe5(
                ApiClient.userApi().updateAvatar(url),
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response != null) {
                            ToastUtils.showLong("信息提交成功，请等待审核");
                            mediaInfo.avatarStatus.set(0);
                        }
                    }
                }
        ));
    }

    /**
     * 上传音频
     *
     * @param filePath 音频文件
     */
    public void uploadVoice(final String filePath) {
        // Requires code 1 and at least one returned URL; only then is the local file deleted and
        // the first URL submitted.
        addSubscribe(MediaUploader.uploadAudio(filePath,
                new MediaUploader.FileUploadCallback() {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        if (response != null && response.getCode() == 1) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                FileUtils.deleteFile(filePath);
                                submitVoiceUrl(response.getData().get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }
                }));
    }

    /**
     * 提交音频路径到服务器
     */
    private void submitVoiceUrl(String url) {
        addSubscribe(ApiClient.subscribe5(
                ApiClient.userApi().updateWelcomeVoice(url),
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Shows the server's message and sets voiceStatus to 0, so voiceCommand
                        // stops starting playback until a later load changes the status.
                        if (response != null) {
                            ToastUtils.showLong(response.getMsg());
                            mediaInfo.voiceStatus.set(0);
                        }
                    }
                }
        ));
    }
}
