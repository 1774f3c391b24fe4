package com.app.swipe.main

import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelOwner

private class ViewModelFactorySupplierOne(private val viewModelOwner: ViewModelOwner) :
    () -> ViewModelProvider.Factory {
    /**
     * Asks the owner on each call, so no factory is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelOwner.defaultViewModelProviderFactory
    }
}
