/*
 * Describes a list entry by its layout view type and footer flag.
 */
package com.ixvevel.chuji.adapter2;

public interface ListItem {

    /**
     * 获取item的类型
     */
    int getViewType();

    /**
     * 是否为脚布局
     */
    boolean isFooter();
}
