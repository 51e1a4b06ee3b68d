/*
 * Turns each TouchItem in an observable list into a pager page. Each page inflates
 * item_video_play, gets its own video player with a local cache, starts loading the item's URL,
 * binds the item to the layout and wires a tap to pause or resume. Players are kept in playerInfos
 * under their page position; destroyItem and onItemRemoved stop and drop every player stored for
 * that position. Because getItemPosition always returns POSITION_NONE, each notifyDataSetChanged
 * rebuilds all live pages and their players.
 */
package com.ixvevel.chuji.ui.touch;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvevel.chuji.BaseApplication;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.ItemVideoPlayBinding2;
import com.ixvevel.chuji.entity.touch.PlayerInfo;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.FileUtils;
import com.ixvevel.module_base.utils.UserInfoUtils;
import com.ixvevel.module_base.utils.log.LogUtils;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;

/**
 * @Description Video 分页数据适配器
 */
public class TouchPagerAdapter extends PagerAdapter {

    /**
     * Shared with the view model; getCount reads its size live, so the pager must be told about
     * changes through notifyDataSetChanged.
     */
    private ObservableList<TouchItem> videoList;
    private Context context;
    private int currentPosition;
    /**
     * May hold more than one player for the same position, which is why releasePlayer loops.
     */
    private ArrayList<PlayerInfo> playerInfos;
    /**
     * Captured once, and used to spot pages showing the logged-in user's own videos.
     */
    private UserInfoEntity userInfo;

    public TouchPagerAdapter(Context context, ObservableList<TouchItem> list) {
        this.videoList = list;
        this.context = context;
        this.playerInfos = new ArrayList<>();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final TouchItem item = videoList.get(position);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final ItemVideoPlayBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_video_play, container, true);
        try {
            // The player is created before binding so that the bound item and the tap handler find
            // a non-null playerInfo.
            item.playerInfo = createPlayer(position);
            item.playerInfo.getTxVodPlayer().setPlayerView(binding.videoView); // item_video_play 中的 TXCloudVideoView
            // Auto-play is turned off in createPlayer, so this only starts loading the URL.
            item.playerInfo.getTxVodPlayer().startPlay(item.videoInfo.get().getVideourl());
            // Mode-1 pages keep the layout's defaults. Otherwise, for your own video, gift and
            // chat are removed and follow is hidden but keeps its space; for other people's
            // videos, those three buttons are shown and ll_mine is removed.
            if (item.mode.get() != 1) {
                if (String.valueOf(userInfo.getUid()).equals(String.valueOf(item.uid.get()))) {
                    binding.giftButton.setVisibility(View.GONE);
                    binding.chatButton.setVisibility(View.GONE);
                    binding.followButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.giftButton.setVisibility(View.VISIBLE);
                    binding.chatButton.setVisibility(View.VISIBLE);
                    binding.followButton.setVisibility(View.VISIBLE);
                    binding.getRoot().findViewById(R.id.ll_mine).setVisibility(View.GONE);
                }
            }
            binding.setVariable(3, item);  // 绑定 TouchItem 到布局变量
            binding.executePendingBindings(); // 刷新绑定视图
            binding.getRoot().setTag(position); // 将当前Item的索引位置设置成该Item的tag,识别位置(重要)
            binding.playClickView.setOnClickListener(new View.OnClickListener() { // 点击切换暂停/播放
                @Override
                public void onClick(View v) {
                    // A page without a URL ignores taps.
                    if (TextUtils.isEmpty(item.videoInfo.get().getVideourl())) return;
                    if (item.playerInfo != null) {
                        // paused is flipped together with the player, so the bound UI and playback
                        // stay in step; only a resume records the tap in BaseApplication.
                        if (!item.paused.get()) {
                            item.paused.set(true);
                            item.playerInfo.getTxVodPlayer().pause();
                            LogUtils.e("mTXVodPlayer 暂停");
                        } else {
                            item.paused.set(false);
                            item.playerInfo.getTxVodPlayer().resume();
                            LogUtils.e("mTXVodPlayer 开始");
                            BaseApplication.setIsClickPlay(true);
                        }
                    }
                    // After toggling, the parent may intercept touches again and focus moves to
                    // contentView.
                    binding.contentView.getParent().requestDisallowInterceptTouchEvent(false);
                    binding.contentView.getParent().requestChildFocus(binding.contentView, binding.contentView);
                    binding.contentView.getParent().focusableViewAvailable(binding.contentView);
                }
            });
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    /**
     * The page's players are stopped before its view leaves the container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        releasePlayer(position);
        container.removeView((View) object);
    }

    /**
     * Each page gets a new player, set to render rotation 0 and mode 1, with at most 5 cache items
     * under chuji/cache on external storage. A no-media marker is placed in that folder, and the
     * player is registered under pos.
     */
    private PlayerInfo createPlayer(int pos) {
        PlayerInfo info = new PlayerInfo();
        TXVodPlayer player = new TXVodPlayer(context);
        player.setRenderRotation(0);
        player.setRenderMode(1);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/chuji/cache";
        FileUtils.createNoMediaFile(cacheDir);
        mPlayConfig.setCacheFolderPath(cacheDir);
        mPlayConfig.setMaxCacheItems(5);
        player.setConfig(mPlayConfig);
        player.setAutoPlay(false);
        info.setTxVodPlayer(player);
        info.setPos(pos);
        playerInfos.add(info);
        return info;
    }

    /**
     * Linear search that returns the first player stored for pos, or null.
     */
    public PlayerInfo findPlayerInfo(int pos) {
        for (int i = 0; i < playerInfos.size(); i++) {
            PlayerInfo info = playerInfos.get(i);
            if (info.getPos() == pos) {
                return info;
            }
        }
        return null;
    }

    /**
     * Stops and drops the player of a page whose item was removed from the list.
     */
    public void onItemRemoved(int position) {
        releasePlayer(position);
    }

    /**
     * Repeats until findPlayerInfo finds nothing, so every duplicate for pos is stopped, cleared
     * and removed; an unknown pos returns at once.
     */
    private void releasePlayer(int pos) {
        for (; ; ) {
            PlayerInfo info = findPlayerInfo(pos);
            if (info == null) {
                return;
            } else {
                info.getTxVodPlayer().stopPlay(true);
                info.setTxVodPlayer(null);
                playerInfos.remove(info);
            }
        }
    }

    /**
     * Marks every page as changed, so a data change destroys and recreates them and their position
     * tags and players are reassigned.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
