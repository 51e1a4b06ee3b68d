/*
 * Shows the user's charm level. It binds the cached profile, asks the view model for charm data,
 * and turns charms over after_charms into a percentage for pbProgress. It then slides the
 * tvFansCount label along the bar to match. setPos does the placing from the bar's current
 * progress and the label's measured width. It runs when the window gains focus and again, posted
 * to the label, after each new charm value.
 */
package com.ixvevel.chuji.ui.my;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.FragmentMyMeiLiBinding;
import com.ixvevel.chuji.entity.my.MyCharms;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyMeiLiActivity extends BaseActivity<FragmentMyMeiLiBinding, MyMeiLiViewModel> {
    private UserInfoEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_meili;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        // Requested before the binding is set; the result arrives later through charmsEvent.
        viewModel.loadCharms();
        // The profile comes from the local UserInfoUtils cache, not from the network.
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);
        // Tapping the avatar frame closes the screen.
        binding.ivAvatarFrame.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Placement waits for focus because view widths are only measured after layout, and
        // getWidth returns 0 before that.
        if (hasFocus) {
            setPos();
        }
    }

    private void refreshProgressPosition() {
        // Posted to the label instead of called directly, so setPos runs after the current message
        // rather than in the same step as setText.
        binding.tvFansCount.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    public void setPos() {
        int w = getWindowManager().getDefaultDisplay().getWidth();
        Log.e("w=====", w + "");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvFansCount.getLayoutParams();
        int num = binding.pbProgress.getProgress();
        int count_w = binding.tvFansCount.getWidth();
        // Integer division gives the end of the filled bar in pixels: w=1080 and num=50 give
        // x=540.
        double x = w * num / 100;
        // Take count_w=200. At num=95, x=1026 and 60+1026 > 1080, so the label is pinned near the
        // right edge at 1080-220+10=870. At num=10, x=108 < 140, so it stays at 10. At num=50 it
        // trails the bar end at 540-140+10=410.
        if (w < (count_w * 0.3 + x)) {
            int wx = (int) (w - count_w * 1.1) + 10;
            layoutParams.leftMargin = wx;
        } else {
            if (x < 0.7 * count_w) {
                layoutParams.leftMargin = 10;
            } else {
                double wx = x - 0.7 * count_w;
                layoutParams.leftMargin = (int) (wx + 10.0);
            }
        }
        binding.tvFansCount.setLayoutParams(layoutParams);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.charmsEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showCharms((MyCharms) o);
            }

            public void showCharms(MyCharms baseResponse) {
                // When after_charms is 0 this gives Infinity or NaN, which skip the string round
                // trip and are cast to int max or 0.
                float progress = ((float) baseResponse.getCharms() / (float) baseResponse.getAfter_charms()) * 100;
                if (Float.isInfinite(progress) || Float.isNaN(progress)) {
                    binding.pbProgress.setProgress((int) progress);
                } else {
                    // Locale.US keeps '.' as the separator, so parseFloat can read the text back.
                    // For example, 37/120 gives 30.83, which becomes 30 after the int cast.
                    String progressStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(progress);
                    binding.pbProgress.setProgress((int) Float.parseFloat(progressStr));
                }
                binding.tvFansCount.setText(baseResponse.getCharms() + "");
                refreshProgressPosition();
            }
        });
    }
}
