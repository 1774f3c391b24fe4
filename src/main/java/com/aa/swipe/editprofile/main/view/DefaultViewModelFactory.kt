/*
 * Gives the owner activity's default ViewModelProvider.Factory as a no-argument function, reading
 * the property each time it is invoked.
 */
package com.aa.swipe.editprofile.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
