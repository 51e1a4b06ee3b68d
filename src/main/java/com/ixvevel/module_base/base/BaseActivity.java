package com.ixvevel.module_base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-bound activities: sets the layout of getLayoutId, binds the view model (the
 * class's second type argument) to variable initVariableId, carries out the model's UI requests,
 * then calls initData and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {

    protected V binding;
    protected VM viewModel;
    protected SVGAView.SVGAHelper svgaHelper;

    /**
     * Layout id of the activity.
     */
    public abstract int getLayoutId();

    /**
     * Id of the layout variable the view model is bound to.
     */
    public abstract int initVariableId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs before the layout is set, so binding and viewModel are still null inside
        // it.
        initParam();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The activity is the owner, so the same model instance comes back after a configuration
        // change.
        viewModel = BaseViewModel.create(this, getApplication());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // The model's UI requests run in this activity, and only while it is started.
        viewModel.getLiveData().observe(this, this);
        svgaHelper = SVGAView.getInstance().wrap(this);
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(ContainerActivity.newIntent(this, canonicalName, bundle));
    }
}
