/*
 * Binds the apply-success screen to an ApplySuccessViewModel. The constructor resolves the views
 * from the layout, and setViewModel marks the view model dirty and requests a rebind.
 * executeBindings then reads the dirty bits, puts the view model's confirm command on the title
 * text and hands the view model to the included toolbar. A dirty-flag long guarded by
 * synchronized(this) is shared by these calls, and every rebind ends by running the toolbar's own
 * pending bindings.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.apply.ApplySuccessViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class ApplySuccessBinding extends AbstractApplySuccessBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	private final ToolbarDataBinding toolbar;
	private long mDirtyFlags = -1L;

	static {
		// There are five binding slots; slot 0 (the root) includes the back toolbar layout, whose
		// binding lands in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{2}, new int[]{R.layout.layout_back_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_upload_status, 3);
		sViewsWithIds.put(R.id.tv_upload_desc, 4);
	}

	public ApplySuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Slot 1 is the title, 4 the description and 3 the status text; the local field count is 0
	 * because no observable field is watched.
	 */
	private ApplySuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
		);
		this.titleText.setTag(null);
		this.toolbar = (ToolbarDataBinding) bindings[2];
		setContainedBinding(this.toolbar);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 stands for a full rebind and bit 0x1 for a new view model; the 0x3 masks in
			// executeBindings pick up either one.
			mDirtyFlags = 0x2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			setViewModel((ApplySuccessViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ApplySuccessViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are copied and cleared under the lock, so changes made while binding are
			// kept for the next pass.
			mDirtyFlags = 0;
		}
		BindingCommand confirmCommand = null;
		ApplySuccessViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.confirmCommand
					confirmCommand = viewModel.confirmCommand;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			CommonBindingAdapters.bindOnClick(this.titleText, confirmCommand);
			this.toolbar.setViewModel(viewModel);
		}
		executeBindingsOn(toolbar);
	}
}
