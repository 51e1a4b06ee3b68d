package com.ixvevel.chuji.ui.main;

import com.samluys.tablib.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;
    public int badgeCount;

    public TabEntity(String title,int selectedIcon,int unselectedIcon){
        this.title=title;
        this.selectedIcon=selectedIcon;
        this.unselectedIcon=unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }
}
