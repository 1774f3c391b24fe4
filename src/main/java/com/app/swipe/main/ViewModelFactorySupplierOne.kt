package com.app.swipe.main

import androidx.lifecycle.ViewModelProvider
import d.j_2

public class ViewModelFactorySupplierOne(
    private val viewModelOwner: j_2,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, so the owner's current default factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory = viewModelOwner.defaultViewModelProviderFactory
}
