/*
 * Binds one report option row: a title text, plus a background color and a check image that follow
 * the entity's isSelect flag. That ObservableBoolean is watched through local field slot 0, so
 * toggling it sets bit 0x1 and refreshes only the background and check image. setReport refreshes
 * both the title and the selection. setHandler changes no view, because onItemClick reads the
 * handler only when a click arrives.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.report.ReportEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class ReportBindingImpl extends ReportBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // There are no id-mapped views. Slots 0 to 2 are the root row, the title text and the
        // check image.
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the report's isSelect flag, in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists for the initial pass that attaches
        // it to the root.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own passes the 0xb, 0xa and 0x8 masks, so the first pass binds
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the report and id 5 is the handler; other ids return false.
        if (3 == variableId) {
            setReport((ReportEntity) variable);
        }
        else if (5 == variableId) {
            setHandler((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReport(@Nullable ReportEntity Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable OnItemClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(ObservableBoolean Select, int fieldId) {
        // ObservableBoolean reports a new value with field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        String reportTitle = null;
        int backgroundColor = 0;
        ReportEntity report = mReport;
        ObservableBoolean isSelect = null;
        int checkVisibility = 0;

        // Mask 0xb means isSelect, report or the initial binding. The title read inside is further
        // guarded by 0xa, so toggling the selection does not reread the title.
        if ((dirtyFlags & 0xbL) != 0) {


                if ((dirtyFlags & 0xaL) != 0) {
                        if (report != null) {
                            // read report.title
                            reportTitle = report.getTitle();
                        }
                }


                if (report != null) {
                    // read report.isSelect
                    isSelect = report.isSelect;
                }


                // Watches the current report's flag, so after setReport the observation follows
                // the new entity's isSelect.
                updateRegistration(0, isSelect);


                // A null report or a null flag counts as not selected.
                if (isSelect != null) {
                    // read report.isSelect.get()
                    selected = isSelect.get();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read selected ? @color/color_f8f8f8 : @color/white
                backgroundColor = ((selected) ? (getColorFromResource(mboundView0, R.color.color_f8f8f8)) : (getColorFromResource(mboundView0, R.color.white)));
                // read selected ? View.VISIBLE : View.GONE
                checkVisibility = ((selected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: selected gives the color_f8f8f8 background as a ColorDrawable and a visible
        // check image. Unselected gives a white background and View.GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView2.setVisibility(checkVisibility);
        }
        // The title is written only when the report is replaced or on the first pass; with a null
        // report it is set to null.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, reportTitle);
        }
    }
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // Passes the clicked view and the report bound at click time. With no handler, the click
        // does nothing.
        ReportEntity report = mReport;
        boolean handlerJavaLangObjectNull = false;
        OnItemClickListener handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(callbackArg_0, report);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): report
        flag 2 (0x4L): handler
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
