/*
 * Returns the activity's default ViewModelProvider.Factory, reading it on every invoke rather than
 * once at construction.
 */
package com.aa.swipe.editprofile.main.view

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class ViewModelFactoryProducer3(
    private val owner: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
