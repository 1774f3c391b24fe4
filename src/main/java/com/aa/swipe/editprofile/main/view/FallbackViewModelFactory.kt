/*
 * Wraps the owner activity's defaultViewModelProviderFactory in a function with no arguments,
 * reading it again on each invoke.
 */
package com.aa.swipe.editprofile.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FallbackViewModelFactory(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
