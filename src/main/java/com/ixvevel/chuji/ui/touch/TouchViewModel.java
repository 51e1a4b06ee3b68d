/*
 * Runs a paged video feed. The loaders fetch one page for the list type in listType and publish it
 * through videoListEvent. bindVideoItems turns a page into TouchItems, appended to items in step
 * with videoList. Paging back and forth uses two commands. pageSelectedCommand records
 * currentPosition and pauses the previous player. pageTransformCommand, once a page settles,
 * attaches this model to that item's player, loads details, resumes playback and asks for the next
 * page near the end. onPlayEvent reports cover visibility and progress to the view through
 * uiChangeObservable, and onCleared releases the view, player and CallManager.
 */
package com.ixvevel.chuji.ui.touch;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.api.ApiClient;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.entity.my.RealTimeUserInfo;
import com.ixvevel.chuji.entity.touch.PlayProgressEntity;
import com.ixvevel.chuji.entity.touch.PlayerInfo;
import com.ixvevel.chuji.entity.touch.UIChangeObservable;
import com.ixvevel.chuji.entity.touch.VideoUserInfoEntity;
import com.ixvevel.chuji.entity.video.VideoListData;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.ui.search.SearchFragment;
import com.ixvevel.module_base.base.BaseViewModel;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.callback.BindingConsumer;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TouchViewModel extends BaseViewModel implements ITXVodPlayListener {

    /**
     * One-based page number shared by every loader. bindVideoItems resets items only when it is 1,
     * and transformPage increments it before each next-page request.
     */
    public int page = 1;
    public Application application;
    public UIChangeObservable uiChangeObservable; // 通知界面刷新
    /**
     * Read only when listType is 2, as the uid for loadUserVideos.
     */
    private int userId;
    /**
     * One TouchItem per loaded video, indexed by currentPosition just like videoList.
     */
    private ObservableList<TouchItem> items;
    /**
     * Raw entities accumulated across pages. Its size decides when transformPage requests the next
     * page.
     */
    private List<VideoListEntity> videoList;

    public SingleLiveEvent<List<VideoListEntity>> videoListEvent;
    public SingleLiveEvent<VideoListEntity> selectedVideoEvent;
    public SingleLiveEvent<VideoUserInfoEntity> userInfoEvent;
    public SingleLiveEvent<VideoUserInfoEntity> balanceUpdateEvent;
    public SingleLiveEvent<Integer> emptyListEvent;
    public SingleLiveEvent showDialogEvent;
    public SingleLiveEvent playStartEvent;
    public ObservableBoolean hasMore;

    private TXCloudVideoView videoView;
    private ImageView coverView;
    /**
     * The player last attached by transformPage. onPlayEvent compares callbacks against it so that
     * some branches ignore events from players of other pages.
     */
    private TXVodPlayer player;
    /**
     * Set by pageSelectedCommand or setCurrentPosition. It selects the item used by onPlayEvent
     * and transformPage.
     */
    private int currentPosition;
    /**
     * A single reused instance, overwritten and posted again on every progress event.
     */
    private PlayProgressEntity playProgress;
    /**
     * Copied into each TouchItem's mode during binding. It also picks the loader and decides
     * whether media id (3) or video id is used for details.
     */
    public ObservableInt listType; // 0 触电列表  1 我的视频   2 个人视频   3 我的收藏
    /**
     * Holds the id of the last bound video whose coverflag is 1. selectPage unlocks only the item
     * with this id.
     */
    public ObservableInt coverVideoId; // 封面视频ID
    public ObservableInt pageState;

    public TouchViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        this.items = new ObservableArrayList<>();
        this.uiChangeObservable = new UIChangeObservable();
        this.playProgress = new PlayProgressEntity();
        listType = new ObservableInt();
        pageState = new ObservableInt();
        videoListEvent = new SingleLiveEvent<>();
        videoList = new ArrayList<>();
        userInfoEvent = new SingleLiveEvent<>();
        balanceUpdateEvent = new SingleLiveEvent<>();
        showDialogEvent = new SingleLiveEvent<>();
        hasMore = new ObservableBoolean();
        selectedVideoEvent = new SingleLiveEvent<>();
        coverVideoId = new ObservableInt();
        emptyListEvent = new SingleLiveEvent<>();
        playStartEvent = new SingleLiveEvent();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCurrentPosition(int index) {
        this.currentPosition = index;
    }

    /**
     * 通过列表数据绑定条目
     */
    public ObservableList<TouchItem> bindVideoItems(List<VideoListEntity> videos) {
        try {
            // Page 1 restarts items while later pages append. videoList is never cleared here,
            // only added to.
            if (page == 1) items.clear();
            videoList.addAll(videos);
            if (videoList != null) {
                for (int i = 0; i < videos.size(); i++) {
                    VideoListEntity video = videos.get(i);
                    TouchItem touchItem = new TouchItem(this);
                    touchItem.videoInfo.set(video);
                    touchItem.mode.set(this.listType.get());
                    // This is the index within this batch. transformPage overwrites it with
                    // currentPosition before loading details.
                    touchItem.position = i;
                    touchItem.unlocked.set(video.getCoverflag());
                    // If a batch has several videos with coverflag 1, the last of them wins. For
                    // example, flags 1,0,1 leave the third video's id.
                    if (video.getCoverflag() == 1) this.coverVideoId.set(video.getVideo_id());
                    items.add(touchItem);
                }
            }
            // Returns the shared items instance itself, not a copy.
            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null comes back only when an exception was caught, for example if videos is null.
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Teardown runs in this order: the video view, the cover reference, the player, then the
        // CallManager singleton.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (coverView != null) coverView = null;
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
        CallManager.getInstance().release();
    }

    /**
     * 视频加载监听
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Event codes are matched as raw numbers. Only the 2003, 2013 and negative branches
        // compare txVodPlayer with player; the others act without that check.
        if (event == 2009) {
            txVodPlayer.setRenderRotation(0);
        } else if (event == 2006) {
            resumePlayer();
        } else if (event == 2003) {
            // The begin flag set here is what the 2004 branch checks. So the cover is hidden once
            // 2003 has arrived, whichever of 2003 and 2004 comes last.
            PlayerInfo playerInfo = items.get(currentPosition).playerInfo;
            if (playerInfo != null) playerInfo.setBegin(true);
            if (player == txVodPlayer) coverView.setVisibility(View.GONE);
        } else if (event == 2013) {
            if (player == txVodPlayer) player.resume();
        } else if (event == 2004) {
            LogUtils.e("视频开始播放");
            playStartEvent.call();
            PlayerInfo playerInfo = items.get(currentPosition).playerInfo;
            if (playerInfo != null && playerInfo.isBegin()) {
                coverView.setVisibility(View.GONE);
            }
        } else if (event < 0) {
            // Only the five listed negative codes log a message. Any other negative code leaves
            // error null and is dropped silently.
            if (player == txVodPlayer) {
                String error = null;
                switch (event) {
                    case -2306:
                        error = "获取点播文件信息失败";
                        break;
                    case -2305:
                        error = "HLS解密key获取失败";
                        break;
                    case -2304:
                        error = "h265解码失败";
                        break;
                    case -2303:
                        error = "文件不存在";
                        break;
                    case -2302:
                        error = "获取加速拉流地址失败";
                        break;
                }
                if (!TextUtils.isEmpty(error)) LogUtils.e(error);
            }
        } else if (event == 2005) {
            // Progress and duration come from the bundle keys EVT_PLAY_PROGRESS and
            // EVT_PLAY_DURATION. They are published only while the current item's player is
            // playing.
            if (items != null && items.size() > 0) {
                PlayerInfo playerInfo = items.get(currentPosition).playerInfo;
                if (playerInfo.getTxVodPlayer() != null && playerInfo.getTxVodPlayer().isPlaying()) {
                    playProgress.playProgress = bundle.getInt("EVT_PLAY_PROGRESS");
                    playProgress.playDuration = bundle.getInt("EVT_PLAY_DURATION");
                    uiChangeObservable.mProgressLivData.setValue(playProgress);
                }
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void resumePlayer() {
        if (player != null) player.resume();
    }

    /**
     * Receives transform info for pages during a swipe. Only a call whose position is 0 does any
     * work.
     */
    public BindingCommand pageTransformCommand = new BindingCommand(new BindingConsumer<ViewBindingAdapters.PageTransformInfo>() {
        @Override
        public void call(ViewBindingAdapters.PageTransformInfo value) {
            transformPage(value);
        }

        /**
         * 切换页面回调
         * @更新item数据
         * @播放视频
         */
        public void transformPage(ViewBindingAdapters.PageTransformInfo value) {
            if (value.position == 0) {
                try {
                    PlayerInfo playerInfo = items.get(currentPosition).playerInfo;
                    // The player comparison makes this run once per page. After player is set
                    // below, later transform calls for the same page skip the block.
                    if (playerInfo != null && playerInfo.getTxVodPlayer() != player) {
                        // value.view is cast to the page's root ViewGroup, where tx_video and
                        // iv_video_cover are looked up. A failing cast or lookup is swallowed by
                        // the catch below.
                        ViewGroup viewGroup = (ViewGroup) value.view;
                        videoView = viewGroup.findViewById(R.id.tx_video);
                        coverView = viewGroup.findViewById(R.id.iv_video_cover);
                        uiChangeObservable.mTXCloudVideoView.setValue(videoView);
                        playerInfo.getTxVodPlayer().setVodListener(TouchViewModel.this);
                        // Details load and playback resumes only when the player is not already
                        // playing. Favorites (listType 3) are looked up by media id, other lists
                        // by video id.
                        if (!playerInfo.getTxVodPlayer().isPlaying()) {
                            LogUtils.e("pageTransformerCommand : " + currentPosition);
                            TouchItem item = items.get(currentPosition);
                            item.position = currentPosition;
                            if (listType.get() == 3) {
                                item.loadVideoDetail(videoList.get(currentPosition).getMediaid());
                            } else {
                                item.loadVideoDetail(videoList.get(currentPosition).getVideo_id());
                            }
                            playerInfo.getTxVodPlayer().resume();
                            uiChangeObservable.mTouchItemViewModel.setValue(item);
                        }
                        uiChangeObservable.mCurrentPlayer.setValue(playerInfo.getTxVodPlayer());
                        // From here on, onPlayEvent treats this player as the current one.
                        player = playerInfo.getTxVodPlayer();

                        // 滑到倒数第二条时加载下一页
                        if (currentPosition == videoList.size() - 2) {
                            page++;
                            if (listType.get() == 1) {
                                loadMyVideos();
                                LogUtils.e("开始加载我的视频列表页下一页数据");
                            } else if (listType.get() == 3) {
                                loadFavoriteVideos();
                                LogUtils.e("开始加载我的视频收藏列表页下一页数据");
                            } else if (listType.get() == 2) {
                                loadUserVideos(userId);
                            } else {
                                loadRecommendVideos();
                                LogUtils.e("开始加载触电下一页数据");
                            }
                        }
                    }
                } catch (Exception ignore) {

                }
            }
        }
    });

    /**
     * 通知切换 处理切换时的逻辑
     */
    public BindingCommand pageSelectedCommand = new BindingCommand(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer position) {
            selectPage(position);
        }

        public void selectPage(Integer position) {
            // transformPage reads currentPosition, so it relies on this being set for the newly
            // selected page.
            currentPosition = position;
            if (player != null) {
                // The previous player is detached from this model first so it no longer drives
                // onPlayEvent. It is then rewound to 0 and paused, so revisiting it starts from
                // the beginning.
                player.setVodListener(null);
                player.seek(0);
                player.pause();
            }
            // 处理加载动画
            if (videoList != null && videoList.size() > 0) {
                // Preview is switched off. unlocked becomes 1 only for the item whose video id
                // equals coverVideoId, and 0 for every other item.
                items.get(position).preview.set(false);
                try {
                    if (items.get(position).videoInfo.get().getVideo_id() == coverVideoId.get()) {
                        items.get(position).unlocked.set(1);
                    } else {
                        items.get(position).unlocked.set(0);
                    }
                } catch (Exception ignore) {

                }
            }
        }
    });

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand searchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SearchFragment.class.getCanonicalName());
        }
    });

    /**
     * 加载用户上传的视频列表
     *
     * @param uid
     */
    public void loadUserVideos(int uid) {
        // Requests 10 videos of the given uid for the current page. Only a code-1 response with a
        // non-empty list publishes anything. Failures and empty pages send no event, and videoList
        // is not cleared on page 1.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", this.page);
        params.put("pagenum", 10);
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getAnchorVideoList(params), new Consumer<BaseResponse<List<VideoListEntity>>>() {
            @Override
            public void accept(BaseResponse<List<VideoListEntity>> response) throws Exception {
                try {
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            videoListEvent.setValue(response.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 加载推荐视频列表
     */
    public void loadRecommendVideos() {
        // Requests 10 recommended videos for the current page. It is the only loader that signals
        // an empty first page.
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getTouchVideoList(this.page, 10), new Consumer<BaseResponse<VideoListData>>() {
            @Override
            public void accept(BaseResponse<VideoListData> response) throws Exception {
                if (response != null && response.getCode() == 1) {
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        // Like the other loaders, this one does not append to videoList itself
                        // (bindVideoItems in the observer of videoListEvent does); it only clears
                        // it on page 1.
                        if (page == 1) {
                            videoList.clear();
                        }
                        videoListEvent.setValue(response.getData().getList());
                    } else {
                        // The empty-list signal is only sent for the first page. Later pages that
                        // come back empty are ignored, so the feed stops asking for more.
                        if (page == 1) {
                            emptyListEvent.setValue(1);
                        }
                    }
                }
            }
        }));
    }

    /**
     * 加载我的视频列表
     */
    public void loadMyVideos() {
        // Uses a page size of 12, where the other loaders use 10. Empty or failed pages publish
        // nothing.
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getVideoList(this.page, 12), new Consumer<BaseResponse<VideoListData>>() {
            @Override
            public void accept(BaseResponse<VideoListData> response) throws Exception {
                try {
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null && response.getData().getList() != null) {
                            if (response.getData().getList().size() > 0) {
                                videoListEvent.setValue(response.getData().getList());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 加载视频收藏列表
     */
    public void loadFavoriteVideos() {
        // Requests 10 favorites for the current page and publishes non-empty code-1 pages.
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getCollectVideos(this.page, 10), new Consumer<BaseResponse<VideoListData>>() {
            @Override
            public void accept(BaseResponse<VideoListData> response) {
                try {
                    if (response != null && response.getCode() == 1) {
                        if (response.getData() != null) {
                            // This local name hides the field.
                            List<VideoListEntity> videoList = response.getData().getList();
                            if (videoList != null && videoList.size() > 0) {
                                for (VideoListEntity videoListEntity : videoList) {
                                    // 非正常状态的视频不保留封面和播放地址
                                    if (videoListEntity.getStatus() != 1) {
                                        // Entries are changed in place before publishing, so
                                        // receivers get them already without an image or URL.
                                        // Status 1 counts as normal.
                                        videoListEntity.setVideoimage(null);
                                        videoListEntity.setVideourl(null);
                                    }
                                }
                                videoListEvent.setValue(response.getData().getList());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    public void refreshBalance(VideoUserInfoEntity userInfo) {
        // The loading dialog is shown first. This method dismisses it only on failure; on success,
        // the dialog stays open while the same userInfo object, with left set to the diamond
        // count, goes out through balanceUpdateEvent.
        showLoadingDialog("拨号中...");
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().getRealTimeUserInfo(), new Consumer<BaseResponse<RealTimeUserInfo>>() {
            @Override
            public void accept(BaseResponse<RealTimeUserInfo> response) throws Exception {
                if (response.getData() != null && response.getCode() == 1) {
                    userInfo.setLeft(response.getData().getDiamonds());
                    balanceUpdateEvent.setValue(userInfo);
                } else {
                    ToastUtils.showLong(response.getMsg());
                    dismissLoadingDialog();
                }
            }
        }));
    }

    public void dislikeVideo(int position, int videoId) {
        // remove(int) deletes by index, not by value, and runs before the request. So the entry is
        // gone locally even if the server call fails, and position must be a valid index or this
        // throws.
        videoList.remove(position);
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().dislikeVideo(videoId), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                // Failure here means null data or a code other than 1. Only the server message is
                // shown, and the local removal is kept.
                if (baseResponse.getData() == null || baseResponse.getCode() != 1) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }));
    }

    public void reportVideo(int reportUid, int position, int videoId) {
        // This follows the same pattern as dislikeVideo: the entry is removed by index first, then
        // the report is sent with reportUid and videoId.
        videoList.remove(position);
        addSubscribe(ApiClient.subscribe(ApiClient.userApi().reportVideo(reportUid, videoId), new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (baseResponse.getData() == null || baseResponse.getCode() != 1) {
                    ToastUtils.showLong(baseResponse.getMsg());
                }
            }
        }));
    }
}
