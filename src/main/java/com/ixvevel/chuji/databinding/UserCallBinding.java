/*
 * Binds the user-call record list screen to a UserCallViewModel. setViewModel marks bit 0x1 and
 * requests a rebind. executeBindings then hands the view model to the included back toolbar, and
 * the view model's refresh and load-more commands to the refresh layout. No observable fields are
 * watched, so only setViewModel and invalidateAll cause work.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.record.UserCallViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCallBinding extends AbstractUserCallBinding {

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
		// There are four slots: root 0, refresh layout 1, toolbar include 2, and the list, found
		// by id, at 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{2}, new int[]{R.layout.layout_back_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_content, 3);
	}

	public UserCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	/**
	 * Local field count is 0; the list is found by id, so unlike the tagged refresh layout and
	 * root, its tag is not cleared.
	 */
	private UserCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RecyclerView) bindings[3]
				, (SmartRefreshLayout) bindings[1]
		);
		this.toolbar = (ToolbarDataBinding) bindings[2];
		setContainedBinding(this.toolbar);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 means a full rebind and 0x1 a new view model; the 0x3 mask in executeBindings
			// treats both alike.
			mDirtyFlags = 0x2L;
		}
		// The toolbar is invalidated too, since its bindings run inside this binding's
		// executeBindings.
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
			setViewModel((UserCallViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable UserCallViewModel ViewModel) {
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
			// Copy and clear under the lock, so a flag set during the pass is kept for the next
			// pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		UserCallViewModel viewModel = mViewModel;
		BindingCommand refreshCommand = null;
		BindingCommand loadMoreCommand = null;

		// A null view model leaves both commands null, and that null is still passed to the
		// adapters below.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.refreshCommand
					refreshCommand = viewModel.refreshCommand;
					// read viewModel.loadMoreCommand
					loadMoreCommand = viewModel.loadMoreCommand;
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			this.toolbar.setViewModel(viewModel);
			// Refresh and load-more both target the same SmartRefreshLayout.
			CommonBindingAdapters.bindOnRefresh(this.refreshLayout, refreshCommand);
			CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, loadMoreCommand);
		}
		executeBindingsOn(toolbar);
	}
}
