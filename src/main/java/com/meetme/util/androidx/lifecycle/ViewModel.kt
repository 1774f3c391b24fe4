package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Wraps this provider in a [ViewModelProvider.Factory] that returns the provided instance for any requested class.
 */
fun Provider<ViewModel>.toViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Calls get() on every create and ignores modelClass, so a mismatched instance fails only
        // where the caller uses it as T.
        return this@toViewModelFactory.get() as T
    }
}
