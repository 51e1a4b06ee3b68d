/*
 * Default no-op hooks let views run parameter, data and ViewModel-observer setup in that order.
 */
package com.ixvevel.module_base.base;

public interface IBaseView {
    /**
     * 初始化界面传递参数
     */
    default void initParam() {
    }

    /**
     * 初始化数据
     */
    default void initData() {
    }

    /**
     * 初始化ViewModel的ui相关事件监听
     */
    default void initViewObservable() {
    }

}
