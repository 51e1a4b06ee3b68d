/*
 * Single-argument callback; execute(T) passes its parameter straight through.
 */
package com.ixvevel.module_base.callback;

/**
 * 用于执行任何时间的任意回调，
 */
public interface BindingConsumer<T> {
    void call(T parameter);
}
