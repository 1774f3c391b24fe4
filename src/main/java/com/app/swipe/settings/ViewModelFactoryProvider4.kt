/*
 * Yields the owner activity's default view model factory, fetched from the activity on every call.
 */
package com.app.swipe.settings

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class ViewModelFactoryProvider4(
    private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
