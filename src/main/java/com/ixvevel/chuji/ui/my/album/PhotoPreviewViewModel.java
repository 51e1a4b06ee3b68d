/*
 * Backs the photo preview screen for a user's album. It loads album photos, follows or unfollows
 * the shown user, sends star and cancel-star calls by photo id, prepares sharing, and fetches
 * real-time diamond counts before a call. Results go to the view through SingleLiveEvents and
 * bindable fields. Follow changes are also posted on the default EventBus as an IntCarrier holding
 * the new state. The shown user comes from anchorInfo, which the commands read, and userInfo is a
 * snapshot of the current user taken at construction.
 */
package com.ixvevel.chuji.ui.my.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSONArray;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.entity.album.AlbumEntity;
import com.ixvevel.chuji.entity.album.MyAlbumData;
import com.ixvevel.chuji.entity.anchor.AnchorInfoData;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.wrappers.IntCarrier;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class PhotoPreviewViewModel extends BaseViewModel {
    public ObservableField<AnchorInfoData> anchorInfo = new ObservableField<>();
    public SingleLiveEvent<List<AlbumEntity>> albumsEvent;
    /**
     * 1 means followed and 0 means not followed. It is set only by successful follow or unfollow
     * responses.
     */
    public SingleLiveEvent<Integer> followState = new SingleLiveEvent<>();

    public SingleLiveEvent shareEvent;

    public SingleLiveEvent<Integer> blockedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> unblockedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AnchorInfoData> anchorEvent;
    /**
     * Bindable copy of followState, set in the same places with the same values.
     */
    public ObservableInt followStatus = new ObservableInt();
    public Application application;
    public BindingCommand followCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A value of 1 unfollows and any other value follows. Both branches read the uid from
            // anchorInfo, so anchorInfo must be set before this command runs.
            if (followState.getValue() == 1) {
                unfollowUser(anchorInfo.get().getUid());
            } else {
                followUser(anchorInfo.get().getUid());
            }
        }
    });

    public BindingCommand showDialogCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showCommonDialog();
        }
    });

    public BindingCommand shareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Logs an analytics event through MobclickAgent, then lets the view handle sharing
            // through shareEvent.
            MobclickAgent.onEvent(application, "6");
            shareEvent.call();
        }
    });

    private UserInfoEntity userInfo;

    public PhotoPreviewViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        leftImage.set(R.drawable.ic_left_arrow_white);
        albumsEvent = new SingleLiveEvent<>();
        shareEvent = new SingleLiveEvent<>();
        anchorEvent = new SingleLiveEvent<>();
        // Read once, so a change to the stored user after construction is not seen by followUser.
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();

    }

    /**
     * Unlike MyAlbumViewModel, the page number is passed in rather than tracked here, with 12
     * items per page.
     */
    public void loadAlbums(int userId, int page) {

        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getAlbumList(userId, page, 12), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleAlbumsResponse((BaseResponse<MyAlbumData>) o);
            }

            public void handleAlbumsResponse(BaseResponse<MyAlbumData> response) throws Exception {
                if (response != null && response.getCode() == 1) {
                    if (response.getData() != null) {
                        List<AlbumEntity> albums = response.getData().getList();
                        if (albums != null && albums.size() > 0) {
                            for (AlbumEntity album : albums) {
                                // Photos whose status is not 1 are still sent, but with photourl
                                // set to null. An empty list, null data or a failed response sends
                                // no event.
                                if (album.getStatus() != 1)
                                    album.setPhotourl(null);
                            }
                            albumsEvent.setValue(albums);
                        }
                    }
                }

            }
        }));
    }

    public void deletePhotos(List<Integer> list) {
        // fastjson writes the ids as a JSON array string; the list 3, 7 becomes "[3,7]".
        String lists = JSONArray.toJSONString(list);
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().deletePhotos(lists), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleDeletePhotosResponse((BaseResponse) o);
            }

            public void handleDeletePhotosResponse(BaseResponse response) throws Exception {
                if (response != null) {
                    // The server message is toasted whatever the response code, and no event is
                    // fired.
                    ToastUtils.showLong(response.getMsg());
                }
            }
        }));

    }

    public void deletePhoto(int id) {
        // Calls addStar with 1 and the id, then toasts the message and fires blockedEvent for any
        // non-null response, whatever its code.
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().addStar(1, id), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleDeletePhotoResponse((BaseResponse) o);
            }

            public void handleDeletePhotoResponse(BaseResponse res) throws Exception {
                if (res != null) {
                    ToastUtils.showShort(res.getMsg());
                    blockedEvent.call();
                }
            }
        }));
    }

    public void blockPhoto(int id) {
        // Calls cancelStar with 1 and the id; any non-null response is toasted and fires
        // unblockedEvent.
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().cancelStar(1, id), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleBlockPhotoResponse((BaseResponse) o);
            }

            public void handleBlockPhotoResponse(BaseResponse res) throws Exception {
                if (res != null) {
                    ToastUtils.showShort(res.getMsg());
                    unblockedEvent.call();

                }
            }
        }));
    }

    public void followUser(String uid) {

        // uid must be numeric, since parseInt throws otherwise. When it equals the current user's
        // uid, only a toast is shown and no request is sent.
        if (userInfo.getUid() != Integer.parseInt(uid)) {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("uid", String.valueOf(uid));
            addSubscribe(ApiClient.subscribe(ApiClient.userApi().follow(bodyMap), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleFollowResponse((BaseResponse) o);
                }

                public void handleFollowResponse(BaseResponse attentRes) throws Exception {
                    // Only code 1 updates both follow fields and posts IntCarrier(1). Other codes
                    // leave the state and give no message.
                    if (attentRes != null && attentRes.getCode() == 1) {
                        followState.setValue(1);
                        followStatus.set(1);
                        ToastUtils.showShort(attentRes.getMsg());
                        EventBus.getDefault().post(new IntCarrier(1));
                    }
                }
            }));
        } else {
            ToastUtils.showShort(application.getResources().getString(R.string.anchor_can_not_follow_self));
        }
    }

    public void unfollowUser(String uid) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("uid", String.valueOf(uid));
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().unfollow(bodyMap), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleUnfollowResponse((BaseResponse) o);
            }

            public void handleUnfollowResponse(BaseResponse attentRes) throws Exception {
                // Mirrors followUser: code 1 sets both fields to 0 and posts IntCarrier(0);
                // anything else changes nothing.
                if (attentRes != null && attentRes.getCode() == 1) {
                    followState.setValue(0);
                    followStatus.set(0);
                    ToastUtils.showShort(attentRes.getMsg());
                    EventBus.getDefault().post(new IntCarrier(0));
                }
            }
        }));

    }

    /**
     * Builds a share target with media type 0 and the album id as media id. The uid falls back to
     * 0 when anchorInfo is empty, and a parse failure is printed and swallowed.
     */
    public void sharePhoto(int albumId) {
        try {
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setMediaid(albumId);
            anchorInfo.setMediatype(0);
            anchorInfo.setUid(Integer.parseInt(this.anchorInfo.get() != null ? this.anchorInfo.get().getUid() : "0"));
            showShareDialog(anchorInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadAnchorInfo(AnchorInfoData anchorInfoData) {
        // On success the loading dialog is left showing. It is dismissed here only when the
        // response is not usable or the request fails.
        showLoadingDialog("拨号中...");
        addSubscribe(ApiClient.subscribeWithError(ApiClient.userApi().getRealTimeUserInfo(), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleAnchorInfoResponse((BaseResponse<RealTimeUserInfo>) o);
            }

            public void handleAnchorInfoResponse(BaseResponse<RealTimeUserInfo> response) throws Exception {
                // The diamond count from the response is written into the caller's anchorInfoData
                // through setLeft, and that same object is emitted on anchorEvent.
                if (response.getData() != null && response.getCode() == 1) {
                    anchorInfoData.setLeft(response.getData().getDiamonds());
                    anchorEvent.setValue(anchorInfoData);
                } else {
                    ToastUtils.showLong(response.getMsg());
                    dismissLoadingDialog();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleAnchorInfoError((Throwable) o);
            }

            public void handleAnchorInfoError(Throwable throwable) throws Exception {
                // No message is shown on a request error; the dialog is only closed.
                dismissLoadingDialog();
            }
        }));
    }


}
