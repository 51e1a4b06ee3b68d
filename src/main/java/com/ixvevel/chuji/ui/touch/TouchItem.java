/*
 * Holds the bindable state of one video page in the touch pager and the commands its buttons fire.
 * loadVideoDetail fills the anchor, star, follow and price fields from the server and announces
 * the page with a VideoDetailCarrier; until it succeeds, videoDetail is null and uid is 0, so the
 * star, unlock, gift and chat commands return early. The star, follow and unlock commands update
 * the shown state themselves and call the API, while the remaining commands hand work to the
 * owning TouchViewModel through its events and dialogs. Every request is registered with
 * viewModel.addSubscribe, so it lives only as long as that model.
 */
package com.ixvevel.chuji.ui.touch;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.anchor.AnchorHomeFragment;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.touch.PlayerInfo;
import com.ixvevel.chuji.entity.touch.VideoUserInfoEntity;
import com.ixvevel.chuji.entity.video.VideoDetail;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.wrappers.EmptyMarkerS;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.chuji.wrappers.PublicIntCarrier;
import com.ixvevel.chuji.wrappers.ValueIntHolder;
import com.ixvevel.chuji.wrappers.VideoDetailCarrier;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * The owning TouchViewModel goes to the base class, and the commands reach it through viewModel to
 * show dialogs, raise events and register subscriptions.
 */
public class TouchItem extends ViewModelHolder<TouchViewModel> {
    /**
     * List entry for this page; it must be set before the adapter instantiates the page, since
     * playback, share, select and unlock read it directly.
     */
    public ObservableField<VideoListEntity> videoInfo = new ObservableField<>();
    /**
     * 0 or 1, copied from the detail's is_star and then flipped locally by starCommand.
     */
    public ObservableInt starState = new ObservableInt();
    /**
     * 0 or 1 from the detail's is_focus_anchor; followCommand only ever raises it to 1.
     */
    public ObservableInt focusState = new ObservableInt();

    /**
     * Toggles the like before the server answers. Example: stars 10 with is_star 1 becomes stars
     * 9, starState 0 and is_star 0, then cancelStar runs; the reply only shows a toast, so the
     * local values stay as set here.
     */
    public BindingCommand starCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                // Drops rapid repeat taps, so one gesture cannot flip the like twice and send two
                // requests.
                if (Utils.isFastDoubleClick()) return;
                // Null until loadVideoDetail succeeds, so taps before that do nothing.
                if (videoDetail.get() == null) return;
                if (videoDetail.get().getIs_star() == 1) {
                    videoDetail.get().setStars(videoDetail.get().getStars() - 1);
                    starsText.set(videoDetail.get().getStartsText());
                    starState.set(0);
                    videoDetail.get().setIs_star(0);
                    cancelStar(videoDetail.get().getVideo_id());
                } else {
                    videoDetail.get().setStars(videoDetail.get().getStars() + 1);
                    starsText.set(videoDetail.get().getStartsText());
                    starState.set(1);
                    videoDetail.get().setIs_star(1);
                    addStar(videoDetail.get().getVideo_id());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

    /**
     * uid stays 0 until loadVideoDetail sets it, so the gift dialog cannot open without a known
     * recipient.
     */
    public BindingCommand giftCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (uid.get() == 0) return;
            viewModel.showGiftDialog(String.valueOf(uid.get()));
        }
    });

    /**
     * Uses the list entry's mediaid when it is non-zero, else its video_id. Example: mediaid 0 and
     * video_id 42 share media 42, with media type 2 and the anchor's uid. Any exception, such as a
     * missing videoInfo, is printed and no dialog opens.
     */
    public BindingCommand shareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                AnchorInfo anchorInfo = new AnchorInfo();
                if (videoInfo.get().getMediaid() == 0)
                    anchorInfo.setMediaid(videoInfo.get().getVideo_id());
                else
                    anchorInfo.setMediaid(videoInfo.get().getMediaid());
                anchorInfo.setMediatype(2);
                anchorInfo.setUid(uid.get());
                viewModel.showShareDialog(anchorInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Sends the anchor's uid, avatar, nickname (already "@"-prefixed by loadVideoDetail) and both
     * chat prices as strings through userInfoEvent, after logging an analytics event.
     */
    public BindingCommand chatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (uid.get() == 0) return;
            MobclickAgent.onEvent(application, "3");
            VideoUserInfoEntity videoUserInfoEntity = new VideoUserInfoEntity();
            videoUserInfoEntity.setOtherUid(uid.get() + "");
            videoUserInfoEntity.setOtherFaceUrl(avatarUrl.get());
            videoUserInfoEntity.setOtherNickName(nickname.get());
            videoUserInfoEntity.setVideoPrice(videoPrice.get() + "");
            videoUserInfoEntity.setVoicePrice(voicePrice.get() + "");
            viewModel.userInfoEvent.setValue(videoUserInfoEntity);
        }
    });

    /**
     * In mode 0 it only posts ValueIntHolder(1) on the event bus; in any other mode it opens
     * AnchorHomeFragment in a container activity with the anchor's uid, which is 0 before the
     * detail has loaded.
     */
    public BindingCommand anchorCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            try {
                if (mode.get() == 0) {
                    EventBus.getDefault().post(new ValueIntHolder(1));
                } else {
                    Bundle bundle = new Bundle();
                    String sposition = String.valueOf(uid.get());
                    bundle.putInt("uid", TextUtils.isEmpty(sposition) ? 0 : Integer.valueOf(sposition));
                    viewModel.startContainerActivity(AnchorHomeFragment.class.getCanonicalName(), bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
    /**
     * Refuses to follow yourself by comparing the logged-in uid captured at construction with the
     * anchor uid. On code 1, focusState becomes 1 and IntCarrier(1) is posted; the server message
     * is shown as a toast either way.
     */
    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (currentUser.getUid() != uid.get()) {
                HashMap<String, String> param = new HashMap<>();
                param.put("uid", String.valueOf(uid.get()));
                Disposable disposable = ApiClient.subscribe(ApiClient.userApi().follow(param), new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        handleResponse(baseResponse);
                    }

                    protected void handleResponse(BaseResponse result) throws Exception {
                        if (result != null && result.getCode() == 1) {
                            focusState.set(1);
                            EventBus.getDefault().post(new IntCarrier(1));
                        }
                        ToastUtils.showShort(result.getMsg());
                    }
                });
                viewModel.addSubscribe(disposable);
            } else
                ToastUtils.showShort(application.getResources().getString(R.string.anchor_can_not_follow_self));
        }
    });
    /**
     * Hands the whole list entry to the view model, not the loaded detail.
     */
    public BindingCommand selectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.selectedVideoEvent.setValue(videoInfo.get());
        }
    });
    /**
     * Skipped when already unlocked or before the detail loads. On code 1 it marks the page
     * unlocked, sets coverflag 1 on the list entry, stores its video id in viewModel.coverVideoId
     * and posts EmptyMarkerS; any non-null reply's message is shown as a long toast.
     */
    public BindingCommand unlockCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (unlocked.get() == 1) return;
            if (videoDetail.get() == null) return;
            Disposable disposable = ApiClient.subscribe(ApiClient.userApi().unlockVideo(videoDetail.get().getVideo_id()), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleResponse((BaseResponse) o);
                }

                protected void handleResponse(BaseResponse result) throws Exception {
                    if (result != null) {
                        if (result.getCode() == 1) {
                            unlocked.set(1);
                            videoInfo.get().setCoverflag(1);
                            viewModel.coverVideoId.set(videoInfo.get().getVideo_id());
                            EventBus.getDefault().post(new EmptyMarkerS());
                        }
                        ToastUtils.showLong(result.getMsg());
                    }
                }
            });
            viewModel.addSubscribe(disposable);
        }
    });
    public BindingCommand menuCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.showDialogEvent.call();
        }
    });
    /**
     * Read by anchorCommand and by the adapter, which leaves the button visibility of mode-1 pages
     * as the layout defines it.
     */
    public ObservableInt mode = new ObservableInt();
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>("");
    /**
     * 0 or 1; only a successful unlock sets it to 1.
     */
    public ObservableInt unlocked = new ObservableInt();
    public ObservableField<String> starsText = new ObservableField<>();//点赞数量
    /**
     * Read once when the item is built, so a later change of the logged-in user does not reach
     * this item.
     */
    private UserInfoEntity currentUser = UserInfoUtils.getInstance().getUserDataEntity();
    public ObservableInt uid = new ObservableInt();
    public ObservableField<VideoDetail> videoDetail = new ObservableField<>();
    /**
     * Chat prices from the detail, forwarded as text by chatCommand.
     */
    private ObservableInt videoPrice = new ObservableInt();
    private ObservableInt voicePrice = new ObservableInt();
    /**
     * Index of this page in the list, echoed in the VideoDetailCarrier so listeners can match the
     * detail to a page.
     */
    public int position;
    /**
     * Assigned by the adapter in instantiateItem; its play/pause tap handler reads it.
     */
    public PlayerInfo playerInfo;
    /**
     * Starts from viewModel.hasMore and is then toggled by the adapter's play/pause tap handler.
     */
    public ObservableBoolean paused = new ObservableBoolean();
    /** The preview image shows until the page is selected. */
    public ObservableBoolean preview = new ObservableBoolean(true);
    private CompositeDisposable disposables;
    private Application application;

    /**
     * Copies the application from the view model so the commands can read string resources and log
     * analytics events.
     */
    public TouchItem(@NonNull TouchViewModel viewModel) {
        super(viewModel);
        this.application = viewModel.application;
        paused.set(viewModel.hasMore.get());
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * Requests the like with type argument 2. The reply only shows a toast and posts
     * PublicIntCarrier(1), and a null reply does nothing; the counts were already changed by
     * starCommand.
     */
    public void addStar(int id) {
        Observable observable = ApiClient.userApi().addStar(2, id);
        viewModel.addSubscribe(ApiClient.subscribe(observable, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            protected void handleResponse(BaseResponse result) throws Exception {
                if (result != null) {
                    ToastUtils.showShort(result.getMsg());
                    EventBus.getDefault().post(new PublicIntCarrier(1));
                }
            }
        }));
    }

    /**
     * Mirror of addStar for removing the like, with the same reply handling.
     */
    public void cancelStar(int id) {
        Observable observable = ApiClient.userApi().cancelStar(2, id);
        viewModel.addSubscribe(ApiClient.subscribe(observable, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            protected void handleResponse(BaseResponse result) throws Exception {
                if (result != null) {
                    ToastUtils.showShort(result.getMsg());
                    EventBus.getDefault().post(new PublicIntCarrier(1));
                }
            }
        }));
    }

    /**
     * Fetches the detail for one video. Only code 1 with non-null data changes anything; every
     * other reply leaves the page showing its previous state.
     */
    public void loadVideoDetail(int video_id) {
        Observable observable = ApiClient.userApi().getVideoDetail(video_id);
        viewModel.addSubscribe(ApiClient.subscribe(observable, new Consumer<BaseResponse<VideoDetail>>() {
            @Override
            public void accept(BaseResponse<VideoDetail> baseResponse) throws Exception {
                handleResponse(baseResponse);
            }

            protected void handleResponse(BaseResponse<VideoDetail> result) {
                if (result != null && result.getCode() == 1 && result.getData() != null) {
                    videoDetail.set(result.getData());
                    focusState.set(result.getData().getIs_focus_anchor());
                    uid.set(result.getData().getUid());
                    avatarUrl.set(result.getData().getAvatar());
                    // Example: nickname "abc" is shown as "@abc", while null or "" gives "".
                    String nname = TextUtils.isEmpty(result.getData().getNickname()) ? "" : "@" + result.getData().getNickname();
                    nickname.set(nname);
                    starState.set(result.getData().getIs_star());
                    starsText.set(result.getData().getStartsText());
                    videoPrice.set(result.getData().getChatvideoprice());
                    voicePrice.set(result.getData().getChatvoiceprice());
                    // The id posted is the one in the response, which shadows the method
                    // parameter, together with this item's position.
                    String uid_ = String.valueOf(uid.get());
                    int video_id = result.getData().getVideo_id();
                    EventBus.getDefault().post(new VideoDetailCarrier(uid_, video_id, position));
                }
            }
        }));
    }
}
