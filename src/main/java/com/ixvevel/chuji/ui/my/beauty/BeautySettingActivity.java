/*
 * Shows BeautySettingPannel as the whole screen and fills it with the config saved on the server,
 * unless the user has already moved a control. Every panel change rebuilds setting and sets
 * changed. When the page is destroyed, a changed setting is posted back as JSON and the response
 * is ignored. show and onBeautyParamsChange share one layout for the beauty list: the style first,
 * then nine levels.
 */
package com.ixvevel.chuji.ui.my.beauty;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.ixvevel.module_base.entity.BeautySetting;
import com.ixvevel.module_base.http.BaseRetrofitHelper;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_video.common.widget.BeautySettingPannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The anchor's beauty presets: loads the saved config (userconfig/index), follows the panel, and
 * saves the config again (userconfig/create) when the page closes after a change.
 */
public class BeautySettingActivity extends AppCompatActivity implements BeautySettingPannel.BeautyParamsChangeListener {
    /**
     * The field starts as an empty object, so a change made before the load finishes still has
     * something to fill.
     */
    private BeautySetting setting = new BeautySetting();
    /**
     * The first panel change sets this flag. It stops a late server response from overwriting the
     * user's edits, and it gates the save in onDestroy.
     */
    private boolean changed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BeautySettingPannel panel = new BeautySettingPannel(this);
        panel.setBeautyParamsChangeListener(this);
        setContentView(panel);
        BaseRetrofitHelper.subscript(BaseRetrofitHelper.getBeautyApiServie().getUserConfig(), new Consumer<BaseResponse<BeautySetting>>() {
            @Override
            public void accept(BaseResponse<BeautySetting> response) throws Exception {
                // A response with no data, or one that arrives after an edit, leaves the current
                // setting as it is.
                if (response.getData() != null && !changed) {
                    setting = response.getData();
                    show(panel);
                }
            }
        });
    }

    /** Puts the saved values on the panel: beauty holds the style, then the panel's levels in order. */
    private void show(BeautySettingPannel panel) {
        // A missing list or filter falls back to an empty value, so every level reads as 0.
        List<String> beauty = setting.getBeauty() != null ? setting.getBeauty() : new ArrayList<String>();
        BeautySetting.FilerDicBean filter = setting.getFilerDic() != null ? setting.getFilerDic() : new BeautySetting.FilerDicBean();
        // The beauty entries 1 to 9 fill levels 0 to 8, and the filter level goes into slot 9. For
        // example, with beauty ["1","5","3"] the style is 1, levels[0] is 5, levels[1] is 3, and
        // the rest stay 0.
        int[] levels = new int[10];
        for (int i = 1; i < beauty.size() && i < levels.length; i++) {
            levels[i - 1] = level(beauty.get(i));
        }
        levels[9] = level(filter.getFilder_level());
        panel.setSavedParams(beauty.isEmpty() ? 0 : level(beauty.get(0)), level(filter.getFilder()), setting.getDynamic(), levels);
    }

    private static int level(String value) {
        // Null or empty text gives 0. Any other text is parsed as a float and truncated, so "4.7"
        // becomes 4. Text that is not a number throws NumberFormatException.
        return value == null || value.isEmpty() ? 0 : (int) Float.parseFloat(value);
    }

    @Override
    public void onBeautyParamsChange(BeautySettingPannel.BeautyParams params, int key) {
        changed = true;
        BeautySetting.FilerDicBean filter = new BeautySetting.FilerDicBean();
        filter.setFilder(String.valueOf(params.filterIndex));
        filter.setFilder_level(String.valueOf(params.filterLevel));
        setting.setFilerDic(filter);
        setting.setDynamic(params.motionTmplPath);
        // The order must match what show reads: the style at index 0, then the nine levels in the
        // panel's order.
        setting.setBeauty(Arrays.asList(String.valueOf(params.beautyStyle), String.valueOf(params.beautyLevel),
                String.valueOf(params.whitenessLevel), String.valueOf(params.ruddinessLevel),
                String.valueOf(params.faceSlimLevel), String.valueOf(params.eyeScaleLevel),
                String.valueOf(params.noseSlimLevel), String.valueOf(params.chinLevel),
                String.valueOf(params.faceVLevel), String.valueOf(params.faceShortLevel)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a changed setting is saved. The request is started while the activity is being
        // destroyed, and its reply is not used.
        if (changed) {
            BaseRetrofitHelper.subscript(BaseRetrofitHelper.getBeautyApiServie().createConfig(JSON.toJSONString(setting)),
                    new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse response) throws Exception {
                        }
                    });
        }
    }
}
