package com.evtetec.wdpro.commons.viewmodels;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.BaseFragment;

import javax.inject.Inject;

/**
 * BaseFragment with a view model of type V, made in onCreate by the subclass from the injected
 * ViewModelProvider.Factory.
 */
public abstract class ViewModelFragment<V> extends BaseFragment {

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;

    protected V viewModel;

    /** Gets or makes this screen's view model with the given factory. */
    public abstract V getOrCreateViewModel(ViewModelProvider.Factory factory);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getOrCreateViewModel(viewModelFactory);
    }
}
