package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelOwner

/**
 * Reads the owner's store on every call, not once at construction.
 */
private class ViewModelStoreSupplierOne(private val viewModelOwner: ViewModelOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelOwner.viewModelStore
}
