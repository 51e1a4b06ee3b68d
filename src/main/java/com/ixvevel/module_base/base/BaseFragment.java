package com.ixvevel.module_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the data-bound pages: inflates the layout of initContentView under a page-state layer,
 * binds the view model (the class's second type argument) to variable initVariableId, carries out
 * the model's UI requests, then calls initData and initViewObservable.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView {

    protected V binding;
    protected VM viewModel;
    protected PageStateHelper mHelper;
    /**
     * Height of the page's title bar, which the state layer leaves uncovered; set in initParam.
     */
    protected int mToolbarHeight;
    protected SVGAView.SVGAHelper svgaHelper;

    /**
     * Layout id of the page.
     */
    public abstract int initContentView();

    /**
     * Id of the layout variable the view model is bound to.
     */
    public abstract int initVariableId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs here, before onCreateView, so mToolbarHeight is set in time for
        // PageStateHelper.
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        // The content is wrapped under the state layer; the wrapper, not binding's root, becomes
        // the fragment's view.
        mHelper = new PageStateHelper(binding.getRoot(), mToolbarHeight, new Runnable() {
            @Override
            public void run() {
                onLoadRetry();
            }
        });
        return mHelper.getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the owner, so each fragment gets its own model instead of sharing the
        // activity's.
        viewModel = BaseViewModel.create(this, requireActivity().getApplication());
        binding.setVariable(initVariableId(), viewModel);
        // The view lifecycle, so the binding stops observing when the view goes, even if the
        // fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        // Requests run in the host activity while the view is started; a loading dialog goes with
        // the view.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), requireActivity());
        svgaHelper = SVGAView.getInstance().wrap(requireActivity());
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView inflates a new binding when the view comes back.
        binding.unbind();
    }

    /**
     * Called when the user taps the failed or no-network state to load the page again.
     */
    protected void onLoadRetry() {
    }

    /**
     * Asked by ContainerActivity on a back press; true when the page consumed it.
     */
    public boolean isBackPressed() {
        return false;
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(ContainerActivity.newIntent(requireContext(), canonicalName, bundle));
    }
}
