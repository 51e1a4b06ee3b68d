/*
 * Value-returning callback, used both for results and for Boolean guards.
 */
package com.ixvevel.module_base.callback;

public interface BindingFunction<T> {
    T call();
}
