/*
 * Supplies the activity's default view model provider factory, read from the activity on every
 * invocation.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

public class ViewModelFactorySupplierEight(
    private val viewModelOwner: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelOwner.defaultViewModelProviderFactory
}
