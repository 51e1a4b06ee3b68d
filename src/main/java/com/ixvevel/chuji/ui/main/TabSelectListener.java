package com.ixvevel.chuji.ui.main;

public interface TabSelectListener {
    void tabSelect(int postion);
}
