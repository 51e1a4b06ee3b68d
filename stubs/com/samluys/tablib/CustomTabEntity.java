// Stand-in for samluys tablib (com.samluys:tablib, not published): one bottom tab's title, icons and badge.
package com.samluys.tablib;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    int getBadgeCount();
}
