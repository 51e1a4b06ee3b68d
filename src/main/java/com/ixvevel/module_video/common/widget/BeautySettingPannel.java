/*
 * Builds a vertical list with a name and a 0-9 seek bar for each index of KEYS and NAMES. Every
 * progress change, whether from the user or from code, goes through setLevel, which writes the
 * level into one shared BeautyParams and passes that same object with the key to the listener.
 * Filter levels are also remembered by filter index for getFilterLevel.
 */
package com.ixvevel.module_video.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 美颜面板：每项一个 0-9 的滑杆，拖动时以该项的 key 回调 BeautyParamsChangeListener
 */
public class BeautySettingPannel extends FrameLayout {

    // key 与 TRTCMainActivity.onBeautyParamsChange 的分支一致
    private static final int[] KEYS = {1, 2, 10, 3, 4, 11, 12, 13, 14, 6};
    /**
     * Same order and length as KEYS; the last entry is the filter.
     */
    private static final String[] NAMES = {"美颜", "美白", "红润", "瘦脸", "大眼", "瘦鼻", "下巴", "V脸", "短脸", "滤镜"};
    private static final int DEFAULT_FILTER_LEVEL = 5;

    private final BeautyParams params = new BeautyParams();
    /**
     * Last level for each filter index; only the filter bar fills it.
     */
    private final SparseIntArray filterLevels = new SparseIntArray();
    private final SeekBar[] bars = new SeekBar[KEYS.length];
    private BeautyParamsChangeListener listener;

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0x99000000);
        for (int i = 0; i < KEYS.length; i++) {
            // Copied into a final local so each listener captures its own key.
            final int key = KEYS[i];
            TextView name = new TextView(context);
            name.setText(NAMES[i]);
            name.setTextColor(Color.WHITE);
            SeekBar bar = new SeekBar(context);
            bar.setMax(9);
            bars[i] = bar;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also runs for setProgress calls, which is why setSavedParams mutes the
                    // listener.
                    setLevel(key, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            list.addView(name);
            list.addView(bar);
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void setLevel(int key, int level) {
        // Keys do not follow bar order: the third bar is key 10 and the fourth is key 3.
        switch (key) {
            case 1: params.beautyLevel = level; break;
            case 2: params.whitenessLevel = level; break;
            case 10: params.ruddinessLevel = level; break;
            case 3: params.faceSlimLevel = level; break;
            case 4: params.eyeScaleLevel = level; break;
            case 11: params.noseSlimLevel = level; break;
            case 12: params.chinLevel = level; break;
            case 13: params.faceVLevel = level; break;
            case 14: params.faceShortLevel = level; break;
            case 6:
                params.filterLevel = level;
                // Stored under the current filterIndex, so whatever index was set last decides
                // which filter owns this level.
                filterLevels.put(params.filterIndex, level);
                break;
        }
        if (listener != null) {
            // The listener gets the panel's own instance, which later changes keep updating.
            listener.onBeautyParamsChange(params, key);
        }
    }

    /**
     * 显示已保存的参数，不回调 listener；levels 依次为各滑杆（美颜…滤镜）的值
     */
    public void setSavedParams(int beautyStyle, int filterIndex, String motionTmplPath, int[] levels) {
        // The listener comes back afterwards, so later drags report again; params still take the
        // restored levels.
        BeautyParamsChangeListener saved = listener;
        listener = null;
        params.beautyStyle = beautyStyle;
        // Set before the bars move, so the filter bar's level is filed under this index.
        params.filterIndex = filterIndex;
        params.motionTmplPath = motionTmplPath;
        // A shorter levels array leaves the remaining bars alone, and a bar already at its value
        // fires no change.
        for (int i = 0; i < bars.length && i < levels.length; i++) {
            bars[i].setProgress(levels[i]);
        }
        listener = saved;
    }

    public void setBeautyParamsChangeListener(BeautyParamsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 某个滤镜的浓度，0-9，未调整过的滤镜为默认值
     */
    public int getFilterLevel(int filterIndex) {
        // For example, after the filter bar moves to 7 under filter index 3, getFilterLevel(3)
        // gives 7, while an untouched index gives 5.
        return filterLevels.get(filterIndex, DEFAULT_FILTER_LEVEL);
    }

    public static class BeautyParams {
        public int beautyStyle;
        public int beautyLevel;
        public int whitenessLevel;
        public int ruddinessLevel;
        public int faceSlimLevel;
        public int eyeScaleLevel;
        public int noseSlimLevel;
        public int chinLevel;
        public int faceVLevel;
        public int faceShortLevel;
        public int filterIndex;
        public float filterLevel;
        public Bitmap filterBitmap;
        public String motionTmplPath;
    }

    public interface BeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }
}
