/*
 * Shows the user's points level using the same placement logic as MyMeiLiActivity. It binds the
 * cached profile and loads points through the view model. It sets pbProgress from points over
 * after_points, then moves the tvPointsCount label along the bar in setPos. The label is placed
 * when the window gains focus and again, posted to the label, after each points update.
 */
package com.ixvevel.chuji.ui.my;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.databinding.MyPointsBinding;
import com.ixvevel.chuji.entity.my.MyPoints;
import com.ixvevel.module_base.base.BaseActivity;
import com.ixvevel.module_base.db.model.UserInfoEntity;
import com.ixvevel.module_base.utils.UserInfoUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyPointsFragment extends BaseActivity<MyPointsBinding, MyPointsViewModel> {
    private UserInfoEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_point;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = UserInfoUtils.getInstance().getUserDataEntity();
        binding.setUserInfo(userInfo);
        // The back arrow closes the activity.
        binding.ivBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Loaded after the binding and click handler are in place; results come back through
        // pointsData.
        viewModel.loadPoints();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Widths are only measured after layout, so the first placement waits for the window
            // to gain focus.
            setPos();
        }
    }

    private void refreshProgressPosition() {
        // Posted so setPos runs after the current message rather than in the same step as setText.
        binding.tvPointsCount.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
    }

    public void setPos() {
        int w = getWindowManager().getDefaultDisplay().getWidth();
        Log.e("w=====", w + "");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvPointsCount.getLayoutParams();
        int num = binding.pbProgress.getProgress();
        int count_w = binding.tvPointsCount.getWidth();
        // Integer division: with w=1080 and num=62, 66960/100 gives x=669.
        double x = w * num / 100;
        // With count_w=200 and x=669, 60+669 fits within 1080 and 669 is past 140, so leftMargin
        // becomes 669-140+10=539.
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
        binding.tvPointsCount.setLayoutParams(layoutParams);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.pointsData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showPoints((MyPoints) o);
            }

            public void showPoints(MyPoints baseResponse) {
                // A zero after_points would divide by zero in float, so the bar is shown full
                // instead.
                float progress = baseResponse.getAfter_points() == 0 ? 100
                        : ((float) baseResponse.getPoints() / (float) baseResponse.getAfter_points()) * 100;
                // Formatting with Locale.US keeps '.' so parseFloat works on any device. For
                // example, 250/400 gives 62.5, formatted as 62.50 and set as 62.
                String progressStr = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(progress);
                binding.pbProgress.setProgress((int) Float.parseFloat(progressStr));
                binding.tvPointsCount.setText(baseResponse.getPoints() + "");
                refreshProgressPosition();
            }
        });
    }
}
