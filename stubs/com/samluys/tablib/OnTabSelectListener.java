// Stand-in for samluys tablib (com.samluys:tablib, not published): tab callbacks.
package com.samluys.tablib;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabUnselect(int position);

    void onTabReselect(int position);

    void onTabClick(int position);
}
