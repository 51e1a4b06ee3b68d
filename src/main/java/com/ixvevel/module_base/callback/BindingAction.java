/*
 * Zero-argument callback that BindingCommand runs from execute().
 */
package com.ixvevel.module_base.callback;

public interface BindingAction {
    void call();
}
