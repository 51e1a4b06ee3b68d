/*
 * Generic base that keeps a non-null view model of any BaseViewModel subtype for subclasses.
 */
package com.ixvevel.chuji.ui.touch;

import androidx.annotation.NonNull;

import com.ixvevel.module_base.base.BaseViewModel;

public class ViewModelHolder<VM extends BaseViewModel> {
    protected VM viewModel;

    public ViewModelHolder(@NonNull VM viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
