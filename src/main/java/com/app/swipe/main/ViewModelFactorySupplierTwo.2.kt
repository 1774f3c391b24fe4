package com.app.swipe.main

import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelOwner

private class ViewModelFactorySupplierTwo(private val viewModelOwner: ViewModelOwner) :
    () -> ViewModelProvider.Factory {
    /**
     * The owner's default factory is fetched fresh on each call, never stored.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelOwner.defaultViewModelProviderFactory
    }
}
