/*
 * Groups single-delivery live events that publish the current video player, its view, playback
 * progress and the touched item to whoever observes them.
 */
package com.ixvevel.chuji.entity.touch;

import com.ixvevel.chuji.ui.touch.TouchItem;
import com.ixvevel.module_base.base.SingleLiveEvent;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class UIChangeObservable {

    /**
     * Emits the player instance that is now in use.
     */
    public SingleLiveEvent<TXVodPlayer> mCurrentPlayer = new SingleLiveEvent<>();

    /**
     * 播放器View的通知事件
     */
    public SingleLiveEvent<TXCloudVideoView> mTXCloudVideoView = new SingleLiveEvent<>();

    /**
     * 进度条的观察
     */
    public SingleLiveEvent<PlayProgressEntity> mProgressLivData = new SingleLiveEvent<>();

    public SingleLiveEvent<TouchItem> mTouchItemViewModel = new SingleLiveEvent<>();



}
