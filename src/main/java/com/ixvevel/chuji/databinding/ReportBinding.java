/*
 * Abstract base for a report option binding. It holds the bindable ReportEntity and the
 * OnItemClickListener handler that a subclass reads when binding views and handling clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.report.ReportEntity;

public abstract class ReportBinding extends ViewDataBinding {

    @Bindable
    protected ReportEntity mReport;
    @Bindable
    protected OnItemClickListener mHandler;

    protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
