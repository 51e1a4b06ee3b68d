/*
 * Shows a paged video feed in a ViewPager and wires it to the view model's events for playback,
 * gifts, sharing, calls and deletion. The videos come from the fragment arguments, or from a
 * recommendation request when no preview source is given. Observers cache the current player, item
 * and video view as the view model emits them. setPaused, the lifecycle callbacks and the EventBus
 * handlers then work on that cached state. EventBus registration happens in initParam and is
 * undone in onDestroy.
 */
package com.ixvevel.chuji.ui.touch;

import android.view.View;

import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;

import com.ixvevel.chuji.BaseApplication;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.TouchBinding;
import com.ixvevel.chuji.entity.SendGiftBean;
import com.ixvevel.chuji.entity.gift.GiftData;
import com.ixvevel.chuji.entity.touch.PlayProgressEntity;
import com.ixvevel.chuji.entity.touch.VideoUserInfoEntity;
import com.ixvevel.chuji.entity.video.VideoListEntity;
import com.ixvevel.chuji.manager.CallManager;
import com.ixvevel.chuji.wrappers.AlbumDeleteEvent;
import com.ixvevel.chuji.wrappers.BooleanWrapper;
import com.ixvevel.chuji.wrappers.DislikeEvent;
import com.ixvevel.chuji.widget.dialog.ChatModeDialog;
import com.ixvevel.chuji.widget.dialog.CustomDialog;
import com.ixvevel.chuji.widget.dialog.GiftDialog;
import com.ixvevel.chuji.widget.dialog.ReportDialog;
import com.ixvevel.chuji.widget.dialog.ShareDialog;
import com.ixvevel.chuji.widget.gift.GiftAnimationManager;
import com.ixvevel.module_base.base.BaseFragment;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.entity.AnchorInfo;
import com.ixvevel.module_base.utils.NetworkUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The pager shows one TouchItem per VideoListEntity. videoList and touchItems are edited at the
 * same index so the two lists stay aligned.
 */
public class TouchVideoFragment extends BaseFragment<TouchBinding, TouchViewModel> {

    /**
     * Holds the videos in the same order as touchItems. The delete and dislike handlers remove
     * from both lists at one index, so a mismatch would remove the wrong video.
     */
    private ArrayList<VideoListEntity> videoList;
    private int uid;
    /**
     * The page to open first, read from the arguments and also passed to the view model.
     */
    private int position;
    private int page;
    /**
     * Never created here. It arrives from the mCurrentPlayer observer and stays null until the
     * first non-null emission.
     */
    private TXVodPlayer vodPlayer;
    private ShareDialog shareDialog;
    private CustomDialog deleteDialog;
    private int deleteVideoId;
    private TXCloudVideoView videoView;
    /**
     * Stored by onHiddenChanged so that onResume will not restart playback while the fragment is
     * hidden.
     */
    private boolean hidden;
    private int previewFrom = 0;
    private ReportDialog userCardDialog;
    private CustomDialog networkDialog;
    /**
     * Set from BooleanWrapper events. While true, onResume returns before resuming the player or
     * the view.
     */
    private boolean keepPaused;
    private ChatModeDialog chatModeDialog;
    private GiftDialog giftDialog;
    private UserInfoEntity userInfo;
    private CustomDialog coverDialog;
    private TouchItem touchItem;
    private TouchPagerAdapter pagerAdapter;
    private ObservableList<TouchItem> touchItems;
    /**
     * Stops initData from building a second adapter and jumping back to the start page if it runs
     * again.
     */
    private boolean pagerReady;

    public static TouchVideoFragment newInstance() {
        return new TouchVideoFragment();
    }

    @Override
    public void initParam() {
        super.initParam();
        // With no arguments every int keeps its default of 0, so initData takes the
        // recommendation-loading path.
        if (getArguments() != null) {
            videoList = (ArrayList<VideoListEntity>) getArguments().getSerializable("data");
            position = getArguments().getInt("position");
            previewFrom = getArguments().getInt("preview_from");
            page = getArguments().getInt("page");
            uid = getArguments().getInt("uid");
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        LogUtils.e("=======触及=====");
        // Any exception is only printed, which can leave the pager partly set up.
        try {
            viewModel.listType.set(previewFrom);
            viewModel.pageState.set(page);
            userInfo = UserInfoUtils.getInstance().getUserDataEntity();
            initGiftView();
            // A previewFrom of 1 binds the given list and resumes a player already known from an
            // earlier pass.
            if (previewFrom == 1) {
                if (!pagerReady){
                    viewModel.setCurrentPosition(position);
                    touchItems = viewModel.bindVideoItems(videoList);
                    pagerAdapter = new TouchPagerAdapter(getContext(), touchItems);
                    binding.viewPager.setAdapter(pagerAdapter);
                    // Keeps two pages on each side of the current one alive.
                    binding.viewPager.setOffscreenPageLimit(2);
                    pagerReady = true;
                    // The jump to the requested page is made only after the adapter is attached.
                    binding.viewPager.setCurrentItem(position);
                }

                if (vodPlayer != null)
                    vodPlayer.resume();
            } else if (previewFrom == 2 || previewFrom == 3) {//直接使用数据
                if (!pagerReady){
                    viewModel.setUserId(uid);
                    viewModel.setCurrentPosition(position);
                    touchItems = viewModel.bindVideoItems(videoList);
                    pagerAdapter = new TouchPagerAdapter(getContext(), touchItems);
                    binding.viewPager.setAdapter(pagerAdapter);
                    binding.viewPager.setOffscreenPageLimit(2);
                    pagerReady = true;
                    binding.viewPager.setCurrentItem(position);
                }

            } else {
                // Any other value, including the default 0, shows a loading state and fetches
                // recommendations. The results arrive through videoListEvent.
                mHelper.setBackground(R.color.touch_no_data_bg);
                mHelper.showLoading();
                viewModel.loadRecommendVideos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initGiftView() {
        GiftAnimationManager.getInstance().init(binding.rewardLayout, userInfo, getContext());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Null emissions are ignored, so each cached field keeps the last non-null value.
        viewModel.uiChangeObservable.mCurrentPlayer.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                TXVodPlayer vodPlayer = (TXVodPlayer) o;
                if (vodPlayer != null){
                    TouchVideoFragment.this.vodPlayer = vodPlayer;
                }
            }
        });
        viewModel.uiChangeObservable.mTouchItemViewModel.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                TouchItem touchItem = (TouchItem) o;
                if (touchItem != null){
                    TouchVideoFragment.this.touchItem = touchItem;
                }
            }
        });
        viewModel.uiChangeObservable.mTXCloudVideoView.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                TXCloudVideoView txCloudVideoView = (TXCloudVideoView) o;
                if (txCloudVideoView != null){
                    TouchVideoFragment.this.videoView = txCloudVideoView;
                }
            }
        });
        viewModel.uiChangeObservable.mProgressLivData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PlayProgressEntity entity = (PlayProgressEntity) o;
                // The progress bar is driven only in the recommendation mode (previewFrom 0).
                if (previewFrom == 0) {
                    updateProgress(entity);
                }
            }
        });
        viewModel.getLiveData().getShowShareDialog().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                AnchorInfo anchorInfo = (AnchorInfo) o;
                // The share dialog is built for each call, so its share log and report action take
                // the video shown and its owner.
                shareDialog = new ShareDialog(getContext(), anchorInfo, new ShareDialog.ReportListener() {
                    @Override
                    public void onReport() {
                        userCardDialog = ReportDialog.newInstance(String.valueOf(anchorInfo.getUid()), 1, 0);
                        userCardDialog.show(getChildFragmentManager(), ReportDialog.class.getName());
                    }
                });
                shareDialog.show();
            }
        });
        // Every batch is appended to videoList. The first batch creates the adapter; later batches
        // are bound through the view model and the existing adapter is notified.
        viewModel.videoListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<VideoListEntity> list = (List<VideoListEntity>) o;
                if (videoList == null)
                {
                    videoList = new ArrayList<>();
                }
                videoList.addAll(list);
                if (pagerAdapter == null) {
                    touchItems = viewModel.bindVideoItems(list);
                    pagerAdapter = new TouchPagerAdapter(getContext(), touchItems);
                    binding.viewPager.setAdapter(pagerAdapter);
                    binding.viewPager.setOffscreenPageLimit(2);
                }else {
                    touchItems = viewModel.bindVideoItems(list);
                    pagerAdapter.notifyDataSetChanged();
                }
                mHelper.showLoadingSuccess();
            }
        });
        viewModel.emptyListEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer type = (Integer) o;
                // Only type 1 shows the empty state. Other values are ignored.
                if (type == 1) {
                    mHelper.showEmpty("暂无数据");
                }
            }
        });
        //显示礼物跟打赏的Dialog
        viewModel.getLiveData().getShowGiftDialog().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String targetUid = (String) o;
                // The dialog is created once, for the first target. showForUser retargets it on
                // each event, and the send listener is replaced each time.
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(getContext(), getChildFragmentManager(), targetUid);
                }
                giftDialog.showForUser(targetUid);
                giftDialog.setOnGiftSendListener(new GiftDialog.OnGiftSendListener() {
                    @Override
                    public void onSendGift(GiftData.GiftsBean bean, int position) {
                        // Gift types other than 1 play an SVGA animation from the gift's URL and
                        // count. Type 1 goes to the reward layout as a banner, with the current
                        // user as sender and a stay value of 3000.
                        if (bean.getGifttype() != 1) {
                            svgaHelper.showSVGA(bean.getGifturl_text(), bean.getNum());
                        } else {
                            SendGiftBean sendGiftBean = new SendGiftBean();
                            sendGiftBean.setGiftImg(bean.getGifticon_text());
                            sendGiftBean.setGiftName(bean.getName());
                            sendGiftBean.setTheGiftId(bean.getId());
                            sendGiftBean.setTheSendGiftSize(bean.getNum());
                            sendGiftBean.setTheUserId(userInfo.getUid());
                            sendGiftBean.setUserName(userInfo.getNickname());
                            sendGiftBean.setTheGiftStay(3000);
                            binding.rewardLayout.addGift(sendGiftBean);
                        }
                    }
                });
            }
        });
        //显示选择聊天模式的dialog
        viewModel.userInfoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                VideoUserInfoEntity info = (VideoUserInfoEntity) o;
                chatModeDialog = ChatModeDialog.newInstance();
                chatModeDialog.show(getChildFragmentManager(), "chat_mode");
                chatModeDialog.setListener(new ChatModeDialog.OnChatModeListener() {
                    @Override
                    public void onSelect(int type) {
                        info.setType(type);
                        viewModel.refreshBalance(info);
                    }
                });
            }
        });
        //呼起拨打界面
        viewModel.balanceUpdateEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                VideoUserInfoEntity entity = (VideoUserInfoEntity) o;
                // Starts the call with the peer, prices and balance carried by the entity. On
                // failure, only the view model's loading dialog is dismissed.
                CallManager.getInstance().startCall(getContext(), getFragmentManager(),
                        entity.getOtherUid(), entity.getOtherFaceUrl(), entity.getOtherNickName(), entity.getType(),
                        entity.getVoicePrice(), entity.getVideoPrice(), entity.getLeft(), new CallManager.CallCallback() {
                            @Override
                            public void onFailed() {
                                viewModel.dismissLoadingDialog();
                            }
                        });
            }
        });
        // Toggles playback from the item's paused flag and keeps the flag and the player in step.
        // Unlike setPaused, this runs whatever previewFrom is.
        viewModel.showDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (vodPlayer != null) {
                    if (!touchItem.paused.get()) {
                        touchItem.paused.set(true);
                        vodPlayer.pause();
                        LogUtils.e("mTXVodPlayer 暂停");
                    } else {
                        touchItem.paused.set(false);
                        vodPlayer.resume();
                        LogUtils.e("mTXVodPlayer 开始");
                    }
                } else {
                    LogUtils.e("mTXVodPlayer null");
                }
            }
        });
        viewModel.selectedVideoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                //展示删除Dialog
                VideoListEntity entity = (VideoListEntity) o;
                // A video with coverflag 1 only gets an OK notice and is not deleted. Every other
                // video goes to the delete confirmation.
                if (entity.getCoverflag() == 1) {
                    if (coverDialog == null) {
                        coverDialog = new CustomDialog.Builder(getContext())
                                .setContentView2(R.layout.item_confirm)
                                .setTheme(R.style.DialogTheme)
                                .setText2(R.id.tv_title, getResources().getString(R.string.cover_video_tips))
                                .setScrollableText(R.id.content, getResources().getString(R.string.delete_cover_video_tips))
                                .setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        coverDialog.dismiss();
                                    }
                                }).create();
                    }
                    coverDialog.show();
                } else {
                    showDeleteDialog(entity.getVideo_id());
                }
            }
        });
        //自动播放 处理网络
        viewModel.playStartEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Runs only on 4G; on other networks nothing changes. Setting 0 asks the user and
                // pauses meanwhile. Setting 1 plays only when isIsClickPlay is true. Setting 2
                // always plays. showNetworkDialog's buttons store 1 or 2.
                if (NetworkUtils.is4G()) {
                    if (BaseApplication.getIs4GPause() == 0) {
                        showNetworkDialog();
                        setPaused(true);
                    } else if (BaseApplication.getIs4GPause() == 1) {
                        if (BaseApplication.isIsClickPlay()) {
                            setPaused(false);
                        } else {
                            setPaused(true);
                        }
                    } else if (BaseApplication.getIs4GPause() == 2) {
                        setPaused(false);
                    }
                }
            }
        });
    }

    private void showDeleteDialog(int video_id) {
        // The dialog is built once; its OK handler deletes the video it was last shown for.
        deleteVideoId = video_id;
        try {
            if (deleteDialog == null) {
                deleteDialog = new CustomDialog.Builder(getContext())
                        .setContentView2(R.layout.item_yesornodialog)
                        .setTheme(R.style.DialogTheme)
                        .setText2(R.id.tv_title, getResources().getString(R.string.delete_confirm))
                        .setScrollableText(R.id.content, getResources().getString(R.string.delete_video_tips))
                        .setClickableText(R.id.cancel, getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        }).setClickableTextOrHide(R.id.ok, getResources().getString(R.string.btn_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a single video left, deletion is refused so the pager never
                                // empties.
                                if (videoList != null) {
                                    if (videoList.size() == 1) {
                                        ToastUtils.showLong("删除失败，至少保留1个视频");
                                    } else {
                                        // The removal uses the pager's current page, not a lookup
                                        // of deleteVideoId. deleteVideoId is only passed to
                                        // dislikeVideo.
                                        int currentPosition = binding.viewPager.getCurrentItem();
                                        if (currentPosition != -1) {
                                            // Both lists are trimmed at the same index before the
                                            // adapter is told about the removal. Other listeners
                                            // get an AlbumDeleteEvent with that index.
                                            touchItems.remove(currentPosition);
                                            videoList.remove(currentPosition);
                                            viewModel.dislikeVideo(currentPosition, deleteVideoId);
                                            pagerAdapter.onItemRemoved(currentPosition);
                                            EventBus.getDefault().post(new AlbumDeleteEvent(1, currentPosition));
                                            pagerAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                                // Dismissed on every path, including the refused single-video
                                // case.
                                deleteDialog.dismiss();
                            }
                        }).create();
            }
            deleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 视频播放进度更新
     */
    private void updateProgress(PlayProgressEntity entity) {
        // Uses the entity's duration as the maximum, so the progress value reads on the same
        // scale.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setMax(entity.playDuration);
        binding.progressBar.setProgress(entity.playProgress);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored before super so that onResume sees the new state. The fragment pauses when hidden
        // and resumes when shown.
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        setPaused(hidden);
    }

    private void showNetworkDialog() {
        // Built once and reused. Each button stores the user's choice in BaseApplication, so later
        // playStartEvent checks can skip the prompt.
        if (networkDialog == null) {
            networkDialog = new CustomDialog.Builder(getContext()).setContentView2(R.layout.item_yesornodialog)
                    .setTheme(R.style.DialogTheme)
                    .setText2(R.id.tv_title, getResources().getString(R.string.network_remind))
                    .setScrollableText(R.id.content, getResources().getString(R.string.network_remind_content))
                    .setClickableText(R.id.cancel, getResources().getString(R.string.pause_play), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setPaused(true);
                            BaseApplication.setIs4GPause(1);
                            networkDialog.dismiss();
                        }
                    }).setClickableTextOrHide(R.id.ok, getResources().getString(R.string.continue_play), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setPaused(false);
                            BaseApplication.setIs4GPause(2);
                            networkDialog.dismiss();
                        }
                    }).create();
        }
        networkDialog.show();

    }

    /**
     * 设置播放状态
     */
    private void setPaused(boolean isPaused) {
        // The item's paused flag is always updated when an item is known. The player itself is
        // driven only when previewFrom is not 1.
        if (touchItem != null) {
            touchItem.paused.set(isPaused);
        }
        if (previewFrom != 1) {
            if (isPaused) {
                // Pausing is skipped when the player is not playing. Resuming is called whenever a
                // player exists.
                if (vodPlayer != null && vodPlayer.isPlaying()) {
                    vodPlayer.pause();
                }
            } else {
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }
            }
        }
    }


    @Subscribe
    public void getEventBus(BooleanWrapper event) {
        // The flag is kept so that a later onResume honours a pause requested from elsewhere.
        keepPaused = event.getFlag();
        setPaused(event.getFlag());
    }

    @Subscribe
    public void getEventBus(DislikeEvent event) {
        // Removes the video at the event's index from both lists, then reports it with the uid and
        // type, and refreshes the pager.
        touchItems.remove(event.getPosition());
        videoList.remove(event.getPosition());
        viewModel.reportVideo(event.getUid(),event.getPosition(),event.getType());
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Pauses unconditionally. Whether to resume is decided in onResume.
        super.onPause();
        if (vodPlayer != null)
            vodPlayer.pause();
        if (videoView != null)
            videoView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when no external pause is in force and the fragment is visible.
        if (keepPaused)
            return;
        if (hidden)
            return;
        if (vodPlayer != null)
            vodPlayer.resume();
        if (videoView != null)
            videoView.onResume();

    }

    @Override
    public void onDestroy() {
        // The view and player are released and nulled, so the lifecycle methods skip them
        // afterwards.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        // The call and gift-animation singletons are released, and EventBus is unregistered to
        // match initParam.
        CallManager.getInstance().release();
        EventBus.getDefault().unregister(this);
        GiftAnimationManager.getInstance().release();
        // Guards against a binding or reward layout that was never created.
        if (binding != null && binding.rewardLayout != null) {
            binding.rewardLayout.release();
        }
        super.onDestroy();
    }


    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        // Repeats the recommendation load from initData after a failed or empty result.
        mHelper.showLoading();
        viewModel.loadRecommendVideos();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_touch;
    }

    @Override
    public int initVariableId() {
        return 7;
    }
}
