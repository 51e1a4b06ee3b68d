// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): the options picker's result (index per column).
package com.tencent.qcloud.uikit.common.component.datepicker.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
