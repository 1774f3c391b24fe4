/*
 * Supplies the owning activity's default ViewModelProvider.Factory each time it is invoked, for
 * code that expects a factory-producing lambda.
 */
package com.app.swipe.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Default ViewModelFactoryProducer for ComponentActivity
 */
internal class DefaultFactoryProvider(
    private val viewModelOwner: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        viewModelOwner.defaultViewModelProviderFactory
}
