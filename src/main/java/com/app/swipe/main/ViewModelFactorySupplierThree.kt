/*
 * Returns the owner activity's default ViewModel factory, read on each call rather than at
 * construction.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

private class ViewModelFactorySupplierThree(private val viewModelOwner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelOwner.defaultViewModelProviderFactory
    }
}
