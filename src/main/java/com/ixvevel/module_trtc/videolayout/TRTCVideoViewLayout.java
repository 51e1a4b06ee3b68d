/*
 * Keeps seven tiles and links a string id to each through the tile's id field, where null marks a
 * free tile. Callers claim a tile for an id, then drive its cover, label, quality text and volume
 * bar by that id; recycling clears the id and hides the tile. Lookups by user treat an empty id as
 * the local tile 0 and fall back to a prefix match.
 */
package com.ixvevel.module_trtc.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话画面布局：第 0 格铺满为本地画面，其余为右上角依次排列的远端小窗。
 * 每格有视频控件、无画面时的遮罩、名字与网络质量标签和音量条。
 */
public class TRTCVideoViewLayout extends RelativeLayout {

    /**
     * Tile 0 plus six small tiles.
     */
    private static final int MAX_TILES = 7;

    private final List<Tile> tiles = new ArrayList<>();
    private String userId;

    public TRTCVideoViewLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Small tiles are 120 by 160 dp, which is 240 by 320 px at density 2.0.
        int width = (int) (120 * density);
        int height = (int) (160 * density);
        for (int i = 0; i < MAX_TILES; i++) {
            Tile tile = new Tile(context);
            LayoutParams params;
            if (i == 0) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(width, height);
                params.addRule(ALIGN_PARENT_RIGHT);
                // Tile 1 sits at the top, tile 2 160 dp lower, and so on down to tile 6 at 800 dp.
                params.topMargin = (i - 1) * height;
                // Small tiles stay hidden until allocVideoView shows them; tile 0 is visible from
                // the start.
                tile.container.setVisibility(GONE);
            }
            // Added after tile 0, the small tiles draw on top of the full-screen one.
            addView(tile.container, params);
            tiles.add(tile);
        }
    }

    /**
     * 本地用户，占第 0 格
     */
    public void setUserId(String userId) {
        this.userId = userId;
        // Giving tile 0 an id stops allocVideoView from handing it out; before this call tile 0 is
        // free and gets taken first.
        tiles.get(0).id = userId;
    }

    public void onRoomEntered() {
        Tile local = tiles.get(0);
        local.container.setVisibility(VISIBLE);
        local.label.setText(userId);
    }

    public TXCloudVideoView getViewAt(int index) {
        return tiles.get(index).video;
    }

    /**
     * 已分配给 id 的画面；没有时分配一格
     */
    public TXCloudVideoView obtainVideoView(String id) {
        TXCloudVideoView view = findVideoView(id);
        // The id also serves as the label when a new tile is taken.
        return view != null ? view : allocVideoView(id, id);
    }

    public TXCloudVideoView allocVideoView(String id, String name) {
        TXCloudVideoView existing = findVideoView(id);
        // An existing tile comes back unchanged, and the new name is not applied.
        if (existing != null) {
            return existing;
        }
        for (Tile tile : tiles) {
            // The first free tile in order; its cover hides the blank video until showFirstFrame.
            if (tile.id == null) {
                tile.id = id;
                tile.label.setText(name);
                tile.cover.setVisibility(VISIBLE);
                tile.container.setVisibility(VISIBLE);
                return tile.video;
            }
        }
        // When all tiles are taken, callers get null.
        return null;
    }

    public TXCloudVideoView findVideoView(String id) {
        Tile tile = findTile(id);
        return tile != null ? tile.video : null;
    }

    public void recycleVideoView(String id) {
        Tile tile = findTile(id);
        // Tile 0 is never freed, and an unknown id is ignored.
        if (tile == null || tile == tiles.get(0)) {
            return;
        }
        tile.id = null;
        // The cover is left as it is; allocVideoView shows it again on reuse.
        tile.label.setText("");
        tile.volume.setProgress(0);
        tile.container.setVisibility(GONE);
    }

    public void showFirstFrame(String id) {
        Tile tile = findTile(id);
        if (tile != null) {
            tile.cover.setVisibility(GONE);
        }
    }

    public void updateVideoStatus(String userId, boolean available) {
        Tile tile = findUserTile(userId);
        if (tile != null) {
            tile.cover.setVisibility(available ? GONE : VISIBLE);
        }
    }

    /**
     * quality 取 TRTC 的 0-6，0 未知，1 最好，6 不可用
     */
    public void updateNetworkQuality(String userId, int quality) {
        Tile tile = findUserTile(userId);
        if (tile != null) {
            // Turns the scale around so higher is better: quality 1 shows 6 and quality 6 shows 1,
            // while 0 or below clears the text.
            tile.quality.setText(quality > 0 ? String.valueOf(7 - quality) : "");
        }
    }

    public void updateVolume(String userId, int volume) {
        Tile tile = findUserTile(userId);
        if (tile != null) {
            // Showing the bar here undoes hideVolumeBars for users who are still reporting volume.
            tile.volume.setVisibility(VISIBLE);
            tile.volume.setProgress(volume);
        }
    }

    public void hideVolumeBars() {
        for (Tile tile : tiles) {
            tile.volume.setVisibility(GONE);
        }
    }

    private Tile findTile(String id) {
        for (Tile tile : tiles) {
            // Exact, case-sensitive match; free tiles are skipped.
            if (tile.id != null && tile.id.equals(id)) {
                return tile;
            }
        }
        return null;
    }

    /**
     * 按用户找格子：空 id 为本地用户，远端格子的 id 是 userId 加流类型
     */
    private Tile findUserTile(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return tiles.get(0);
        }
        Tile tile = findTile(userId);
        if (tile != null) {
            return tile;
        }
        for (Tile t : tiles) {
            // Prefix match in tile order, so user "u1" finds a tile whose id is "u1" followed by a
            // stream-type suffix.
            if (t.id != null && t.id.startsWith(userId)) {
                return t;
            }
        }
        return null;
    }

    private static class Tile {
        final FrameLayout container;
        final TXCloudVideoView video;
        final View cover;
        final TextView label;
        final TextView quality;
        final ProgressBar volume;
        /**
         * Null while the tile is free.
         */
        String id;

        Tile(Context context) {
            container = new FrameLayout(context);
            video = new TXCloudVideoView(context);
            cover = new View(context);
            cover.setBackgroundColor(Color.BLACK);
            cover.setVisibility(GONE);
            label = new TextView(context);
            label.setTextColor(Color.WHITE);
            quality = new TextView(context);
            quality.setTextColor(Color.WHITE);
            volume = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            volume.setMax(100);
            volume.setVisibility(GONE);
            // Children stack in the order added: video at the bottom, the black cover above it,
            // then the labels and volume bar; -1 and -2 are match_parent and wrap_content.
            container.addView(video, new FrameLayout.LayoutParams(-1, -1));
            container.addView(cover, new FrameLayout.LayoutParams(-1, -1));
            container.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
            container.addView(quality, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(volume, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }
}
