// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei:ViewPagerIndicator): the bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        TOP, CENTENT, BOTTOM
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();
}
