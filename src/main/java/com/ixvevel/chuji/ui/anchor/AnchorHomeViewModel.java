/*
 * Backs the anchor profile page. loadAnchor fetches the profile into anchor and followState, then
 * posts it through anchorInfo and covers. loadPhotos, loadVideos and loadGifts each post their
 * list, or an empty signal, on their own events. Command fields bound from the layout follow and
 * unfollow the anchor, open chat or the media pages, play the welcome voice and start calls. A
 * call first refreshes the user's diamond balance and only then posts the call type for the view
 * to act on. backToEvent switches both back paths from leaving the page to posting on EventBus,
 * and onCleared stops any welcome playback.
 */
package com.ixvevel.chuji.ui.anchor;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.anchor.AnchorGift;
import com.ixvevel.chuji.entity.anchor.AnchorHomeVideo;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.anchor.AnchorPhotos;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.ui.message.chat.ChatFragment;
import com.ixvevel.chuji.wrappers.ValueIntHolder;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.DateUtils;
import com.ixvevel.module_base.utils.StringUtil;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AnchorHomeViewModel extends BaseViewModel {
    /**
     * Holds the last profile applied by loadAnchor; the follow, chat, media and welcome-voice
     * commands all read it, so they depend on that load having succeeded first.
     */
    public ObservableField<AnchorInfoData> anchor;

    /**
     * Receives the value passed to startCall, posted only after the diamond balance has been
     * refreshed.
     */
    public SingleLiveEvent<Integer> callTypeEvent;
    public SingleLiveEvent dialEvent;
    /**
     * Diamond balance from the last successful startCall lookup, set just before callTypeEvent
     * fires.
     */
    public ObservableInt diamondCount;
    public SingleLiveEvent closeEvent;

    public SingleLiveEvent followSuccess = new SingleLiveEvent();
    public SingleLiveEvent unfollowSuccess = new SingleLiveEvent();

    public SingleLiveEvent<List<AnchorPhotos>> photos = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AnchorHomeVideo>> videos = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AnchorGift>> gifts = new SingleLiveEvent<>();
    public SingleLiveEvent<AnchorInfoData> anchorInfo = new SingleLiveEvent<>();
    /**
     * Posted by loadAnchor: 0 when the profile was applied; 1 when the code isn't 1, the data is
     * null or handling throws; 3 when the request itself errors.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();

    /**
     * true when loadGifts got a non-empty list, false when it got code 1 with no items; a failed
     * code posts nothing.
     */
    public SingleLiveEvent<Boolean> hasGifts = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AnchorInfoData.CoverBean>> covers = new SingleLiveEvent<>();

    /**
     * Welcome voice length in whole seconds, 0 when the anchor has none; left unchanged if reading
     * the audio fails.
     */
    public ObservableInt audioDuration = new ObservableInt();

    /**
     * 1 after a successful follow, 0 after a successful unfollow, otherwise the is_follow value
     * from loadAnchor; handed to the media pages as isfollow.
     */
    public ObservableInt followState = new ObservableInt();

    /**
     * 0 when welcome playback starts, 1 when it completes or is stopped in onCleared.
     */
    public SingleLiveEvent<Integer> playState = new SingleLiveEvent<>();

    /**
     * Fired instead of videos or photos when the list arrives with code 1 but is null or empty.
     */
    public SingleLiveEvent noVideos = new SingleLiveEvent();
    public SingleLiveEvent noPhotos = new SingleLiveEvent();
    public Application application;
    // When set, going back posts an event instead of finishing the page
    private boolean backToEvent;

    public AnchorHomeViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        anchor = new ObservableField<>();
        callTypeEvent = new SingleLiveEvent<>();
        dialEvent = new SingleLiveEvent<>();
        diamondCount = new ObservableInt();
        closeEvent = new SingleLiveEvent<>();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
    }

    @Override
    protected void clickBack() {
        // Same branch as backCommand, but the fallback here is the base clickBack rather than
        // finish().
        if (backToEvent) {
            EventBus.getDefault().post(new ValueIntHolder(2));
        } else {
            super.clickBack();
        }
    }

    public void setBackToEvent(boolean backToEvent) {
        this.backToEvent = backToEvent;
    }

    private UserInfoEntity userInfo;

    public BindingCommand audioCallCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MobclickAgent.onEvent(application, "2");
            // Call type 2 is audio and 1 is video, as CallManager reads them; startCall passes
            // this value through to callTypeEvent unchanged.
            startCall(2);
        }
    });

    public BindingCommand videoCallCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MobclickAgent.onEvent(application, "1");
            startCall(1);
        }
    });

    /**
     * Only fires dialEvent; unlike the audio and video commands it does not go through startCall.
     */
    public BindingCommand dialCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            dialEvent.call();
        }
    });

    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (anchor != null && anchor.get() != null) {
                // The anchor uid is a String and is parsed for the comparison; when it equals the
                // signed-in user's uid no request is made and only the toast is shown.
                if (userInfo.getUid() != Integer.parseInt(Objects.requireNonNull(anchor.get()).getUid())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("uid", anchor.get().getUid());
                    Observable<BaseResponse> f = ApiClient.userApi().follow(params);
                    addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Exception {
                            // followState changes only on code 1, while the server message is
                            // toasted whatever the code.
                            if (baseResponse != null && baseResponse.getCode() == 1) {
                                followSuccess.call();
                                followState.set(1);
                            }
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }));
                } else {
                    ToastUtils.showShort(application.getResources().getString(R.string.anchor_can_not_follow_self));
                }
            }
        }
    });

    public BindingCommand unfollowCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("uid", String.valueOf(anchor.get().getUid()));
            Observable<BaseResponse> f = ApiClient.userApi().unfollow(params);
            addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {
                    if (baseResponse != null && baseResponse.getCode() == 1) {
                        // On code 1 followState drops to 0; the message is toasted in every case.
                        unfollowSuccess.call();
                        followState.set(0);
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }
            }));
        }
    });

    public BindingCommand chatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens a one-to-one chat, with IS_GROUP false, passing the anchor's uid, nickname and
            // avatar in the bundle.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_GROUP", false);
            bundle.putString("uid", anchor.get().getUid());
            bundle.putString("nick_name", anchor.get().getNickname());
            bundle.putString("face_url", anchor.get().getAvatar());
            startContainerActivity(ChatFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand openPhotoListCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // item selects the starting tab in AnchorMediaFragment: 0 opens videos, 1 opens
            // photos.
            bundle.putInt("item", 1);
            bundle.putInt("isfollow", followState.get());
            // anchor is attached only once loadAnchor has set it; otherwise the media page gets
            // just item and isfollow.
            if (anchor.get() != null) {
                bundle.putSerializable("anchor", anchor.get());
            }
            startContainerActivity(AnchorMediaFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand openVideoListCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("item", 0);
            bundle.putInt("isfollow", followState.get());
            if (anchor.get() != null) {
                bundle.putSerializable("anchor", anchor.get());
            }
            startContainerActivity(AnchorMediaFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand playWelcomeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Nothing starts when the anchor has no welcome voice or a recording is already
            // playing, so repeated taps don't restart it; any exception from the player is
            // swallowed.
            if (anchor != null && !TextUtils.isEmpty(anchor.get().getWelcomevoice())) {
                try {
                    if (!UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
                        playState.setValue(0);
                        UIKitAudioArmMachine.getInstance().playRecord(anchor.get().getWelcomevoice(), new UIKitAudioArmMachine.AudioPlayCallback() {
                            @Override
                            public void playComplete() {
                                LogUtils.e("播放结束");
                                try {
                                    // playState returns to 1 here; an exception from posting it is
                                    // ignored.
                                    playState.setValue(1);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            closeEvent.call();
        }
    });

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Mirrors clickBack, except that the fallback is finish() directly.
            if (backToEvent) {
                EventBus.getDefault().post(new ValueIntHolder(2));
            } else {
                finish();
            }
        }
    });

    /**
     * Uses subscribe4 so a request error has its own handler and posts loadState 3; the list
     * loaders below pass only a success consumer.
     */
    public void loadAnchor(int uid) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        Observable<BaseResponse<AnchorInfoData>> f = ApiClient.userApi().getAnchorInfo(params);
        addSubscribe(ApiClient.subscribe4(f, new Consumer<BaseResponse<AnchorInfoData>>() {
            @Override
            public void accept(BaseResponse<AnchorInfoData> anchorInfoDataBaseResponse) throws Exception {
                handleResponse(anchorInfoDataBaseResponse);
            }

            private void handleResponse(BaseResponse<AnchorInfoData> anchorInfoDataBaseResponse) {
                try {
                    if (anchorInfoDataBaseResponse != null && anchorInfoDataBaseResponse.getCode() == 1) {
                        if (anchorInfoDataBaseResponse.getData() != null) {
                            anchor.set(anchorInfoDataBaseResponse.getData());
                            // Overwrites the birth field in place with DateUtils.getAge of the
                            // server date parsed as yyyy-MM-dd, so anything reading anchor
                            // afterwards sees that result instead of the raw date; an exception
                            // here lands in the catch and posts 1.
                            anchor.get().setBirth(DateUtils.getAge(DateUtils.parseServerTime(anchorInfoDataBaseResponse.getData().getBirth(), "yyyy-MM-dd")));
                            followState.set(anchorInfoDataBaseResponse.getData().getIs_follow());
                            // covers is posted only for a non-empty list, so observers keep what
                            // they last received when there are no covers.
                            if (anchorInfoDataBaseResponse.getData().getCover() != null && anchorInfoDataBaseResponse.getData().getCover().size() > 0) {
                                covers.setValue(anchorInfoDataBaseResponse.getData().getCover());
                            }
                            // anchorInfo fires after anchor and followState are set, so its
                            // observers can read both.
                            anchorInfo.setValue(anchorInfoDataBaseResponse.getData());
                            if (!StringUtil.isEmpty(anchorInfoDataBaseResponse.getData().getWelcomevoice())) {
                                // Reads the welcome voice duration off the main thread
                                Observable.create(new ObservableOnSubscribe<Integer>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                        MediaPlayer mp = null;
                                        try {
                                            // prepare() blocks until the source is loaded; the
                                            // player is released in finally whether or not the
                                            // duration was read.
                                            mp = new MediaPlayer();
                                            mp.setDataSource(anchorInfoDataBaseResponse.getData().getWelcomevoice());
                                            mp.prepare();
                                            mp.getDuration();
                                            e.onNext(mp.getDuration());
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        } finally {
                                            if (mp != null) {
                                                mp.release();
                                            }
                                        }
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(Integer duration) {
                                                handleDuration(duration);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            } else {
                                // Set to 0 so a duration from an earlier load on this view model
                                // doesn't remain.
                                audioDuration.set(0);
                            }
                            // Posted as soon as the profile is applied, without waiting for the
                            // duration read.
                            loadState.setValue(0);
                        } else {
                            loadState.setValue(1);
                        }
                    } else {
                        loadState.setValue(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadState.setValue(1);
                }
            }


            private void handleDuration(Integer duration) {
                // Converts milliseconds to seconds through StringUtil.divide, then the int cast
                // drops any fraction: a quotient of 12.7 gives 12.
                double d = StringUtil.divide(duration, 1000, 1);
                LogUtils.e("音频时长 ：" + duration + " d " + d);
                audioDuration.set((int) d);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                loadState.setValue(3);
            }
        }));
    }

    /**
     * Posts photos for a non-empty list and noPhotos for an empty or null one; a failed code posts
     * neither.
     */
    public void loadPhotos(int uid) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        Observable<BaseResponse<List<AnchorPhotos>>> f = ApiClient.userApi().getAnchorPhotos(params);
        addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse<List<AnchorPhotos>>>() {
            @Override
            public void accept(BaseResponse<List<AnchorPhotos>> listBaseResponse) throws Exception {
                handleResponse(listBaseResponse);
            }

            private void handleResponse(BaseResponse<List<AnchorPhotos>> listBaseResponse) {
                if (listBaseResponse != null && listBaseResponse.getCode() == 1) {
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                        photos.setValue(listBaseResponse.getData());
                    } else {
                        noPhotos.call();
                    }
                }
            }
        }));
    }

    /**
     * Same pattern as loadPhotos, with videos and noVideos.
     */
    public void loadVideos(int uid) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        Observable<BaseResponse<List<AnchorHomeVideo>>> f = ApiClient.userApi().getAnchorVideos(params);
        addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse<List<AnchorHomeVideo>>>() {
            @Override
            public void accept(BaseResponse<List<AnchorHomeVideo>> listBaseResponse) throws Exception {
                handleResponse(listBaseResponse);
            }

            private void handleResponse(BaseResponse<List<AnchorHomeVideo>> listBaseResponse) {
                if (listBaseResponse != null && listBaseResponse.getCode() == 1) {
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                        videos.setValue(listBaseResponse.getData());
                    } else {
                        noVideos.call();
                    }
                }
            }
        }));
    }

    public void loadGifts(int uid) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        Observable<BaseResponse<List<AnchorGift>>> f = ApiClient.userApi().getAnchorGifts(params);
        addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse<List<AnchorGift>>>() {
            @Override
            public void accept(BaseResponse<List<AnchorGift>> listBaseResponse) throws Exception {
                handleResponse(listBaseResponse);
            }

            private void handleResponse(BaseResponse<List<AnchorGift>> listBaseResponse) {
                if (listBaseResponse != null && listBaseResponse.getCode() == 1) {
                    // gifts is posted before hasGifts, so a hasGifts observer finds the list
                    // already set; an empty list posts hasGifts false and leaves gifts untouched.
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                        gifts.setValue(listBaseResponse.getData());
                        hasGifts.setValue(true);
                    } else {
                        hasGifts.setValue(false);
                    }
                }
            }
        }));
    }

    /**
     * Sends the given text to the pullBlack endpoint and toasts the server message whatever its
     * code.
     */
    public void submitReport(String mContent) {
        Observable<BaseResponse> f = ApiClient.userApi().pullBlack(mContent);
        addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            private void handleResponse(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }));
    }

    /**
     * Shows the loading dialog, then fetches the user's live account data: on code 1 with data it
     * stores the diamonds and posts callType, otherwise it dismisses the dialog and toasts the
     * message. The success branch leaves the dialog showing.
     */
    public void startCall(int callType) {
        showLoadingDialog("拨号中...");
        Observable<BaseResponse<RealTimeUserInfo>> f = ApiClient.userApi().getRealTimeUserInfo();
        addSubscribe(ApiClient.subscribe5(f, new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> personalInfoUserInfoBaseResponse) throws Exception {
                handleResponse(personalInfoUserInfoBaseResponse);
            }

            private void handleResponse(BaseResponse<RealTimeUserInfo> personalInfoUserInfoBaseResponse) {
                if (personalInfoUserInfoBaseResponse.getData() != null && personalInfoUserInfoBaseResponse.getCode() == 1) {
                    // Set before callTypeEvent fires, so its observer reads the fresh balance.
                    diamondCount.set(personalInfoUserInfoBaseResponse.getData().getDiamonds());
                    callTypeEvent.setValue(callType);
                } else {
                    dismissLoadingDialog();
                    ToastUtils.showLong(personalInfoUserInfoBaseResponse.getMsg());
                }
            }
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops playback only when a recording is playing, then posts playState 1 as playComplete
        // would.
        if (UIKitAudioArmMachine.getInstance().isPlayingRecord()) {
            UIKitAudioArmMachine.getInstance().stopPlayRecord();
            playState.setValue(1);
        }
    }
}
